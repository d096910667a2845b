/*
 * Registers itself on the Forge event bus and handles casts of this ability. When the player's
 * active class is SorcererClass and canSorcererCastSpell allows the cast, an AttractionOrb is
 * spawned only where f_46443_ is false. The cooldown and the chaos cost are applied whenever the
 * cast is allowed, outside that check. getRadiusPerLevel is a plain lookup table.
 */
package pelvitix.skills.sorcerer.air;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.spells.AttractionOrb;
import pelvitix.init.ModEntities;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Air spell after Push: a slow orb flies along the view and draws the creatures around it in.
 * The orb reads the caster's level of this ability through getRadiusPerLevel.
 */
public class SorcererAttractionOrb extends WitcherAbilityType {

    public static final int maxLevel = 5;
    public static final SorcererAttractionOrb INSTANCE = new SorcererAttractionOrb();

    public SorcererAttractionOrb() {
        // SorcererPush.INSTANCE is passed where SorcererPush itself passes null.
        super(new ResourceLocation("witcherworld", "sorcerer_attraction_orb"), SorcererPush.INSTANCE, maxLevel, 20, 50, AbilityType.AbilityCastType.VIEWING, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Pull radius in blocks by level: 4, 5, 6, 7, 8. Other levels use the level 1 value.
     */
    public static int getRadiusPerLevel(int level) {
        return switch (level) {
            case 1 -> 4;
            case 2 -> 5;
            case 3 -> 6;
            case 4 -> 7;
            case 5 -> 8;
            default -> 4;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // The type is compared by identity, so only casts of this instance are handled.
        if (event.abilityType == this) {
            IPlayerClass pl = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (pl == null) return;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                if (this.canSorcererCastSpell(pl, c, player)) {
                    if (!player.m_9236_().f_46443_) {
                        AttractionOrb orb = new AttractionOrb(ModEntities.ATTRACTION_ORB.get(), player.m_9236_());
                        orb.setOwner(player);
                        // Start point is the player's x and z shifted by the x and z of
                        // m_20252_(0), with y raised by m_20192_.
                        orb.m_6034_(player.m_20185_() + player.m_20252_(0).f_82479_, player.m_20186_() + player.m_20192_(), player.m_20189_() + player.m_20252_(0).f_82481_);
                        // m_82490_(0.5D) here against 1.5D in SorcererPush.
                        orb.m_20256_(player.m_20252_(0).m_82490_(0.5D));
                        orb.m_20242_(true);
                        player.m_9236_().m_7967_(orb);
                    }

                    // getAbility(INSTANCE).get() requires the player to hold this ability. Chaos
                    // drops by its cost, for example 100 to 80 for a cost of 20.
                    c.setCd(setCoolDown(4));
                    c.setChaos(player, c.getChaos() - pl.getAbility(INSTANCE).get().getCost());
                }
            }
        }
    }

}
