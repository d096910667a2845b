// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.world;

// Changes biomes as they load; the mod registers the codec register only.
public interface BiomeModifier {
}
