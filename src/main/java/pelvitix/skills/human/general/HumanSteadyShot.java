/*
 * Raises the damage of arrows fired by players who own Steady Shot. When such an arrow impacts,
 * its base damage is increased by a quarter of its whole-number damage, and the arrow is tagged so
 * the boost is not applied again.
 */
package pelvitix.skills.human.general;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HumanSteadyShot extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final HumanSteadyShot INSTANCE = new HumanSteadyShot();

    public HumanSteadyShot() {
        // Hands HumanGourmet.INSTANCE to the superclass where HumanGourmet itself passes null.
        super(new ResourceLocation("witcherworld", "human_steady_shot"), HumanGourmet.INSTANCE, maxLevel, 0);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs on every projectile impact; only untagged arrows whose owner is a player go on.
     */
    @SubscribeEvent
    public void onhit(ProjectileImpactEvent event){
        // the tag makes sure an arrow is only boosted once
        if(event.getProjectile() instanceof AbstractArrow && !event.getProjectile().m_19880_().contains("witcher_steady_shot") && event.getProjectile().m_19749_() instanceof Player player) {
            IPlayerAbilities abs = PlayerClassCapability.getPlayerClass(player).orElse(null);
            // The boost applies only while the arrow's owner holds this ability.
            if(!abs.getAbility(this).isEmpty()){
                // Damage is truncated to an int before the percentage, so 2.9 becomes 2 and gains
                // 0.5 for 3.4 total, while any damage below 1 gains nothing.
                int dmg = (int) ((AbstractArrow)(Object)event.getProjectile()).m_36789_();
                float dmg_boost = dmg*25/100f;
                ((AbstractArrow)(Object)event.getProjectile()).m_20049_("witcher_steady_shot");
                ((AbstractArrow)(Object)event.getProjectile()).m_36781_(((AbstractArrow)(Object)event.getProjectile()).m_36789_()+dmg_boost);
            }
        }
    }
}
