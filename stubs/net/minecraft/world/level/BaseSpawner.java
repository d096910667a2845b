// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

// A mob spawner's logic (the mod's own spawner extends it); vanilla spawning is not rebuilt.
public abstract class BaseSpawner {
}
