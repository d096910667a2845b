// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void m_142549_(NarratedElementType type, NarrationThunk<?> contents);

    default void m_169146_(NarratedElementType type, Component contents) {
        m_142549_(type, NarrationThunk.m_169160_(contents));
    }

    default void m_169143_(NarratedElementType type, String contents) {
        m_142549_(type, NarrationThunk.m_169161_(contents));
    }
}
