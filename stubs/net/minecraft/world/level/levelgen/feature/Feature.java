// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.feature;

// A world-generation feature type (only registered by the mod; placing is the engine's).
public abstract class Feature<FC> {
}
