/*
 * Builds client render types for the rift effect and for marker text, extending RenderType to
 * reach its protected static builders and state shards. The rift type draws with the shader that
 * ModShaders supplies and two rift textures. MARKER_TEXT builds one marker type per texture
 * location.
 */
package pelvitix.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class ModRenderTypes extends RenderType {
    public ModRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }
    /**
     * The shader is fetched through ModShaders::getRiftShader when the state is set up, not now,
     * so this class may load before the shader exists. The shader must be registered before
     * anything draws with this type.
     */
    protected static final ShaderStateShard RENDERTYPE_RIFT_SHADER = new ShaderStateShard(ModShaders::getRiftShader);

    /**
     * Uses vertex format f_85814_, the same format ModShaders loads the rift shader with, and the
     * two must match for the shader inputs to line up. The textures are added in order, rift.png
     * first and rift2.png second.
     */
    private static final RenderType RIFT = m_173215_(
            "rift",
            DefaultVertexFormat.f_85814_,
            VertexFormat.Mode.QUADS,
            256, false, false,
            RenderType.CompositeState.m_110628_().m_173292_(RENDERTYPE_RIFT_SHADER).m_173290_(MultiTextureStateShard.m_173127_().m_173132_(new ResourceLocation("witcherworld", "textures/entity/rift.png"), false, false).m_173132_(new ResourceLocation("witcherworld", "textures/entity/rift2.png"), false, false).m_173131_()).m_110691_(false)
    );

    public static RenderType rift() {
        return RIFT;
    }

    public static final Function<ResourceLocation, RenderType> MARKER_TEXT = Util.m_143827_((textureLocation) -> {

        RenderType.CompositeState compositeState = RenderType.CompositeState.m_110628_()
                .m_173292_(f_173114_)
                .m_173290_(new RenderStateShard.TextureStateShard(textureLocation, false, false))
                .m_110685_(f_110134_)
                .m_110661_(f_110110_)
                .m_110663_(f_110111_)
                .m_110669_(f_110119_)
                .m_110671_(f_110152_)
                .m_110677_(f_110154_)
                .m_110675_(f_110129_)
                .m_110691_(false);
        // The texture location is part of the name, so each texture gives a distinct render type
        // name. Buffer size 1536 and the true flag differ from the rift type's values.
        return m_173215_("marker_text" + textureLocation, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 1536, true, false, compositeState);
    });

    public static RenderType getMarkerTexture(ResourceLocation texture) {
        return MARKER_TEXT.apply(texture);
    }

}
