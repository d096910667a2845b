/*
 * Declares the five-level dwarf_torchmaster ability, passing 15 and MutagenType.BLUE, with a
 * static level-to-percent table.
 */
package pelvitix.skills.dwarves.mining;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class DwarfTorchmaster extends WitcherAbilityType {
    public static int maxLevel = 5;

    public static final DwarfTorchmaster INSTANCE = new DwarfTorchmaster();

    public DwarfTorchmaster(){
        super(new ResourceLocation("witcherworld", "dwarf_torchmaster"), null, maxLevel, 15, MutagenType.BLUE);
    }
    /**
     * Levels 1 to 5 give 5, 8, 10, 15 and 20. Any other value, including 0, returns 5, the same as
     * level 1.
     */
    public static int getPercentPerLevel(int i) {
        switch (i) {
            case 1:
                return 5;
            case 2:
                return 8;
            case 3:
                return 10;
            case 4:
                return 15;
            case 5:
                return 20;
            default:
                return 5;
        }
    }

}
