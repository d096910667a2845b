// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

// Vanilla's noise router is not rebuilt: a random state only carries the climate sampler handed to biome sources.
public final class RandomState {
    private final Climate.Sampler sampler = new Climate.Sampler();

    public Climate.Sampler m_224579_() {
        return sampler;
    }
}
