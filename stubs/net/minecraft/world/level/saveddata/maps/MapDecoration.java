// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration {
    // In vanilla's order, whose position is the icon byte stored on maps
    public enum Type {
        PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X;

        public byte m_77803_() { return (byte) ordinal(); }
    }
}
