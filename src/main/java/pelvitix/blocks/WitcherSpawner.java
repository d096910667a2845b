package pelvitix.blocks;

import pelvitix.init.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The witcher spawner's logic, as a vanilla spawner's: while a player is within 16 blocks it
 * spawns up to 4 of its mob every 200 to 800 ticks within 4 blocks, unless 6 are already close.
 * The mob is one of the mod's monsters, picked at random when the spawner is made and saved under
 * "SpawnEntity". Its mobs are posted as SPAWNER spawns with this spawner, so the level system can
 * tell them from vanilla spawner mobs.
 */
public class WitcherSpawner extends BaseSpawner {
    private static final List<ResourceLocation> MONSTERS = List.of(ModEntities.DROWNED.getId(), ModEntities.WRAITH.getId(),
            ModEntities.BANSHEE.getId(), ModEntities.NOONWRAITH.getId(), ModEntities.ARACHA.getId(), ModEntities.HARPY.getId(),
            ModEntities.KIKIMORE_WORKER.getId());
    private static final int MIN_DELAY = 200;
    private static final int MAX_DELAY = 800;
    private static final int SPAWN_COUNT = 4;
    private static final int MAX_NEARBY = 6;
    private static final int PLAYER_RANGE = 16;
    private static final int SPAWN_RANGE = 4;

    private ResourceLocation entityId = MONSTERS.get(RandomSource.m_216327_().m_188503_(MONSTERS.size()));
    private int spawnDelay = 20;
    private double spin;
    private double oSpin;
    @Nullable
    private Entity displayEntity;

    private boolean isNearPlayer(Level level, BlockPos pos) {
        return level.m_45924_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, PLAYER_RANGE);
    }

    private void delay(Level level) {
        this.spawnDelay = MIN_DELAY + level.f_46441_.m_188503_(MAX_DELAY - MIN_DELAY);
    }

    public void clientTick(Level level, BlockPos pos) {
        if (!this.isNearPlayer(level, pos)) return;
        this.oSpin = this.spin;
        this.spin = (this.spin + 1000.0F / (this.spawnDelay + 200.0F)) % 360.0D;
        if (this.spawnDelay > 0) this.spawnDelay--;
    }

    public void serverTick(ServerLevel level, BlockPos pos) {
        if (!this.isNearPlayer(level, pos)) return;
        if (this.spawnDelay > 0) {
            this.spawnDelay--;
            return;
        }
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(this.entityId);
        boolean spawned = false;
        for (int i = 0; type != null && i < SPAWN_COUNT; i++) {
            RandomSource random = level.f_46441_;
            double x = pos.m_123341_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5D;
            double y = pos.m_123342_() + random.m_188503_(3) - 1;
            double z = pos.m_123343_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5D;
            if (!level.m_45772_(type.m_20585_(x, y, z))) continue;
            int nearby = level.m_6443_(Entity.class, new AABB(pos).m_82400_(SPAWN_RANGE), e -> e.m_6095_() == type).size();
            if (nearby >= MAX_NEARBY) {
                this.delay(level);
                return;
            }
            if (!(type.m_20615_(level) instanceof Mob mob)) break;
            mob.m_7678_(x, y, z, random.m_188501_() * 360.0F, 0.0F);
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, level.m_6436_(pos), MobSpawnType.SPAWNER, null, null, this);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                mob.m_6518_(level, event.getDifficulty(), MobSpawnType.SPAWNER, null, null);
            }
            level.m_7967_(mob);
            spawned = true;
        }
        // Without a free spot nothing was spawned and the next tick tries again.
        if (spawned) this.delay(level);
    }

    /**
     * The mob shown turning inside the spawner, made once per spawner on the client.
     */
    @Nullable
    public Entity getOrCreateDisplayEntity(Level level) {
        if (this.displayEntity == null) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(this.entityId);
            if (type != null) this.displayEntity = type.m_20615_(level);
        }
        return this.displayEntity;
    }

    public double getSpin() {
        return this.spin;
    }

    public double getoSpin() {
        return this.oSpin;
    }

    @Override
    public void m_142523_(Level level, BlockPos pos, int eventId) {
        // This spawner's own ticks send no block events to the client.
    }

    public void load(CompoundTag tag) {
        if (tag.m_128441_("SpawnEntity")) {
            ResourceLocation id = new ResourceLocation(tag.m_128461_("SpawnEntity"));
            if (!id.equals(this.entityId)) this.displayEntity = null;
            this.entityId = id;
        }
        this.spawnDelay = tag.m_128451_("Delay");
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("SpawnEntity", this.entityId.toString());
        tag.m_128405_("Delay", this.spawnDelay);
        return tag;
    }
}
