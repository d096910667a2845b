package pelvitix.skills;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.client.screen.AbilitySlot;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.gui.WheelMenu;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.init.KeyRegistry;

/**
 * The player's hands for the tests of this package: the commands, the abilities screen, the spell wheel and the
 * cast key, used as a player uses them. Made at the start of a test, it notes the player's state; close() puts it
 * back (class and abilities on both sides, with their passives taken off, level; on the server, effects, items put in
 * slots that were empty, new entities, messages; then a tick, for the client's player to follow).
 */
final class PlayerHands implements AutoCloseable {
    final Main game = TestGame.get();
    final Minecraft mc = Minecraft.m_91087_();
    final GuiGraphics graphics = new GuiGraphics(mc, null);
    private final CompoundTag serverClass = server().serializeNBT();
    private final CompoundTag clientClass = client().serializeNBT();
    private final CompoundTag serverLevel = level(game.player).serializeNBT();
    private final CompoundTag clientLevel = level(mc.f_91074_).serializeNBT();
    private final Screen screen = mc.f_91080_;
    private final Set<MobEffect> effects = new HashSet<>(game.player.m_21221_().keySet());
    private final List<Entity> entities = near();
    private final List<Integer> emptySlots = new ArrayList<>();
    private final int messages = game.player.getMessages().size();

    PlayerHands() {
        for (int i = 0; i < game.player.m_150109_().m_6643_(); i++) {
            if (game.player.m_150109_().m_8020_(i).m_41619_()) emptySlots.add(i);
        }
        mc.f_91080_ = null;
    }

    IPlayerClass server() {
        return PlayerClassCapability.getPlayerClass(game.player).orElseThrow(IllegalStateException::new);
    }

    IPlayerClass client() {
        return PlayerClassCapability.getPlayerClass(mc.f_91074_).orElseThrow(IllegalStateException::new);
    }

    static EntityLevel level(Player player) {
        return EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new);
    }

    String command(String line) {
        return String.join("\n", game.runCommand(line).stream().map(Component::getString).toList());
    }

    /** The admin's way to a fresh race, active class and level (abilities reset, points = level). */
    void become(String race, String playerClass, int level) {
        command("/WitcherWorld setRaceAndClass @s witcherworld:" + race + " witcherworld:" + playerClass + " true");
        command("/WitcherWorld playerLevel set @s " + level);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) game.tick();
    }

    AbilitiesScreen openAbilities() {
        AbilitiesScreen screen = new AbilitiesScreen();
        mc.m_91152_(screen);
        screen.m_88315_(graphics, 0, 0, 0);
        return screen;
    }

    /** Clicks the tree node of the type with the button (0 grabs, 2 unlocks or upgrades), then draws a frame. */
    void clickNode(AbilitiesScreen screen, AbilityType type, int button) {
        AbilitySlot node = screen.slots.stream().filter(s -> !s.canHoldAbilities && s.ability == type).findFirst()
                .orElseThrow(() -> new AssertionError(type.getId() + " is not in the tree"));
        screen.m_6375_(node.x + 5, node.y + 5, button);
        screen.m_88315_(graphics, 0, 0, 0);
    }

    void upgrade(AbilitiesScreen screen, AbilityType type, int times) {
        for (int i = 0; i < times; i++) clickNode(screen, type, 2);
    }

    /** Clicks equip slot i: puts the grabbed node there, or empties it when nothing is grabbed. */
    void clickSlot(AbilitiesScreen screen, int i) {
        AbilitySlot slot = screen.ActiveAbilitiesslots.get(i);
        screen.m_6375_(slot.x + 5, slot.y + 5, 0);
        screen.m_88315_(graphics, 0, 0, 0);
    }

    /** Unlocks the type (one point) and equips it in slot i, closing the screen. */
    void learnAndEquip(AbilityType type, int slot) {
        AbilitiesScreen screen = openAbilities();
        upgrade(screen, type, 1);
        clickNode(screen, type, 0);
        clickSlot(screen, slot);
        screen.m_7379_();
    }

    /** Picks the type on the spell wheel: the segment it has among the wheel's entries, clockwise from the top. */
    void select(AbilityType type) {
        List<AbilityType> entries = new ArrayList<>();
        for (pelvitix.classes.IPlayerClass.ClassAbility a : client().getActiveClass().classAbilities()) {
            if (!a.needToUnlock() || client().getAbility(a.getAbilityType()).isPresent()) entries.add(a.getAbilityType());
        }
        WheelMenu wheel = new WheelMenu(client());
        mc.m_91152_(wheel);
        double angle = entries.indexOf(type) * 2 * Math.PI / entries.size() - Math.PI / 2;
        wheel.selectSpell(wheel.f_96543_ / 2 + 50 * Math.cos(angle), wheel.f_96544_ / 2 + 50 * Math.sin(angle));
    }

    /** Presses and releases the cast key. */
    void cast() {
        int key = KeyRegistry.useSign.getKey().m_84873_();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_PRESS, 0));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_RELEASE, 0));
    }

    void drawHud() {
        game.overlays.get(new ResourceLocation("witcherworld", "abilities_gui")).render(null, graphics, 0, 854, 480);
    }

    <T extends Entity> T spawn(net.minecraft.world.entity.EntityType<T> type, double dx, double dz) {
        T entity = type.m_20615_(game.player.m_9236_());
        entity.m_6034_(game.player.m_20185_() + dx, game.player.m_20186_(), game.player.m_20189_() + dz);
        game.player.m_9236_().m_7967_(entity);
        return entity;
    }

    List<Entity> near() {
        return game.player.m_9236_().m_45933_(game.player, game.player.m_20191_().m_82400_(64));
    }

    @Override
    public void close() {
        mc.f_91080_ = screen;
        for (Player player : List.of(game.player, mc.f_91074_)) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
            for (Ability ability : List.copyOf(playerClass.getTreeAbilities())) {
                BjornLibImpl.INSTANCE.fireAbilityEvent(player, playerClass, ability.type, BjornLibImpl.SkillEvent.REMOVE);
            }
            for (int i = 0; i < 4; i++) playerClass.deactiveMutagen(ItemStack.f_41583_, i);
        }
        server().deserializeNBT(serverClass);
        client().deserializeNBT(clientClass);
        level(game.player).deserializeNBT(serverLevel);
        level(mc.f_91074_).deserializeNBT(clientLevel);
        for (MobEffect effect : List.copyOf(game.player.m_21221_().keySet())) {
            if (!effects.contains(effect)) game.player.m_21195_(effect);
        }
        for (int i : emptySlots) game.player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        for (Entity entity : near()) {
            if (!entities.contains(entity)) entity.m_146870_();
        }
        game.tick();
        List<Component> sent = game.player.getMessages();
        sent.subList(Math.min(messages, sent.size()), sent.size()).clear();
    }
}
