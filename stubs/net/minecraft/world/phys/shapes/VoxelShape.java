// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

// A single box; vanilla's voxel algebra is engine work not rebuilt here
public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) { this.box = box; }
}
