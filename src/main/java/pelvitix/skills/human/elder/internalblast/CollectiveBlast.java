package pelvitix.skills.human.elder.internalblast;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

/**
 * Upgrade of InternalBlast: the blast also strikes mobs around the target (InternalBlast).
 */
public class CollectiveBlast extends WitcherAbilityType {

    public static int maxLevel = 3;

    public static final CollectiveBlast INSTANCE = new CollectiveBlast();

    public CollectiveBlast() {
        super(new ResourceLocation("witcherworld", "human_collective_blast"), InternalBlast.INSTANCE, maxLevel, 40, MutagenType.BLUE);
    }

    /**
     * Extra targets per blast: 2, 3 or 5. Other levels give 2.
     */
    public static int getTargetsPerLevel(int level) {
        return switch (level) {
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 5;
            default -> 2;
        };
    }
}
