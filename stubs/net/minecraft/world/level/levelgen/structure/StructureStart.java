// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public class StructureStart {
    private final Structure structure;
    private final List<StructurePiece> pieces;

    public StructureStart(Structure structure, List<StructurePiece> pieces) {
        this.structure = structure;
        this.pieces = List.copyOf(pieces);
    }

    public Structure m_226861_() {
        return structure;
    }

    public List<StructurePiece> m_73602_() {
        return pieces;
    }

    // The box around all pieces, or null for a start without pieces.
    public BoundingBox m_73601_() {
        BoundingBox box = null;
        for (StructurePiece piece : pieces) box = box == null ? piece.m_73547_() : box.encapsulate(piece.m_73547_());
        return box;
    }
}
