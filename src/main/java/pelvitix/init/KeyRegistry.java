/*
 * Declares the mod's client-side key bindings and hands each one to Forge when key mappings are
 * registered. The public static fields are built when the class loads, before the event handler
 * runs, so the event registers those same instances. Because the registered objects and the fields
 * are identical, any check against a field reflects the key the player has rebound it to.
 */
package pelvitix.init;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where KeyMapping is not
 * available. The MOD bus is required because RegisterKeyMappingsEvent is posted there, not on the
 * game event bus.
 */
@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)

public class KeyRegistry {
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Only the mappings registered here appear in the controls screen and receive input. There
        // are thirteen calls, one per field, so a new field needs its own line here.
        event.register(crafting);
        event.register(whistle);
        event.register(setHorsePersonal);
        event.register(useSign);
        event.register(changeSign);
        event.register(Abilities);
        event.register(Bestiary);
        event.register(Travel);
        event.register(spell_wheel);
        event.register(senses);
        event.register(consume_potion);
        event.register(openMap);
        event.register(Journal);
    }

    /**
     * The arguments are a translation key for the label, a default GLFW key code, and a category
     * translation key. Every mapping shares one category, so they are listed together in the
     * controls menu.
     */
    public static KeyMapping crafting = new KeyMapping("key.witcherworld.crafting", GLFW.GLFW_KEY_K, "key.witcherworld.category");
    public static KeyMapping whistle = new KeyMapping("key.witcherworld.whistle", GLFW.GLFW_KEY_J, "key.witcherworld.category");
    public static KeyMapping setHorsePersonal = new KeyMapping("key.witcherworld.sethorse", GLFW.GLFW_KEY_H, "key.witcherworld.category");
    public static KeyMapping useSign = new KeyMapping("key.witcherworld.usesign", GLFW.GLFW_KEY_R, "key.witcherworld.category");
    public static KeyMapping changeSign = new KeyMapping("key.witcherworld.changesign", GLFW.GLFW_KEY_G, "key.witcherworld.category");
    public static KeyMapping Abilities = new KeyMapping("key.witcherworld.abilities", GLFW.GLFW_KEY_U, "key.witcherworld.category");
    public static KeyMapping Bestiary = new KeyMapping("key.witcherworld.bestiary", GLFW.GLFW_KEY_B, "key.witcherworld.category");
    public static KeyMapping Travel = new KeyMapping("key.witcherworld.travel", GLFW.GLFW_KEY_O, "key.witcherworld.category");
    /**
     * This is the only default that is a modifier key rather than a letter; every other default is
     * a letter key.
     */
    public static KeyMapping spell_wheel = new KeyMapping("key.witcherworld.spell_wheel", GLFW.GLFW_KEY_LEFT_ALT, "key.witcherworld.category");
    public static KeyMapping senses = new KeyMapping("key.witcherworld.senses", GLFW.GLFW_KEY_V, "key.witcherworld.category");
    public static KeyMapping consume_potion = new KeyMapping("key.witcherworld.consume_potion", GLFW.GLFW_KEY_C, "key.witcherworld.category");
    public static KeyMapping openMap = new KeyMapping("key.witcherworld.witcher_map", GLFW.GLFW_KEY_Z, "key.witcherworld.category");
    public static KeyMapping Journal = new KeyMapping("key.witcherworld.journal", GLFW.GLFW_KEY_N, "key.witcherworld.category");


}
