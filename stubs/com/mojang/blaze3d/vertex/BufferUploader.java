// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    // Drawing is not rebuilt: the finished batch is dropped.
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
    }
}
