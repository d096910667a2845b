/*
 * Defines the three-level far_reaching_aard ability, which has no handlers of its own; Aard reads
 * its level as the projectile range.
 */
package pelvitix.skills.witcher.signs.aard;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class FarReachingAard extends WitcherAbilityType {

    public static int maxLevel = 3;
    public static final FarReachingAard INSTANCE = new FarReachingAard();

    public FarReachingAard() {
        super(new ResourceLocation("witcherworld", "far_reaching_aard"), null, maxLevel, 0);
    }

}
