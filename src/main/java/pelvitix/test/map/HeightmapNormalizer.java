/*
 * Scans the red channel of every pixel once and keeps the lowest and highest values. It turns both
 * into base heights with decode and logs the range; the two static fields are written only here.
 */
package pelvitix.test.map;

import pelvitix.WitcherWorld;
import pelvitix.test.WitcherWorldChunkGenerator;

import java.awt.image.BufferedImage;

/**
 * Holds the range of base heights the terrain data map encodes (its red channel, decoded as
 * GenHelper does: 60 + MIN_OFFSET + red / 255 * OFFSET_RANGE).
 */
public class HeightmapNormalizer {
    private static float minBaseHeight;
    private static float maxBaseHeight;

    public static void initializeFromImage(BufferedImage heightMap) {
        // Starting the bounds inverted lets the first pixel set both.
        int minRed = 255;
        int maxRed = 0;
        int[] pixels = heightMap.getRGB(0, 0, heightMap.getWidth(), heightMap.getHeight(), null, 0, heightMap.getWidth());
        for (int pixel : pixels) {
            int red = (pixel >> 16) & 0xFF;
            minRed = Math.min(minRed, red);
            maxRed = Math.max(maxRed, red);
        }
        minBaseHeight = decode(minRed);
        maxBaseHeight = decode(maxRed);
        WitcherWorld.LOGGER.info("Height map base heights range from {} to {}", minBaseHeight, maxBaseHeight);
    }

    private static float decode(int red) {
        // Red 0 decodes to 60 + MIN_OFFSET, red 255 to 60 + MIN_OFFSET + OFFSET_RANGE.
        return 60.0F + WitcherWorldChunkGenerator.MIN_OFFSET + red / 255.0F * WitcherWorldChunkGenerator.OFFSET_RANGE;
    }
}
