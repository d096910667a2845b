/*
 * Generates a herbalist's house by laying jigsaw pieces out from one template pool. An instance is
 * built by CODEC from the structure JSON's settings. Each generation attempt looks up the pool in
 * the context's registries and starts jigsaw placement at the surface with a shallow depth and
 * short reach. The type method ties the structure to ModStructures.HERBALIST_HOUSE.
 */
package pelvitix.world;

import com.mojang.serialization.Codec;

import pelvitix.init.ModStructures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * A herbalist's house: a jigsaw structure grown from the pool witcherworld:herbalist_house/start_pool. Its structure JSON
 * gives only the biomes, step and terrain adaptation.
 */
public class HerbalistHouse extends Structure {
    public static final Codec<HerbalistHouse> CODEC = Structure.m_226607_(HerbalistHouse::new);
    /**
     * The key's namespace and path have to match the template pool's id in the data pack for the
     * lookup below to find it.
     */
    private static final ResourceKey<StructureTemplatePool> START_POOL = ResourceKey.m_135785_(Registries.f_256948_, new ResourceLocation("witcherworld", "herbalist_house/start_pool"));
    /**
     * Depth 2 keeps the house to its start piece and two steps of attached pieces.
     */
    private static final int SIZE = 2;
    /**
     * 40 blocks, two and a half chunks, from the start.
     */
    private static final int MAX_DISTANCE_FROM_CENTER = 40;

    public HerbalistHouse(Structure.StructureSettings settings) {
        super(settings);
    }

    public Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        // Projected to the surface at the chunk's first column
        BlockPos startPos = context.chunkPos().m_45615_();
        // Looked up on every call through the context rather than kept in a field.
        Holder<StructureTemplatePool> startPool = context.registryAccess().m_175515_(Registries.f_256948_).m_246971_(START_POOL);
        return JigsawPlacement.m_227238_(context, startPool, Optional.empty(), SIZE, startPos, false, Optional.of(Heightmap.Types.WORLD_SURFACE_WG), MAX_DISTANCE_FROM_CENTER);
    }

    public StructureType<?> m_213658_() {
        return ModStructures.HERBALIST_HOUSE.get();
    }
}
