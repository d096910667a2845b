/*
 * Client-only renderer for DimeritiumArrow that keeps the inherited arrow drawing and only
 * supplies its picture. Every dimeritium arrow, whatever its state, gets the same texture under
 * the witcherworld namespace.
 */
package pelvitix.entities;

import pelvitix.entities.projectiles.arrows.DimeritiumArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderDimeritiumArrow extends ArrowRenderer<DimeritiumArrow> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/projectiles/dimeritium_arrow.png");

    public RenderDimeritiumArrow(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity argument is ignored, so flight, pickup state or owner never change the picture.
     */
    @Override
    public ResourceLocation m_5478_(DimeritiumArrow entity) {
        return TEXTURE;
    }
}
