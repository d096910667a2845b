/*
 * Casts the fire ball spell. The constructor registers the instance on the Forge event bus, and
 * castSkillEvent then reacts to casts of this ability by a player whose active class is a
 * SorcererClass. If canSorcererCastSpell allows the cast, it spawns a FireBallProjectile from the
 * player and then charges a cooldown and this ability's chaos cost. getPercentPerLevel maps a
 * skill level to a fixed percentage.
 */
package pelvitix.skills.sorcerer.fire;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.SorcererClass;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SorcererFireBall extends WitcherAbilityType {

    /**
     * SorcererFireRain passes this instance to its super constructor, so loading that class also
     * initialises this one.
     */
    public static final SorcererFireBall INSTANCE = new SorcererFireBall();
    public static final int maxLevel = 5;

    public SorcererFireBall() {
        super(new ResourceLocation("witcherworld", "sorcerer_fire_ball"), null, maxLevel, 0, 20, AbilityType.AbilityCastType.VIEWING, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Covers levels 1 to maxLevel; any other level, such as 0 or 6, falls back to the level-1
     * value, so getPercentPerLevel(6) returns 5.
     */
    public static int getPercentPerLevel(int level) {
        return switch (level) {
            case 1 -> 5;
            case 2 -> 10;
            case 3 -> 17;
            case 4 -> 23;
            case 5 -> 35;
            default -> 5;
        };
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        // Every registered ability receives every CastAbility event, so this identity check limits
        // the handler to casts of this ability.
        if (event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            // A player without the class capability cannot cast, and nothing is charged.
            if(playerClass == null) return;
            IPlayerClass pl = playerClass;
            Player player = event.player;
            if (pl.getActiveClass() instanceof SorcererClass c) {
                // When this gate refuses, no projectile spawns and neither cooldown nor chaos
                // changes.
                if(this.canSorcererCastSpell(pl, c, player)) {
                    // Spawn slightly in front of the player at eye height, flying along the view direction
                    FireBallProjectile fire = new FireBallProjectile(player.m_9236_(), player);
                    fire.m_6034_(player.m_20185_() + player.m_20252_(0).f_82479_, player.m_20186_() + player.m_20192_(), player.m_20189_() + player.m_20252_(0).f_82481_);
                    fire.m_20256_(player.m_20252_(0));
                    fire.m_20242_(true);
                    player.m_9236_().m_7967_(fire);

                    // Costs are applied only after the projectile is added. The new chaos is
                    // current chaos minus this ability's cost with no floor applied here, so 12
                    // chaos and a cost of 20 pass -8 to setChaos.
                    c.setCd(setCoolDown(1));
                    c.setChaos(player,
                            c.getChaos() - pl.getAbility(INSTANCE).get().getCost()
                    );
                }
            }
        }
    }

}
