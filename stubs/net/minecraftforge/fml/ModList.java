// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import net.minecraftforge.forgespi.language.IModInfo;

// The mods are those declared by the META-INF/mods.toml files on the classpath (modId and version of
// each [[mods]] entry), plus any the launcher adds.
public class ModList {
    private static ModList instance;
    private static final Pattern ENTRY = Pattern.compile("^\\s*(modId|version)\\s*=\\s*\"([^\"]*)\"");

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        // The game and the loader are mods too.
        addMod("minecraft", "1.20.1");
        addMod("forge", "47.2.0");
        try {
            Enumeration<URL> tomls = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                try (InputStream in = tomls.nextElement().openStream()) {
                    readToml(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void readToml(String text) {
        List<String[]> entries = new ArrayList<>();
        for (String line : text.split("\\R")) {
            if (line.trim().startsWith("[[")) {
                entries.add(line.trim().equals("[[mods]]") ? new String[2] : null);
                continue;
            }
            Matcher m = ENTRY.matcher(line);
            String[] cur = entries.isEmpty() ? null : entries.get(entries.size() - 1);
            if (cur != null && m.find()) cur[m.group(1).equals("modId") ? 0 : 1] = m.group(2);
        }
        for (String[] e : entries) {
            if (e != null && e[0] != null) addMod(e[0], e[1] == null || e[1].startsWith("${") ? "0.0NONE" : e[1]);
        }
    }

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    // For the launcher and the loader: declares a mod (no-op when it is already known).
    public ModContainer addMod(String modId, String version) {
        ArtifactVersion v = new DefaultArtifactVersion(version);
        return mods.computeIfAbsent(modId, id -> new ModContainer(new IModInfo() {
            public String getModId() {
                return id;
            }

            public ArtifactVersion getVersion() {
                return v;
            }
        }));
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }
}
