// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    // Writes the payload (no id, no name).
    void m_6434_(DataOutput out) throws IOException;

    byte m_7060_();

    Tag m_6426_();

    // The text of a string tag; SNBT for the others.
    String m_7916_();
}
