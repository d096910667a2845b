// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13029_ = create(new ResourceLocation("sand"));
    public static final TagKey<Block> f_13061_ = create(new ResourceLocation("base_stone_overworld"));
    public static final TagKey<Block> f_144274_ = create(new ResourceLocation("dirt"));
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves")); // LEAVES

    /**
     * This is public here and takes a ResourceLocation; the game's version is private and takes a
     * name.
     */
    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256747_, id);
    }
}
