// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }

    // The humanoid body; the overlay parts (sleeves, jacket, trousers, ears, cloak) and the slim model's narrower
    // arms only matter for drawing and are left out.
    public static MeshDefinition m_170825_(CubeDeformation grow, boolean slim) {
        return HumanoidModel.m_170681_(grow, 0.0F);
    }
}
