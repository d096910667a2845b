package pelvitix.entities.projectiles;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Igni wave has no model: what is seen of it are the particles it spawns while it flies.
 */
@OnlyIn(Dist.CLIENT)
public class RenderIgni extends EntityRenderer<Igni> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("witcherworld", "textures/entity/igni.png");

    public RenderIgni(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Igni entity) {
        return TEXTURE;
    }
}
