// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world;

// The local difficulty handed to Mob.finalizeSpawn; the stand-in's mobs do not scale with it.
public class DifficultyInstance {
}
