/*
 * Checks the weapon name file's lifecycle in one temporary folder: init writes the default names
 * when the file is missing, reads a hand-changed file back as written, and writes the defaults
 * again over an empty file, each time replacing the registeredNames map.
 */
package pelvitix.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeaponNamesJsonReaderTest {

    @Test
    void writesDefaultsWhenAbsentOrEmptyAndReadsAChangedFileAsWritten(@TempDir Path dir) throws Exception {
        FMLPaths.setGameDir(dir);
        File file = dir.resolve("WeaponNames.json").toFile();

        WeaponNamesJsonReader.init(file);
        assertTrue(file.exists());
        assertEquals(List.of("Edge of Time", "Sternum-Splitter"), WeaponNamesJsonReader.registeredNames.get("battleaxe"));
        // Both key lists are sorted, so the check holds whatever order the map keeps its keys in.
        assertEquals(List.of("silver_sword", "steel_sword", "dagger", "hammer", "battleaxe").stream().sorted().toList(),
                WeaponNamesJsonReader.registeredNames.keySet().stream().sorted().toList());

        Files.writeString(file.toPath(), "{\"dagger\": [\"Only One\"]}");
        WeaponNamesJsonReader.init(file);
        assertEquals(List.of("Only One"), WeaponNamesJsonReader.registeredNames.get("dagger"));
        // A single key shows that a read replaces the defaults instead of merging with them.
        assertEquals(1, WeaponNamesJsonReader.registeredNames.size());

        // An empty file, as a failed write leaves it, gets the defaults again.
        Files.writeString(file.toPath(), "");
        WeaponNamesJsonReader.init(file);
        assertEquals(List.of("Edge of Time", "Sternum-Splitter"), WeaponNamesJsonReader.registeredNames.get("battleaxe"));
    }
}
