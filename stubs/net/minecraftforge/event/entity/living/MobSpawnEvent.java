// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobSpawnEvent extends LivingEvent {
    private final ServerLevelAccessor level;

    public MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
        super(mob);
        this.level = level;
    }

    @Override
    public Mob getEntity() { return (Mob) super.getEntity(); }

    public ServerLevelAccessor getLevel() { return level; }

    // Posted by spawners before a mob's finalizeSpawn runs; cancelling skips it.
    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final DifficultyInstance difficulty;
        private final MobSpawnType spawnType;
        @Nullable private final BaseSpawner spawner;

        /**
         * The spawn data and spawn tag are dropped, so this stub has no getters or setters for
         * them, unlike Forge's FinalizeSpawn, which keeps both for handlers to read and replace.
         */
        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag, @Nullable BaseSpawner spawner) {
            super(mob, level);
            this.difficulty = difficulty;
            this.spawnType = spawnType;
            this.spawner = spawner;
        }

        public DifficultyInstance getDifficulty() { return difficulty; }
        public MobSpawnType getSpawnType() { return spawnType; }
        @Nullable public BaseSpawner getSpawner() { return spawner; }
    }
}
