package pelvitix.skills.witcher.alchemy.oils;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Root of the oil row. An oiled silver sword that is effective against the target poisons it with
 * this chance (SilverSword).
 */
public class PoisonedBlades extends WitcherAbilityType {

    public static int maxLevel = 5;

    public static final PoisonedBlades INSTANCE = new PoisonedBlades();

    public PoisonedBlades() {
        super(new ResourceLocation("witcherworld", "poisoned_blades"), null, maxLevel, 0, MutagenType.GREEN);
    }

    /**
     * Poison chance in percent: 3, 6, 9, 12, 15. Other levels give 3.
     */
    public static int getChancePerLevel(int lvl) {
        return switch (lvl) {
            case 1 -> 3;
            case 2 -> 6;
            case 3 -> 9;
            case 4 -> 12;
            case 5 -> 15;
            default -> 3;
        };
    }
}
