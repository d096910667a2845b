package pelvitix.skills.human.elder.distortion;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Upgrade of ElderDash: a dash sends a ray at up to getCountPerLevel mobs it passes (ElderDash).
 */
public class Penitence extends WitcherAbilityType {

    public static int maxLevel = 3;

    public static final Penitence INSTANCE = new Penitence();

    public Penitence() {
        super(new ResourceLocation("witcherworld", "human_penitence"), ElderDash.INSTANCE, maxLevel, 12, MutagenType.BLUE);
    }

    /**
     * Most mobs hit per dash: 1, 2 or 3. Other levels give 1.
     */
    public int getCountPerLevel(int level) {
        return switch (level) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 3;
            default -> 1;
        };
    }
}
