/*
 * Defines a single-level RED ability that needs 32 points, with a DwarfHammerTechniques object
 * passed as its earlier ability.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfProvocativeScream extends WitcherAbilityType {

    public static int maxLevel=1;
    /**
     * Placed after maxLevel, so the constructor sees 1 rather than the default 0.
     */
    public static final DwarfProvocativeScream INSTANCE = new DwarfProvocativeScream();
    public DwarfProvocativeScream() {
        super(new ResourceLocation("witcherworld", "dwarf_provocative_scream"), new DwarfHammerTechniques(), maxLevel,32, MutagenType.RED);
    }
}
