// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

// The last map id handed out ("idcounts")
public class MapIndex extends SavedData {
    private int lastMapId = -1;

    public int m_164774_() {
        lastMapId++;
        m_77762_();
        return lastMapId;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("map", lastMapId);
        return tag;
    }
}
