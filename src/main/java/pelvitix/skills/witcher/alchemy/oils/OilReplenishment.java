/*
 * A single-level green-mutagen witcher ability built as one shared INSTANCE.
 */
package pelvitix.skills.witcher.alchemy.oils;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class OilReplenishment extends WitcherAbilityType {
    public static int maxLevel = 1;

    /**
     * maxLevel must stay declared above INSTANCE, or the constructor would read the non-final
     * static before it is set and pass 0.
     */
    public static final OilReplenishment INSTANCE = new OilReplenishment();

    public OilReplenishment() {
        super(new ResourceLocation("witcherworld", "oil_replenishment"), PoisonedBlades.INSTANCE,
                maxLevel,12, MutagenType.GREEN);
    }
}
