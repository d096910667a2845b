// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new HashMap<>();
    // Several mappings may share a key (Forge keeps a list per key).
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.m_84827_(keyCode, -1);
        ALL.put(name, this);
        MAP.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    // A key press: counts one click on every mapping bound to the key.
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) mapping.clickCount++;
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) mapping.isDown = down;
    }

    public static void m_90847_() {
        for (KeyMapping mapping : ALL.values()) {
            mapping.clickCount = 0;
            mapping.isDown = false;
        }
    }

    public boolean m_90857_() {
        return isDown;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    @Override
    public String toString() {
        return name + " (" + category + ")";
    }
}
