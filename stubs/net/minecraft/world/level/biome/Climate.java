// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.biome;

public class Climate {
    // Vanilla's climate noise is not rebuilt: biome sources receive a sampler and place biomes their own way.
    public static final class Sampler {
    }
}
