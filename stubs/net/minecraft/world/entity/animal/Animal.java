// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;

public abstract class Animal extends AgeableMob {
    private static final TagKey<Block> ANIMALS_SPAWNABLE_ON = BlockTags.create(new ResourceLocation("animals_spawnable_on"));

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    @Override public int m_213860_() { return 1 + f_19796_.m_188503_(3); }

    // The block below must be one animals spawn on (#minecraft:animals_spawnable_on); the game also wants enough
    // light, which the stand-in keeps none of.
    public static boolean m_218104_(EntityType<? extends Animal> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_8055_(pos.m_7495_()).m_204336_(ANIMALS_SPAWNABLE_ON);
    }
}
