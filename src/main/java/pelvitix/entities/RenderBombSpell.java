package pelvitix.entities;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A thrown spell (the dimensional bomb, the fire ball): half-size square facing the camera that
 * spins while it flies.
 */
@OnlyIn(Dist.CLIENT)
public class RenderBombSpell<T extends Entity> extends RenderSpell<T> {
    public RenderBombSpell(EntityRendererProvider.Context context) {
        super(context, 0.5F);
    }

    @Override
    protected void rotate(T entity, float partialTick, PoseStack poseStack) {
        // 18 degrees a tick
        poseStack.m_252781_(Axis.f_252403_.m_252977_(((float) entity.f_19797_ + partialTick) * 18.0F));
    }
}
