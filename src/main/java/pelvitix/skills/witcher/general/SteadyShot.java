/*
 * When an arrow shot by a player who holds this ability hits something, raises the arrow's base
 * damage by 25% of its whole-number part and tags the arrow. Arrows that already carry the tag,
 * other projectiles, and shots with no player owner are left as they are.
 */
package pelvitix.skills.witcher.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SteadyShot extends WitcherAbilityType {
    public static int maxLevel = 1;

    public static final SteadyShot INSTANCE = new SteadyShot();


    public SteadyShot() {
        // Also builds a new SurvivalInstinct and hands it to the parent constructor.
        super(new ResourceLocation("witcherworld", "steady_shot"), new SurvivalInstinct(), maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event) {
        // the tag keeps an arrow from being boosted more than once
        if (event.getProjectile() instanceof AbstractArrow && !event.getProjectile().m_19880_().contains("witcher_steady_shot")) {

            // The shooter has to be a player for the class record to be looked up.
            if (event.getProjectile().m_19749_() instanceof Player) {
                IPlayerAbilities abs = PlayerClassCapability.getPlayerClass((Player) event.getProjectile().m_19749_()).orElse(null);

                if (!abs.getAbility(this).isEmpty()) {
                    // The cast drops the fraction before the boost is worked out: base damage 2.5
                    // gives dmg = 2, so 2 * 25 = 50 and 50 / 100.0F = 0.5, making the new damage
                    // 3.0.
                    int dmg = (int) ((AbstractArrow) event.getProjectile()).m_36789_();
                    float dmg_boost = dmg * 25 / 100.0F;
                    ((AbstractArrow) event.getProjectile()).m_20049_("witcher_steady_shot");
                    ((AbstractArrow) event.getProjectile()).m_36781_((((AbstractArrow) event.getProjectile()).m_36789_() + dmg_boost));
                }

            }
        }
    }

}
