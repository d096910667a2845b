/*
 * Declares this ability's resource name, with no event handling of its own, and passes a new
 * GriffinSchoolTechniques to the parent.
 */
package pelvitix.skills.witcher.general;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class InCombatsFires extends WitcherAbilityType {
    public static int maxLevel = 1;

    public static final InCombatsFires INSTANCE = new InCombatsFires();
    public InCombatsFires() {
        super(new ResourceLocation("witcherworld", "in_combats_fires"), new GriffinSchoolTechniques(), maxLevel, 0);
    }
}
