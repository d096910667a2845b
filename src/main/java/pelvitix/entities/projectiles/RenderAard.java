package pelvitix.entities.projectiles;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Aard wave has no model: what is seen of it are the particles it spawns while it flies.
 */
@OnlyIn(Dist.CLIENT)
public class RenderAard extends EntityRenderer<Aard> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/aard.png");

    public RenderAard(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Aard entity) {
        return TEXTURE;
    }
}
