/*
 * Client-only renderer for the spat web. RenderSpell does the drawing; this class gives it a size
 * of 0.75 and the vanilla cobweb block image.
 */
package pelvitix.entities.projectiles;

import pelvitix.entities.RenderSpell;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Spat web: the game's cobweb picture on a square facing the camera.
 */
@OnlyIn(Dist.CLIENT)
public class CobwebProjectileRenderer extends RenderSpell<CobwebProjectile> {
    /**
     * The minecraft namespace reuses the game's own cobweb block image, so the mod ships no
     * texture for this entity.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/block/cobweb.png");

    public CobwebProjectileRenderer(EntityRendererProvider.Context context) {
        // The 0.75F is handed to RenderSpell's constructor, which decides how it is used.
        super(context, 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(CobwebProjectile entity) {
        // Every web gets the same texture, whatever its state.
        return TEXTURE;
    }
}
