// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.biome;

// A biome registry value. Its climate, effects and spawn settings are not rebuilt: biomes are told apart by
// their registry key (Holder).
public final class Biome {
}
