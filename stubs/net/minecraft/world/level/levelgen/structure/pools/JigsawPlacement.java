// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

public class JigsawPlacement {
    // addPieces: assembling a jigsaw structure from its pools is world generation, not rebuilt: no start is found.
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
                                                             Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos startPos,
                                                             boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
                                                             int maxDistanceFromCenter) {
        return Optional.empty();
    }
}
