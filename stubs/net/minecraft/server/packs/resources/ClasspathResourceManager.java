// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.packs.resources;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import org.slf4j.Logger;

// The resources of one pack type (assets/ or data/) found on the classpath, in directories or jars;
// the first classpath entry holding a file wins. Stands in for the game's pack stack.
public class ClasspathResourceManager implements ResourceManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final String root;
    private final ClassLoader loader;

    public ClasspathResourceManager(PackType type, ClassLoader loader) {
        this.root = type.m_10305_();
        this.loader = loader;
    }

    public ClasspathResourceManager(PackType type) {
        this(type, ClasspathResourceManager.class.getClassLoader());
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation id) {
        // Only the first classpath match is returned, and in listing below the first root to hold
        // an id keeps it; the game's manager instead takes each file from the highest pack that
        // has it.
        return Optional.ofNullable(loader.getResource(root + "/" + id.m_135827_() + "/" + id.m_135815_())).map(Resource::new);
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        for (Path base : roots()) {
            try (Stream<Path> namespaces = Files.list(base)) {
                for (Path nsDir : namespaces.filter(Files::isDirectory).toList()) {
                    String namespace = nsDir.getFileName().toString().replace("/", "");
                    Path dir = nsDir.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            String path = nsDir.relativize(file).toString().replace('\\', '/');
                            try {
                                ResourceLocation id = new ResourceLocation(namespace, path);
                                if (filter.test(id)) found.putIfAbsent(id, new Resource(file.toUri().toURL()));
                            } catch (RuntimeException e) {
                                LOGGER.warn("Invalid path in pack: {}:{}, ignoring", namespace, path);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    private List<Path> roots() {
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(loader.getResources(root))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                roots.add(Path.of(uri));
            }
            return roots;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
