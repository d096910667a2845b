/*
 * Registers itself on the Forge event bus and handles casts of this ability. A cast allowed for a
 * SorcererClass player spawns a MagicShieldEntity at the player's position where f_46443_ is
 * false. The cooldown and the chaos cost apply whenever the cast is allowed. getDurationPerLevel
 * gives the shield lifetime by level.
 */
package pelvitix.skills.sorcerer.barrier;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.MagicShieldEntity;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Raises a magic shield around the caster. The shield reads the caster's level of this ability
 * through getDurationPerLevel.
 */
public class SorcererMagicBarrier extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererMagicBarrier INSTANCE = new SorcererMagicBarrier();

    public SorcererMagicBarrier() {
        // Null is passed in the same slot where SorcererAttractionOrb passes
        // SorcererPush.INSTANCE.
        super(new ResourceLocation("witcherworld", "sorcerer_magic_barrier"), null, maxLevel, 0, 60, AbilityType.AbilityCastType.SELF, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Shield lifetime in ticks by level: 100, 140, 180, 240, 300. Other levels use the level 1
     * value.
     */
    public static int getDurationPerLevel(int level) {
        // Level 4 gives 240 ticks, twelve seconds at 20 ticks per second.
        return switch (level) {
            case 1 -> 100;
            case 2 -> 140;
            case 3 -> 180;
            case 4 -> 240;
            case 5 -> 300;
            default -> 100;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // Identity check: only this instance's casts are handled.
        if (event.abilityType == this) {
            IPlayerClass pl = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (pl == null) return;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                if (this.canSorcererCastSpell(pl, c, player)) {
                    if (!player.m_9236_().f_46443_) {
                        // Centred on the caster
                        MagicShieldEntity shield = new MagicShieldEntity(ModEntities.MAGIC_SHIELD.get(), player.m_9236_());
                        shield.setOwner(player);
                        // No velocity is set here, unlike Push and AttractionOrb.
                        shield.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                        player.m_9236_().m_7967_(shield);
                    }

                    // setCoolDown(10) is the longest cooldown of the spells shown.
                    // getAbility(INSTANCE).get() requires the ability to be held.
                    c.setCd(setCoolDown(10));
                    c.setChaos(player, c.getChaos() - pl.getAbility(INSTANCE).get().getCost());
                }
            }
        }
    }

}
