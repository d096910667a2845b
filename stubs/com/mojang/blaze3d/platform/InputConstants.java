// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    // Keys currently held, as GLFW key codes; set by whoever feeds input (launcher, tests).
    private static final Set<Integer> DOWN = new HashSet<>();

    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    public static boolean m_84830_(long window, int keyCode) {
        return DOWN.contains(keyCode);
    }

    public static void setKeyDown(int keyCode, boolean down) {
        if (down) DOWN.add(keyCode);
        else DOWN.remove(keyCode);
    }

    public static final class Key {
        private final int value;

        Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key k && k.value == value;
        }

        @Override
        public int hashCode() {
            return value;
        }

        @Override
        public String toString() {
            return "key.keyboard." + value;
        }
    }
}
