// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

// Collects the pieces a structure's generation stub lays out.
public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public List<StructurePiece> build() {
        return List.copyOf(pieces);
    }
}
