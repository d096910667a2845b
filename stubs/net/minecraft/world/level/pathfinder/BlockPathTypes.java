// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), DAMAGE_FIRE(16.0F), DANGER_FIRE(8.0F);

    private final float malus;

    BlockPathTypes(float malus) { this.malus = malus; }
}
