/*
 * Declares the fast metabolism skill, built with AcquiredTolerance.INSTANCE as a constructor
 * argument and registered on the Forge event bus. It also holds a small per-level value table.
 */
package pelvitix.skills.witcher.alchemy.mutation;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class FastMetabolism extends WitcherAbilityType {
    public static final int maxLevel = 3;
    public static final FastMetabolism INSTANCE = new FastMetabolism();

    public FastMetabolism() {
        super(new ResourceLocation("witcherworld", "fast_metabolism"), AcquiredTolerance.INSTANCE, maxLevel, 20, MutagenType.GREEN);

        MinecraftForge.EVENT_BUS.register(this);
    }



    /**
     * Levels 1 to 3 return their own number. Any other level, including 0, returns 3.
     */
    public static int getValuePerLevel(int level) {
        switch (level) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;
        }
        return 3;
    }


}
