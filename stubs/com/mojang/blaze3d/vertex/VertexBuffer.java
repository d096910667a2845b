// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.vertex;

public class VertexBuffer implements AutoCloseable {
    // Nothing is uploaded, so there is nothing to free.
    @Override
    public void close() {
    }
}
