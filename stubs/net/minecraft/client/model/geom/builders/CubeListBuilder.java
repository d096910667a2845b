// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Boxes are stored as finished bounds grown by their deformation; the game stores cube definitions
 * and works out the bounds when baking.
 */
public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171481_(float originX, float originY, float originZ, float dimX, float dimY, float dimZ) {
        return m_171488_(originX, originY, originZ, dimX, dimY, dimZ, CubeDeformation.f_171458_);
    }

    public CubeListBuilder m_171488_(float originX, float originY, float originZ, float dimX, float dimY, float dimZ, CubeDeformation grow) {
        cubes.add(new ModelPart.Cube(originX - grow.growX, originY - grow.growY, originZ - grow.growZ,
                originX + dimX + grow.growX, originY + dimY + grow.growY, originZ + dimZ + grow.growZ, xTexOffs, yTexOffs, mirror));
        return this;
    }

    List<ModelPart.Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
