/*
 * Defines a single-level RED ability that needs 32 points and is chained after
 * DwarfBattleAxeTechniques.INSTANCE.
 */
package pelvitix.skills.dwarves.combat;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfEncouragingScream extends WitcherAbilityType {

    public static int maxLevel=1;
    /**
     * Placed after maxLevel, so the constructor sees 1 rather than the default 0.
     */
    public static final DwarfEncouragingScream INSTANCE = new DwarfEncouragingScream();
    public DwarfEncouragingScream() {
        super(new ResourceLocation("witcherworld", "dwarf_encouraging_scream"), DwarfBattleAxeTechniques.INSTANCE, maxLevel,32, MutagenType.RED);
    }
}
