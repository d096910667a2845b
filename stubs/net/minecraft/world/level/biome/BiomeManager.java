// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.biome;

// Vanilla's fuzzed biome zoom is not rebuilt; generators receive one and may ignore it.
public class BiomeManager {
}
