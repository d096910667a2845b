/*
 * Maps world block coordinates onto a 100 x 100 grid of sectors, each 10000 blocks wide, and reads
 * biome and height colours from the per-sector tiles that MapLoader caches. A block's sector picks
 * the tile. Its offset inside the sector, divided by 10000/30 blocks per pixel, picks the pixel.
 * The split methods produce those tiles by cutting a whole-world image into 100 x 100 equal
 * pieces, each written as a PNG on a pool of 8 threads.
 */
package pelvitix.test.map;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class MapManager {
    public static final int SECTORS_PER_WORLD_EDGE = 100;
    public static final int BLOCKS_PER_SECTOR_EDGE = 10000;
    /**
     * The world is 1,000,000 blocks per edge, so coordinates 0 to 999999 on each axis are inside.
     */
    public static final int WORLD_SIZE = SECTORS_PER_WORLD_EDGE * BLOCKS_PER_SECTOR_EDGE;
    /**
     * worldToMapPixel uses this as the sector count per edge; it equals SECTORS_PER_WORLD_EDGE.
     */
    public static final int SECTORS = 100;

    public static final int BASE_IMAGE_SIZE = 3000;
    public static final int SECTOR_IMAGE_SIZE = 30;
    /**
     * About 333.33 blocks per tile pixel.
     */
    public static final double SECTOR_MAP_SCALE = (double) BLOCKS_PER_SECTOR_EDGE / SECTOR_IMAGE_SIZE;
    public static final int THREAD_POOL_SIZE = 8;

    /**
     * Outside the world square this returns the fallback without touching any tile. Inside, the
     * tile pixel's colour is resolved through MapBiomeRegistryPool.getByColor, and the tile enters
     * MapLoader's cache on first use.
     */
    public static MapImageBiome getBiomeAt(int x, int y) {
        if(!isWorldCoordinateInBorder(x, y)) return MapBiomeRegistryPool.fallbackBiome;

        Point sector = getSector(x, y);
        Point pixel = getPixelInSector(x, y);

        BufferedImage sectorImage = MapLoader.getSectorImage(sector.x, sector.y);

        return MapBiomeRegistryPool.getByColor(sectorImage.getRGB(pixel.x, pixel.y));
    }

    public static Color getBiomeColorAt(int x, int y) {
        if(!isWorldCoordinateInBorder(x, y)) return MapBiomeRegistryPool.DEFAULT_BIOME_COLOR;
        Point sector = getSector(x, y);
        Point pixel = getPixelInSector(x, y);
        BufferedImage sectorImage = MapLoader.getSectorImage(sector.x, sector.y);
        return new Color(sectorImage.getRGB(pixel.x, pixel.y));
    }

    /**
     * The sector and pixel are plain arithmetic, so computing them before the border check has no
     * side effect.
     */
    public static Color getHeightMapColor(int x, int z) {
        Point sector = getSector(x, z);
        Point pixel = getPixelInSector(x, z);
        if(!isWorldCoordinateInBorder(x, z)) return MapBiomeRegistryPool.DEFAULT_BIOME_COLOR;
        return new Color(MapLoader.getSectorHeight(sector.x, sector.y).getRGB(pixel.x, pixel.y));
    }

    public static boolean isWorldCoordinateInBorder(int x, int z) {
        return x >= 0 && z >= 0 && x < WORLD_SIZE && z < WORLD_SIZE;
    }

    /**
     * floorDiv rounds toward negative infinity: x = 12345 gives sector 1, and x = -1 gives sector
     * -1 rather than 0.
     */
    public static Point getSector(int x, int z) {
        int sectorX = Math.floorDiv(x, BLOCKS_PER_SECTOR_EDGE);
        int sectorZ = Math.floorDiv(z, BLOCKS_PER_SECTOR_EDGE);
        return new Point(sectorX, sectorZ);
    }

    /**
     * For x = 12345, floorMod gives 2345, and 2345 / 333.33 = 7.03, which truncates to pixel 7.
     * floorMod keeps the offset in 0..9999 even for negative x, and the clamp keeps pixels in
     * 0..29.
     */
    public static Point getPixelInSector(int x, int z) {
        int localBlockX = Math.floorMod(x, BLOCKS_PER_SECTOR_EDGE);
        int localBlockZ = Math.floorMod(z, BLOCKS_PER_SECTOR_EDGE);
        int pixelX = (int) (localBlockX / SECTOR_MAP_SCALE);
        int pixelZ = (int) (localBlockZ / SECTOR_MAP_SCALE);

        pixelX = Math.max(0, Math.min(SECTOR_IMAGE_SIZE - 1, pixelX));
        pixelZ = Math.max(0, Math.min(SECTOR_IMAGE_SIZE - 1, pixelZ));
        return new Point(pixelX, pixelZ);
    }

    /**
     * Scales by 10000/30 blocks per pixel and truncates: pixel 15 gives 5000, and pixel 3 gives
     * 1000.
     */
    public static Point mapPixelToWorld(int clickedPixelX, int clickedPixelZ){
        double uiMapScale = (double) BLOCKS_PER_SECTOR_EDGE / SECTOR_IMAGE_SIZE;
        int worldX = (int) (clickedPixelX * uiMapScale);
        int worldZ = (int) (clickedPixelZ * uiMapScale);

        return new Point(worldX, worldZ);
    }

    /**
     * Scales by 3000 / 1,000,000 = 0.0003 pixels per block. Block 500000 gives pixel 150, and any
     * block below 3334 gives 0.
     */
    public static Point worldToMapPixel(int worldX, int worldZ){
        double worldToPixelScale = (double) BASE_IMAGE_SIZE / (SECTORS * BLOCKS_PER_SECTOR_EDGE);
        int pixelX = (int) (worldX * worldToPixelScale);
        int pixelZ = (int) (worldZ * worldToPixelScale);

        return new Point(pixelX, pixelZ);
    }

    /**
     * Writes the tiles to DATA_FOLDER/height as height_sector_sx_sy.png and returns only after
     * every task has ended.
     */
    public static void splitAndScaleHeightMap(BufferedImage source) {
        int originalWidth = source.getWidth();
        int originalHeight = source.getHeight();

        // Integer division: a 3000-pixel source gives 30-pixel tiles, matching SECTOR_IMAGE_SIZE.
        // A 3050-pixel source also gives 30, and its last 50 columns are never written.
        int tileWidth = originalWidth / SECTORS_PER_WORLD_EDGE;
        int tileHeight = originalHeight / SECTORS_PER_WORLD_EDGE;

        String outputFolder = MapLoader.DATA_FOLDER + "/height";

        new File(outputFolder).mkdirs();

        ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        System.out.println("Splitting and scaling image using a maximum of " + THREAD_POOL_SIZE + " threads.");

        List<Future<?>> tasks = new ArrayList<>();

        for (int sx = 0; sx < SECTORS_PER_WORLD_EDGE; sx++) {
            for (int sy = 0; sy < SECTORS_PER_WORLD_EDGE; sy++) {
                final int currentSx = sx;
                final int currentSy = sy;

                Runnable task = () -> {
                    int x = currentSx * tileWidth;
                    int y = currentSy * tileHeight;
                    // getSubimage returns a view sharing the source raster, so no pixels are
                    // copied before the write.
                    BufferedImage sub = source.getSubimage(x, y, tileWidth, tileHeight);

                    File output = new File(outputFolder,
                            String.format("height_sector_%d_%d.png", currentSx, currentSy));

                    // An existing tile file is left untouched, so a changed source does not update
                    // tiles already on disk.
                    if(!output.exists()) {
                        try {
                            ImageIO.write(sub, "png", output);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                };

                tasks.add(executor.submit(task));
            }
        }

        // Waiting on each Future blocks until all 10000 tasks finish. A failed task is printed,
        // and the others still run.
        for (Future<?> task : tasks) {
            try {
                task.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        executor.shutdown();
        try {
            // Long.MAX_VALUE nanoseconds is about 292 years, so this waits indefinitely; the tasks
            // have already finished by this point.
            if (!executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }

        System.out.println("Image splitting and scaling complete.");
    }

    /**
     * Writes sector_sx_sy.png files into DATA_FOLDER/tiles, the names getSectorImage reads, using
     * the same cutting rules as splitAndScaleHeightMap.
     */
    public static void splitAndScaleMap(BufferedImage source) {
        int originalWidth = source.getWidth();
        int originalHeight = source.getHeight();

        int tileWidth = originalWidth / SECTORS_PER_WORLD_EDGE;
        int tileHeight = originalHeight / SECTORS_PER_WORLD_EDGE;

        String outputFolder = MapLoader.DATA_FOLDER + "/tiles";

        new File(outputFolder).mkdirs();

        ExecutorService executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        System.out.println("Splitting and scaling image using a maximum of " + THREAD_POOL_SIZE + " threads.");

        List<Future<?>> tasks = new ArrayList<>();

        for (int sx = 0; sx < SECTORS_PER_WORLD_EDGE; sx++) {
            for (int sy = 0; sy < SECTORS_PER_WORLD_EDGE; sy++) {
                final int currentSx = sx;
                final int currentSy = sy;

                Runnable task = () -> {
                    int x = currentSx * tileWidth;
                    int y = currentSy * tileHeight;
                    BufferedImage sub = source.getSubimage(x, y, tileWidth, tileHeight);

                    File output = new File(outputFolder,
                            String.format("sector_%d_%d.png", currentSx, currentSy));

                    if(!output.exists()) {
                        try {
                            ImageIO.write(sub, "png", output);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                };

                tasks.add(executor.submit(task));
            }
        }

        // Attendre la fin de toutes les tâches
        for (Future<?> task : tasks) {
            try {
                task.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        executor.shutdown();
        try {
            if (!executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }

        System.out.println("Image splitting and scaling complete.");
    }
}
