/*
 * Dwarf ability that reacts to two event-bus events. When a player finishes using an item for
 * which m_41614_ holds, it passes a GOURMET MobEffectInstance to m_7292_. When this ability is
 * removed from a player, it takes that effect off. Both handlers look up the player through
 * PlayerClassCapability.
 */
package pelvitix.skills.dwarves.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModMobEffect;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfGourmet extends WitcherAbilityType {
    /**
     * maxLevel is declared above INSTANCE because static fields initialise in textual order.
     * Placed below INSTANCE, the constructor would read 0.
     */
    public static int maxLevel = 1;
    public static final DwarfGourmet INSTANCE = new DwarfGourmet();

    public DwarfGourmet() {
        super(new ResourceLocation("witcherworld", "dwarf_gourmet"), null, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @SubscribeEvent
    public void onEat(LivingEntityUseItemEvent.Finish event) {
        if (event.getItem().m_41614_() && event.getEntity() instanceof Player player) {
            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(player).orElse(null);
            if (!abs.getAbility(this).isEmpty()) {
                // The effect lasts 24000 ticks at amplifier 0, with ambient and visible false and
                // the icon flag true.
                event.getEntity().m_7292_(new MobEffectInstance(ModMobEffect.GOURMET.get(), 24000, 0, false, false, true));
            }
        }
    }
    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        if (events.abilityType == this) {
            Player player = events.player;
            if (player.m_21023_(ModMobEffect.GOURMET.get())){
                player.m_21195_(ModMobEffect.GOURMET.get());
            }
        }
    }
}
