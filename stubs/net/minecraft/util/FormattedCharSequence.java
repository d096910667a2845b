// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

// Text laid out for drawing: feeds its characters, with their style, to a sink.
@FunctionalInterface
public interface FormattedCharSequence {

    boolean m_13731_(FormattedCharSink sink);

    static FormattedCharSequence m_13714_(String text, Style style) {
        return sink -> {
            for (int i = 0, index = 0; i < text.length(); index++) {
                int codePoint = text.codePointAt(i);
                if (!sink.m_6411_(index, style, codePoint)) return false;
                i += Character.charCount(codePoint);
            }
            return true;
        };
    }
}
