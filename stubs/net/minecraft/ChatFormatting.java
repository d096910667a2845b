// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    BLACK('0', 0x000000), DARK_BLUE('1', 0x0000AA), DARK_GREEN('2', 0x00AA00), DARK_AQUA('3', 0x00AAAA),
    DARK_RED('4', 0xAA0000), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555), BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null), ITALIC('o', null),
    RESET('r', null);

    private final char code;
    private final Integer color;
    private final String name;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
        this.name = name().toLowerCase(Locale.ROOT);
    }

    public String m_126666_() { return name; }
    public boolean m_126664_() { return color != null; }
    public boolean m_126661_() { return color == null && this != RESET; }
    public Integer m_126665_() { return color; }

    public static ChatFormatting m_126657_(String name) {
        if (name == null) return null;
        // This matches the lowercased name exactly, so "dark_red" finds DARK_RED but "darkred"
        // gives null. Minecraft strips non-letters from both names first, so both find it.
        for (ChatFormatting f : values()) if (f.name.equals(name.toLowerCase(Locale.ROOT))) return f;
        return null;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
