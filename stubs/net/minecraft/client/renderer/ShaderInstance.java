// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

import java.io.IOException;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// A shader program by name and vertex format; no GL program is compiled.
public class ShaderInstance implements AutoCloseable {
    private final ResourceLocation name;
    private final VertexFormat vertexFormat;

    public ShaderInstance(ResourceManager resources, ResourceLocation name, VertexFormat format) throws IOException {
        this.name = name;
        this.vertexFormat = format;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "shader " + name + " (" + vertexFormat + ")";
    }
}
