// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.ChunkPos;

public abstract class StructurePiece {
    protected BoundingBox f_73383_;

    protected StructurePiece(BoundingBox boundingBox) {
        this.f_73383_ = boundingBox;
    }

    public BoundingBox m_73547_() {
        return f_73383_;
    }

    // isCloseToChunk: the box reaches within offset blocks of the chunk.
    public boolean m_73411_(ChunkPos chunkPos, int offset) {
        int x = chunkPos.m_45604_(), z = chunkPos.m_45605_();
        return f_73383_.intersects(x - offset, z - offset, x + 15 + offset, z + 15 + offset);
    }
}
