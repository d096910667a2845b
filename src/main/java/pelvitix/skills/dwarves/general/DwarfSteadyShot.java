/*
 * Boosts arrows on impact for players who hold this ability. For each ProjectileImpactEvent on an
 * AbstractArrow whose m_19749_ value is a Player with the ability, it sets m_36781_ to the
 * m_36789_ value plus a quarter of that value's integer part. It then passes the
 * "witcher_steady_shot" marker to m_20049_.
 */
package pelvitix.skills.dwarves.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfSteadyShot extends WitcherAbilityType {
    public static int maxLevel = 1;
    public static final DwarfSteadyShot INSTANCE = new DwarfSteadyShot();

    public DwarfSteadyShot() {
        super(new ResourceLocation("witcherworld", "dwarf_steady_shot"), DwarfGourmet.INSTANCE, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);

    }

    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event) {
        if (event.getProjectile() instanceof AbstractArrow arrow) {
            // An arrow is skipped once m_19880_() contains the same marker string that m_20049_
            // receives below.
            if (!arrow.m_19880_().contains("witcher_steady_shot") && arrow.m_19749_() instanceof Player player) {
                IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(player).orElse(null);
                if (!abs.getAbility(this).isEmpty()) {
                    // The cast truncates first. A value of 2.5 gives dmg 2, and dmg * 25 is 50 in
                    // int math. Dividing by 100.0F gives 0.5, so m_36781_ receives 3.0.
                    int dmg = (int) arrow.m_36789_();
                    float dmg_boost = dmg * 25 / 100.0F;
                    arrow.m_20049_("witcher_steady_shot");
                    arrow.m_36781_(arrow.m_36789_() + dmg_boost);
                }
            }
        }
    }
}
