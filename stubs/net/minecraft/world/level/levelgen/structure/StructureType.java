// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

// A registered structure kind: gives the codec that reads its structure JSON.
@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
