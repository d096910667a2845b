// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String m_61708_() { return name; }

    public abstract Collection<T> m_6908_();

    public String m_6940_(T value) { return value.toString().toLowerCase(java.util.Locale.ROOT); }

    @Override
    public String toString() { return name; }
}
