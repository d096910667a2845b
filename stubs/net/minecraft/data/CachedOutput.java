// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.data;

import com.google.common.hash.HashCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

// Where data providers write their files.
public interface CachedOutput {
    // Writes every file as given, creating its folders.
    CachedOutput NO_CACHE = (path, data, hash) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void m_213871_(Path path, byte[] data, HashCode hash) throws IOException;
}
