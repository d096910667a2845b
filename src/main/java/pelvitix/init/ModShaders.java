/*
 * Loads the rift shader on the client when Forge fires RegisterShadersEvent on the mod bus, and
 * keeps the instance for ModRenderTypes. getRiftShader returns null until that event has run, and
 * each later firing replaces the stored instance.
 */
package pelvitix.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "witcherworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModShaders {
    private static ShaderInstance RIFT_SHADER;

    public static ShaderInstance getRiftShader() {
        return RIFT_SHADER;
    }
    @SubscribeEvent
    public static void onRegisterShaders(RegisterShadersEvent event) throws IOException {
        // The vertex format here must match the rift render type's. If the shader resources cannot
        // be read, the IOException escapes this handler.
        event.registerShader(new ShaderInstance(event.getResourceProvider(), new ResourceLocation("witcherworld", "rift_shader"), DefaultVertexFormat.f_85814_), (shader) -> {
            RIFT_SHADER= shader;
        });
    }
}
