package pelvitix.entities;

import pelvitix.entities.projectiles.spells.Push;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The push wave: a large square facing the camera.
 */
@OnlyIn(Dist.CLIENT)
public class RenderPush extends RenderSpell<Push> {
    public RenderPush(EntityRendererProvider.Context context) {
        super(context, 1.5F);
    }
}
