// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = new ComponentContents() {
        @Override public String getString() { return ""; }
        @Override public String toString() { return "empty"; }
    };

    // The text these contents stand for (plain name: this stand-in's own).
    String getString();
}
