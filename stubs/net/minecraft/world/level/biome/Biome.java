// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

// A biome registry value: its climate as the data pack gives it (effects, spawns and features of the game's JSON
// are read past). Biomes are told apart by their registry key (Holder).
public record Biome(boolean hasPrecipitation, float temperature, float downfall) {
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(Biome::hasPrecipitation),
            Codec.FLOAT.fieldOf("temperature").forGetter(Biome::temperature),
            Codec.FLOAT.fieldOf("downfall").forGetter(Biome::downfall)).apply(i, Biome::new));
}
