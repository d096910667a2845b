// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

/**
 * Every block here gets bare default properties, and torch, stone_brick_wall, grindstone,
 * pointed_dripstone, grass_block, sand and gravel are plain Block, so unlike vanilla they lack
 * their own shapes, falling, spreading and other behaviour.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(props()));
    public static final Block f_50069_ = register("stone", new Block(props()));
    public static final Block f_50334_ = register("andesite", new Block(props()));
    public static final Block f_50440_ = register("grass_block", new Block(props()));
    public static final Block f_50493_ = register("dirt", new Block(props()));
    public static final Block f_50546_ = register("coarse_dirt", new Block(props()));
    public static final Block f_50652_ = register("cobblestone", new Block(props()));
    public static final Block f_50081_ = register("torch", new Block(props()));
    public static final Block f_50752_ = register("bedrock", new Block(props()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, props()));
    public static final Block f_49992_ = register("sand", new Block(props()));
    public static final Block f_49994_ = register("gravel", new Block(props()));
    public static final Block f_50062_ = register("sandstone", new Block(props()));
    public static final Block f_50127_ = register("snow_block", new Block(props()));
    public static final Block f_50222_ = register("stone_bricks", new Block(props()));
    public static final Block f_50194_ = register("stone_brick_stairs", new StairBlock(f_50222_.m_49966_(), props()));
    public static final Block f_50609_ = register("stone_brick_wall", new Block(props()));
    public static final Block f_50623_ = register("grindstone", new Block(props()));
    public static final Block f_152550_ = register("deepslate", new Block(props()));
    public static final Block f_152537_ = register("dripstone_block", new Block(props()));
    public static final Block f_152588_ = register("pointed_dripstone", new Block(props()));

    private static BlockBehaviour.Properties props() { return BlockBehaviour.Properties.m_284310_(); }

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.f_256975_, id, block); }
}
