package pelvitix.test.map;

import pelvitix.test.WitcherWorldChunkGenerator;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Turns the biome colour map into the terrain data map GenHelper reads, pixel for pixel:
 * red = base height offset (MIN_OFFSET .. MIN_OFFSET + OFFSET_RANGE), green = relief amplitude
 * (0 .. MAX_HEIGHT_SCALE), blue = relief frequency (0 .. MAX_NOISE_SCALE).
 */
public class HeightmapGenerator {

    /**
     * Each pixel averages the values of the pixels within radius, weighted by a linear falloff and
     * by its own biome's blend factor toward each neighbour's biome (same biome: 1). A blend factor
     * of 0 keeps a hard edge.
     */
    public static BufferedImage createInterpolatedDataMap(BufferedImage map, int radius) {
        int width = map.getWidth();
        int height = map.getHeight();
        int[] pixels = map.getRGB(0, 0, width, height, null, 0, width);

        // Index each distinct colour once, so the blur works on small arrays only
        List<MapImageBiome> palette = new ArrayList<>();
        Map<Integer, Integer> indexByColor = new HashMap<>();
        int[] biomeIndex = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i] & 0xFFFFFF;
            Integer index = indexByColor.get(rgb);
            if (index == null) {
                index = palette.size();
                palette.add(MapBiomeRegistryPool.getByColor(rgb));
                indexByColor.put(rgb, index);
            }
            biomeIndex[i] = index;
        }

        int count = palette.size();
        double[][] values = new double[count][];
        float[][] blend = new float[count][count];
        for (int a = 0; a < count; a++) {
            MapImageBiome biome = palette.get(a);
            values[a] = new double[]{biome.getHeight(), biome.getBiomeData().getHeightScale(), biome.getBiomeData().getNoiseScale()};
            for (int b = 0; b < count; b++) {
                boolean sameBiome = biome.getBiomeKey().equals(palette.get(b).getBiomeKey());
                blend[a][b] = sameBiome ? 1.0f : biome.getBiomeData().getBlendFactorTo(palette.get(b).getBiomeKey());
            }
        }

        int size = radius * 2 + 1;
        float[] falloff = new float[size * size];
        for (int dz = -radius; dz <= radius; dz++) {
            for (int dx = -radius; dx <= radius; dx++) {
                double distance = Math.sqrt(dx * dx + dz * dz);
                falloff[(dz + radius) * size + dx + radius] = distance <= radius ? (float) (1.0 - distance / (radius + 1)) : 0.0f;
            }
        }

        int[] out = new int[pixels.length];
        IntStream.range(0, height).parallel().forEach(y -> {
            for (int x = 0; x < width; x++) {
                float[] ownBlend = blend[biomeIndex[y * width + x]];
                double totalWeight = 0.0, offset = 0.0, heightScale = 0.0, noiseScale = 0.0;
                for (int dz = -radius; dz <= radius; dz++) {
                    int sy = y + dz;
                    if (sy < 0 || sy >= height) continue;
                    for (int dx = -radius; dx <= radius; dx++) {
                        int sx = x + dx;
                        if (sx < 0 || sx >= width) continue;
                        int other = biomeIndex[sy * width + sx];
                        double weight = falloff[(dz + radius) * size + dx + radius] * ownBlend[other];
                        if (weight <= 0.0) continue;
                        totalWeight += weight;
                        offset += weight * values[other][0];
                        heightScale += weight * values[other][1];
                        noiseScale += weight * values[other][2];
                    }
                }
                // The pixel itself always weighs 1, so totalWeight is never 0
                int red = toChannel((offset / totalWeight - WitcherWorldChunkGenerator.MIN_OFFSET) / WitcherWorldChunkGenerator.OFFSET_RANGE);
                int green = toChannel(heightScale / totalWeight / WitcherWorldChunkGenerator.MAX_HEIGHT_SCALE);
                int blue = toChannel(noiseScale / totalWeight / WitcherWorldChunkGenerator.MAX_NOISE_SCALE);
                out[y * width + x] = (red << 16) | (green << 8) | blue;
            }
        });

        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        result.setRGB(0, 0, width, height, out, 0, width);
        return result;
    }

    private static int toChannel(double fraction) {
        return (int) Math.max(0, Math.min(255, Math.round(fraction * 255.0)));
    }
}
