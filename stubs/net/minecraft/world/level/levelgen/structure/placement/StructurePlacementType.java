// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

// A registered placement kind: gives the codec that reads its structure-set placement JSON.
@FunctionalInterface
public interface StructurePlacementType<SP extends StructurePlacement> {
    Codec<SP> codec();
}
