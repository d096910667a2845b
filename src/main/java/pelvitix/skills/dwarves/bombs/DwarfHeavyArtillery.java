/*
 * Defines the root of this RED chain: a single-level ability that needs 0 points, has no earlier
 * ability and is shared as INSTANCE.
 */
package pelvitix.skills.dwarves.bombs;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfHeavyArtillery extends WitcherAbilityType {

    public static int maxLevel = 1;

    public DwarfHeavyArtillery() {
        super(new ResourceLocation("witcherworld", "dwarf_heavy_artillery"), null, maxLevel,0, MutagenType.RED);
    }
    public static final DwarfHeavyArtillery INSTANCE = new DwarfHeavyArtillery();

}
