// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.blending;

// Blending of old and new terrain is not rebuilt; the generator only receives one.
public class Blender {
}
