/*
 * Registers itself on the Forge event bus and handles casts of this ability. A cast allowed for a
 * SorcererClass player spawns a Push where f_46443_ is false. The cooldown and the chaos cost are
 * applied whenever the cast is allowed, whatever f_46443_ is. getStrengthPerLevel maps levels 1 to
 * 5 to strengths from 1.0 to 3.0.
 */
package pelvitix.skills.sorcerer.air;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.Push;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Air spell: a gust flies along the view and throws back what it meets. The gust reads the
 * caster's level of this ability through getStrengthPerLevel.
 */
public class SorcererPush extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererPush INSTANCE = new SorcererPush();

    public SorcererPush() {
        // Null is passed where SorcererAttractionOrb passes this ability's INSTANCE.
        super(new ResourceLocation("witcherworld", "sorcerer_push"), null, maxLevel, 0, 25, AbilityType.AbilityCastType.VIEWING, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Knockback strength by level: 1.0, 1.5, 2.0, 2.5, 3.0. Other levels use the level 1 value.
     */
    public static float getStrengthPerLevel(int level) {
        return switch (level) {
            case 1 -> 1.0F;
            case 2 -> 1.5F;
            case 3 -> 2.0F;
            case 4 -> 2.5F;
            case 5 -> 3.0F;
            default -> 1.0F;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // The type is compared by identity, so only this instance's casts are handled.
        if (event.abilityType == this) {
            IPlayerClass pl = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            // A player without the class capability is ignored: no spawn, no cooldown and no cost.
            if (pl == null) return;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                if (this.canSorcererCastSpell(pl, c, player)) {
                    if (!player.m_9236_().f_46443_) {
                        // From the eyes, along the view direction
                        Push push = new Push(ModEntities.PUSH.get(), player.m_9236_());
                        push.setOwner(player);
                        // X and z are shifted by the view vector's x and z, y by m_20192_, so the
                        // gust starts in front of the player, not inside them.
                        push.m_6034_(player.m_20185_() + player.m_20252_(0).f_82479_, player.m_20186_() + player.m_20192_(), player.m_20189_() + player.m_20252_(0).f_82481_);
                        push.m_20256_(player.m_20252_(0).m_82490_(1.5D));
                        push.m_20242_(true);
                        player.m_9236_().m_7967_(push);
                    }

                    // setCoolDown(2) is the shortest of these spells; getAbility(INSTANCE).get()
                    // requires the player to hold this ability before the cost is read.
                    c.setCd(setCoolDown(2));
                    c.setChaos(player, c.getChaos() - pl.getAbility(INSTANCE).get().getCost());
                }
            }
        }
    }

}
