// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    // The game's core shaders, loaded from resources on reload; none are loaded here.
    private static ShaderInstance positionColorShader;
    private static ShaderInstance positionTexShader;
    private static ShaderInstance positionTexColorShader;
    private final Camera mainCamera = new Camera();
    private ResourceLocation postEffect;

    public static ShaderInstance m_172811_() {
        return positionColorShader;
    }

    public static ShaderInstance m_172817_() {
        return positionTexShader;
    }

    public static ShaderInstance m_172820_() {
        return positionTexColorShader;
    }

    public Camera m_109153_() {
        return mainCamera;
    }

    // The full-screen post effect (e.g. a desaturating shader) in use, by its definition file.
    public void m_109128_(ResourceLocation effect) {
        this.postEffect = effect;
    }

    public void m_109086_() {
        this.postEffect = null;
    }
}
