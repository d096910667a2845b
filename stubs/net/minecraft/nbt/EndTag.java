// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;

public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }

    @Override public void m_6434_(DataOutput out) { }
    @Override public byte m_7060_() { return 0; }
    @Override public Tag m_6426_() { return this; }
    @Override public String m_7916_() { return "END"; }
    @Override public String toString() { return m_7916_(); }
}
