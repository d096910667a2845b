/*
 * Registers the codec of WitcherWorldChunkGenerator under the "witcherworld" namespace as a chunk
 * generator type named "witcher".
 */
package pelvitix.init;

import com.mojang.serialization.Codec;

import pelvitix.test.WitcherWorldChunkGenerator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ChunkGenRegistry
{
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GEN = DeferredRegister.create(Registries.f_256783_, "witcherworld");

    /**
     * The registered value is the generator's existing static CODEC, so "witcherworld:witcher" in
     * data resolves to it.
     */
    public static final RegistryObject<Codec<? extends ChunkGenerator>> WITCHER = CHUNK_GEN.register("witcher", () -> WitcherWorldChunkGenerator.CODEC);
}
