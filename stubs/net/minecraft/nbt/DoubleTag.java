// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record DoubleTag(double value) implements NumericTag {
    public static DoubleTag m_128500_(double value) {
        return new DoubleTag(value);
    }

    @Override public void m_6434_(DataOutput out) throws IOException { out.writeDouble(value); }
    @Override public byte m_7060_() { return 6; }
    @Override public Tag m_6426_() { return this; }
    @Override public Number m_8103_() { return value; }
    @Override public String m_7916_() { return value + "d"; }
    @Override public String toString() { return m_7916_(); }
}
