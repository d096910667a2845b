/*
 * Finds, unpacks and reads the map data kept on disk under data/witcher_map/<mod version>, and
 * turns the bundled map and paths images into textures. findAndUnzip accepts an existing version
 * folder or extracts a bundled ZIP, and it reports true when the data still has to be produced.
 * copyImageToDataFolder produces that data from the bundled PNGs: it writes sector and height
 * tiles through MapManager and initialises HeightmapNormalizer. Sector tiles are read lazily into
 * two shared concurrent caches, which the release methods and SectorCacheManager evict. The full
 * map and paths images are kept after their first read, while the height and border images are
 * read again on every call.
 */
package pelvitix.test.map;

import com.mojang.blaze3d.platform.NativeImage;

import pelvitix.WitcherWorld;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

public class MapLoader {
    public static final String BASE_PATH = "data/";
    public static final String MODULE_ROOT = BASE_PATH + "witcher_map/";
    /**
     * This is read from the "witcherworld" mod container when the class initialises, and
     * Optional.get throws if that container is absent. A new mod version therefore gives a new
     * data folder and a new ZIP name.
     */
    public static final String DATA_VERSION = ModList.get().getModContainerById("witcherworld").get().getModInfo().getVersion().toString();
    /**
     * For a version string v this is data/witcher_map/v, relative to the process working
     * directory.
     */
    public static final String DATA_FOLDER = String.format("%s%s", MODULE_ROOT, DATA_VERSION);
    public static final String ZIP_FOLDER = String.format("assets/%s/textures/map/%s.zip", "witcherworld", DATA_VERSION);

    public static final String MAP_TEXTURE = String.format("assets/%s/textures/map.png", "witcherworld");
    public static final String PATHS_TEXTURE = String.format("assets/%s/textures/paths.png", "witcherworld");

    /**
     * Keys are tile file names such as "sector_3_4.png". SectorCacheManager parses the numbers
     * back out of these keys, so both must use the same format.
     */
    public static ConcurrentHashMap<String, BufferedImage> cache = new ConcurrentHashMap<>();
    /**
     * Keys follow the form "height_sector_3_4.png", which SectorCacheManager parses with its
     * height prefix.
     */
    public static ConcurrentHashMap<String, BufferedImage> heightCache = new ConcurrentHashMap<>();
    /**
     * Filled by getImage on its first successful read and never cleared in this class.
     */
    public static BufferedImage mapImage;
    public static BufferedImage pathsImage;
    /**
     * Set only by load, so it stays null until load succeeds.
     */
    private static ResourceLocation texture;
    private static NativeImage nativeImage;
    private static ResourceLocation pathsTexture;
    private static NativeImage pathsNativeImage;

    /**
     * Reads DATA_FOLDER/tiles/sector_sx_sz.png once and keeps it in the cache. A missing file or a
     * read error makes the function return null. ConcurrentHashMap records no mapping for a null
     * result, so that sector is tried again on every call and the caller gets null.
     */
    public static BufferedImage getSectorImage(int sx, int sz) {
        String name = String.format("sector_%d_%d.png", sx, sz);
        return cache.computeIfAbsent(name, key -> {
            try {
                File f = new File(DATA_FOLDER + "/tiles/" + key);
                if(!f.exists()) return null;
                return ImageIO.read(f);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        });
    }

    /**
     * Returns false when the version folder already exists or extraction finished. Returns true
     * when no ZIP is bundled or extraction failed.
     */
    public static boolean findAndUnzip() {
        Path destPath = Paths.get(MODULE_ROOT);
        Path versionPath = Paths.get(DATA_FOLDER);

        // An existing version folder is taken as complete; nothing inside it is checked.
        if (Files.exists(versionPath)) {
            return false;
        }

        new File(MODULE_ROOT).mkdirs();

        System.out.println("Searching for ZIP resource in classpath: " + ZIP_FOLDER);

        try {
            URL zipUrl = MapLoader.class.getClassLoader().getResource(ZIP_FOLDER);

            if (zipUrl == null) {
                System.out.println("Error! ZIP resource not found in the classpath: " + ZIP_FOLDER);
                return true; // No bundled ZIP, the map data has to be generated
            }

            // The resource may sit inside the mod jar, so it is copied to a temporary file first,
            // because ZipFile opens only a file on disk.
            Path tempZip = Files.createTempFile("maploader", ".zip");
            tempZip.toFile().deleteOnExit();
            try (InputStream is = zipUrl.openStream()) {
                Files.copy(is, tempZip, StandardCopyOption.REPLACE_EXISTING);
            }

            System.out.println("ZIP resource found. Starting decompression...");

            try (ZipFile zipFile = new ZipFile(tempZip.toFile(), Charset.forName("CP850"))) {
                Files.createDirectories(destPath);

                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String originalName = entry.getName();
                    // Entries resolve against MODULE_ROOT, not DATA_FOLDER. The archive must
                    // therefore hold the version folder itself for the check above to find it on
                    // the next start.
                    Path newFilePath = destPath.resolve(originalName);

                    // A name such as "../x" normalises outside MODULE_ROOT. The exception ends the
                    // loop, files already written stay in place, and the catch below returns true.
                    if (!newFilePath.normalize().startsWith(destPath.normalize())) {
                        throw new IOException("Malicious ZIP entry: " + originalName);
                    }

                    if (entry.isDirectory()) {
                        Files.createDirectories(newFilePath);
                    } else {
                        // Parent folders are created for each file because the archive need not
                        // list a directory entry before its files.
                        Files.createDirectories(newFilePath.getParent());
                        try (InputStream is = zipFile.getInputStream(entry);
                             OutputStream os = Files.newOutputStream(newFilePath)) {
                            is.transferTo(os);
                        }
                    }
                }
            }
            System.out.println("Decompression successfully completed!");

        } catch (IOException e) {
            System.err.println("An error occurred during decompression: " + e.getMessage());
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * This only forgets the image; the next getSectorImage call for the sector reads the file
     * again.
     */
    public static void releaseSectorImage(int sectorX, int sectorZ) {
        String key = String.format("sector_%d_%d.png", sectorX, sectorZ);
        cache.remove(key);
    }

    /**
     * Not cached: each call decodes the whole height map from disk.
     */
    public static BufferedImage getHeightImage() {
        try {
            File f = new File(DATA_FOLDER + "/height/height_map.png");
            if(!f.exists()) return null;
            return ImageIO.read(f);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A missing file returns null and leaves mapImage unset, so later calls look for the file
     * again.
     */
    public static BufferedImage getImage() {
        if(mapImage == null) {
            try {
                File f = new File(DATA_FOLDER + "/map.png");
                if(!f.exists()) return null;
                mapImage = ImageIO.read(f);
                return mapImage;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return mapImage;
    }

    public static BufferedImage getPathsImage() {
        if(pathsImage == null) {
            try {
                File f = new File(DATA_FOLDER + "/paths.png");
                if(!f.exists()) return null;
                pathsImage = ImageIO.read(f);
                return pathsImage;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return pathsImage;
    }

    public static BufferedImage getBorderImage() {
        try {
            File f = new File(DATA_FOLDER + "/borders/border_map.png");
            if(!f.exists()) return null;
            return ImageIO.read(f);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same caching rules as getSectorImage, reading from DATA_FOLDER/height with keys
     * prefixed "height_sector_".
     */
    public static BufferedImage getSectorHeight(int sx, int sz) {
        String name = String.format("height_sector_%d_%d.png", sx, sz);
        return heightCache.computeIfAbsent(name, key -> {
            try {
                File f = new File(DATA_FOLDER + "/height/" + key);
                if(!f.exists()) return null;
                return ImageIO.read(f);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        });
    }

    public static void releaseHeightImage(int sectorX, int sectorZ) {
        String key = String.format("height_sector_%d_%d.png", sectorX, sectorZ);
        heightCache.remove(key);
    }

    /**
     * Writes map.png and paths.png, cuts the map into tiles, then makes or reuses the height map,
     * cuts it and initialises HeightmapNormalizer from it. The height map is derived from map, so
     * the map must be read first.
     */
    public static void copyImageToDataFolder() {
        try {
            URL resource = MapLoader.class.getClassLoader().getResource(MAP_TEXTURE);
            BufferedImage map = ImageIO.read(resource);

            URL pathsResource = MapLoader.class.getClassLoader().getResource(PATHS_TEXTURE);
            BufferedImage paths = ImageIO.read(pathsResource);

            // The null map is only logged here. ImageIO.write then throws for it, and the catch
            // ends the method before any later step runs.
            if(map == null) WitcherWorld.LOGGER.error("No Map Found");

            new File(BASE_PATH).mkdirs();

            new File(MODULE_ROOT).mkdirs();
            new File(DATA_FOLDER).mkdirs();

            File output = new File(DATA_FOLDER + "/map.png");
            ImageIO.write(map, "png", output);

            File pathsOutput = new File(DATA_FOLDER + "/paths.png");
            ImageIO.write(paths, "png", pathsOutput);

            // Tile files that already exist are kept, so a second run only fills in missing tiles.
            MapManager.splitAndScaleMap(map);
            BufferedImage blurred;
            File heightOutput = new File(DATA_FOLDER + "/height/height_map.png");
            // An existing height map is reused, so the generation with argument 5 runs once per
            // data folder.
            if(!heightOutput.exists()) {
                blurred = HeightmapGenerator.createInterpolatedDataMap(map, 5);
                new File(heightOutput.toURI()).mkdirs();
                ImageIO.write(blurred, "png", heightOutput);
            } else {
                blurred = getHeightImage();
            }
            MapManager.splitAndScaleHeightMap(blurred);
            HeightmapNormalizer.initializeFromImage(blurred);
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Failed to write: " + MODULE_ROOT + DATA_VERSION, e);
        }
    }

    /**
     * Reads witcherworld:textures/map.png and textures/paths.png as streams and decodes each into
     * an RGBA NativeImage. Each image is wrapped in a DynamicTexture and passed with a fixed name
     * to the texture call, whose returned ResourceLocation is stored. If an exception occurs,
     * fields not yet set keep their old values, so a failure in the paths half keeps the map
     * results.
     */
    public static void load() {
        try {
            ResourceLocation mapImage = new ResourceLocation("witcherworld", "textures/map.png");
            InputStream stream = Minecraft.m_91087_().m_91098_().m_213713_(mapImage).get().m_215507_();
            nativeImage = NativeImage.m_85048_(NativeImage.Format.RGBA, stream);
            DynamicTexture dynamicTexture = new DynamicTexture(nativeImage);
            texture = Minecraft.m_91087_().m_91097_().m_118490_("witcher_world_map", dynamicTexture);

            ResourceLocation pathsmapImage = new ResourceLocation("witcherworld", "textures/paths.png");
            InputStream pathsstream = Minecraft.m_91087_().m_91098_().m_213713_(pathsmapImage).get().m_215507_();
            pathsNativeImage = NativeImage.m_85048_(NativeImage.Format.RGBA, pathsstream);
            DynamicTexture pathsdynamicTexture = new DynamicTexture(pathsNativeImage);
            pathsTexture = Minecraft.m_91087_().m_91097_().m_118490_("witcher_world_paths_map", pathsdynamicTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ResourceLocation getTexture() {
        return texture;
    }

    public static NativeImage getNativeImage() {
        return nativeImage;
    }

    public static ResourceLocation getPathsTexture() {
        return pathsTexture;
    }

    public static NativeImage getPathsNativeImage() {
        return pathsNativeImage;
    }
}
