// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

// Pixels kept in memory as ABGR ints (the order getPixelRGBA returns), read from and written to PNG.
public final class NativeImage implements AutoCloseable {
    private final Format format;
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this(Format.RGBA, width, height, useCalloc);
    }

    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
        this.format = format;
        this.width = width;
        this.height = height;
        // useCalloc is ignored and the array is always zero-filled; Minecraft leaves the memory
        // uninitialised when it is false.
        this.pixels = new int[width * height];
    }

    public static NativeImage m_85058_(InputStream stream) throws IOException {
        return m_85048_(Format.RGBA, stream);
    }

    public static NativeImage m_85048_(Format format, InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("Could not load image: not a readable picture");
        // A null format becomes RGBA, where Minecraft takes the file's own channel count.
        NativeImage result = new NativeImage(format == null ? Format.RGBA : format, image.getWidth(), image.getHeight(), false);
        for (int y = 0; y < result.height; y++) {
            for (int x = 0; x < result.width; x++) {
                result.pixels[x + y * result.width] = swapRedBlue(image.getRGB(x, y));
            }
        }
        return result;
    }

    private static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | (color >> 16 & 0xFF) | (color & 0xFF) << 16;
    }

    public int m_84982_() {
        return width;
    }

    public int m_85084_() {
        return height;
    }

    private int index(int x, int y) {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
        if (x < 0 || x >= width || y < 0 || y >= height) {
            throw new IllegalArgumentException(String.format("(%s, %s) outside of image bounds (%s, %s)", x, y, width, height));
        }
        return x + y * width;
    }

    /**
     * No format check, unlike Minecraft, which throws for images that are not RGBA.
     */
    public int m_84985_(int x, int y) {
        return pixels[index(x, y)];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    public void m_85054_(NativeImage other) {
        if (other.format != format) throw new UnsupportedOperationException("Image formats don't match.");
        System.arraycopy(other.pixels, 0, pixels, 0, Math.min(pixels.length, other.pixels.length));
    }

    public void m_85066_(Path path) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, swapRedBlue(m_84985_(x, y)));
            }
        }
        if (!ImageIO.write(image, "png", path.toFile())) throw new IOException("No PNG writer");
    }

    @Override
    public void close() {
        pixels = null;
    }

    public enum Format {
        RGBA, RGB, LUMINANCE_ALPHA, LUMINANCE
    }
}
