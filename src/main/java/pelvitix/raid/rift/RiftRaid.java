/*
 * Runs one rift raid on the server as a tick-driven state machine; the second constructor and save
 * read and write the same NBT keys so a raid survives a reload. The first tick opens the rift
 * entity. Every later tick checks the time limit and the player-absence counter, then prunes its
 * raiders, and once none remain it counts down to the next wave or stops after the last one.
 * Entities are kept only as UUIDs and looked up in the level each time.
 */
package pelvitix.raid.rift;

import pelvitix.init.ModEntities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * A rift opened by a rune: a rift entity stands at the centre and lets out waves of monsters.
 * Each wave comes once the previous one is dead and a short pause has passed; when the last wave
 * is beaten the rift closes. The raid also ends when no player has been near it for a minute or
 * when it has lasted too long.
 */
public class RiftRaid {
    private static final int WAVES = 3;
    private static final int WAVE_COOLDOWN = 100;
    /**
     * Counts every tick since start, pauses included; at 20 ticks per second 48000 is forty
     * minutes.
     */
    private static final int MAX_TICKS = 48000;
    private static final int ABANDON_TICKS = 1200;
    /**
     * Squared radius of 96 blocks (9216), compared with the result of m_20275_ in playerNearby.
     */
    private static final double PLAYER_RANGE_SQR = 96.0D * 96.0D;
    private static final List<Supplier<? extends EntityType<? extends Mob>>> MONSTERS = List.of(ModEntities.DROWNED, ModEntities.WRAITH, ModEntities.HARPY);

    private final int id;
    private final ServerLevel level;
    private final BlockPos center;
    /**
     * UUIDs of the current wave's monsters. The set is empty between waves, and only then does the
     * cooldown run.
     */
    private final Set<UUID> raiders = new HashSet<>();
    @Nullable
    private UUID rift;
    private boolean started;
    private boolean stopped;
    private int ticksActive;
    private int wavesSpawned;
    /**
     * Starts full, so after the rift opens the first wave spawns on the 100th tick, when
     * --cooldown reaches 0.
     */
    private int cooldown = WAVE_COOLDOWN;
    /**
     * Not saved, so a loaded raid starts counting absence from zero.
     */
    private int ticksWithoutPlayers;

    public RiftRaid(int id, ServerLevel level, BlockPos center) {
        this.id = id;
        this.level = level;
        this.center = center;
    }

    /**
     * Must stay in step with save: every key read here is written there.
     */
    public RiftRaid(ServerLevel level, CompoundTag tag) {
        this.level = level;
        this.id = tag.m_128451_("Id");
        this.center = new BlockPos(tag.m_128451_("CX"), tag.m_128451_("CY"), tag.m_128451_("CZ"));
        this.started = tag.m_128471_("Started");
        this.stopped = tag.m_128471_("Stopped");
        this.ticksActive = tag.m_128451_("TicksActive");
        this.wavesSpawned = tag.m_128451_("Waves");
        this.cooldown = tag.m_128451_("Cooldown");
        // Rift is optional because save leaves it out once stop has cleared it.
        if (tag.m_128403_("Rift")) {
            this.rift = tag.m_128342_("Rift");
        }
        ListTag list = tag.m_128437_("Raiders", 11);
        for (int i = 0; i < list.size(); i++) {
            this.raiders.add(NbtUtils.m_129233_(list.get(i)));
        }
    }

    public int getId() {
        return id;
    }

    public BlockPos getCenter() {
        return center;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    // A raid counts until it stops, so a second rune used near it joins it instead of opening another.
    public boolean isActive() {
        return !stopped;
    }

    public void tick() {
        if (stopped) return;
        // Started is saved, so a reloaded raid does not open a second rift.
        if (!started) {
            started = true;
            openRift();
        }
        // Pre-increment means the raid stops on its 48000th tick.
        if (++ticksActive >= MAX_TICKS) {
            stop();
            return;
        }
        // One tick with a player in range resets the count, so only 1200 consecutive empty ticks
        // end the raid.
        ticksWithoutPlayers = playerNearby() ? 0 : ticksWithoutPlayers + 1;
        if (ticksWithoutPlayers >= ABANDON_TICKS) {
            stop();
            return;
        }

        // A UUID is dropped when m_8791_ returns null or m_6084_ is false, so every such monster
        // counts as beaten.
        raiders.removeIf(uuid -> {
            Entity raider = level.m_8791_(uuid);
            return raider == null || !raider.m_6084_();
        });
        if (!raiders.isEmpty()) return;
        // Checked only once the set is empty, so the rift closes after the third wave is cleared,
        // not when it spawns.
        if (wavesSpawned >= WAVES) {
            stop();
            return;
        }
        // The counter is reset to 100 after each wave, so the next wave comes on the 100th tick
        // after the last raider is gone.
        if (--cooldown <= 0) {
            spawnWave();
            wavesSpawned++;
            cooldown = WAVE_COOLDOWN;
        }
    }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128405_("Id", id);
        tag.m_128405_("CX", center.m_123341_());
        tag.m_128405_("CY", center.m_123342_());
        tag.m_128405_("CZ", center.m_123343_());
        tag.m_128379_("Started", started);
        tag.m_128379_("Stopped", stopped);
        tag.m_128405_("TicksActive", ticksActive);
        tag.m_128405_("Waves", wavesSpawned);
        tag.m_128405_("Cooldown", cooldown);
        if (rift != null) {
            tag.m_128362_("Rift", rift);
        }
        ListTag list = new ListTag();
        for (UUID uuid : raiders) {
            list.add(NbtUtils.m_129226_(uuid));
        }
        tag.m_128365_("Raiders", list);
        return tag;
    }

    /**
     * If m_20615_ returns null the raid still runs with rift null, and stop then has nothing to
     * remove.
     */
    private void openRift() {
        Entity entity = ModEntities.RIFT.get().m_20615_(level);
        if (entity == null) return;
        entity.m_6034_(center.m_123341_() + 0.5D, center.m_123342_() + 1.0D, center.m_123343_() + 0.5D);
        level.m_7967_(entity);
        rift = entity.m_20148_();
    }

    /**
     * Only marks the raid stopped and discards the rift; spawned monsters stay in the world.
     */
    private void stop() {
        stopped = true;
        if (rift != null) {
            Entity entity = level.m_8791_(rift);
            if (entity != null) {
                entity.m_146870_();
            }
            rift = null;
        }
    }

    // Each wave is larger: 3, 5, then 7 monsters, set on the ground around the rift.
    private void spawnWave() {
        RandomSource random = level.m_213780_();
        // tick increments wavesSpawned only after this returns, so the first call sees 0.
        int count = 3 + wavesSpawned * 2;
        for (int i = 0; i < count; i++) {
            Mob mob = MONSTERS.get(random.m_188503_(MONSTERS.size())).get().m_20615_(level);
            // A null mob is skipped, so a wave can be smaller than count; the wave is still
            // counted even if nothing spawned.
            if (mob == null) continue;
            int x = center.m_123341_() + random.m_188503_(9) - 4;
            int z = center.m_123343_() + random.m_188503_(9) - 4;
            // Height is taken from the heightmap at that column, so monsters stand on the surface
            // rather than at center's y.
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            mob.m_6034_(x + 0.5D, y, z + 0.5D);
            mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.EVENT, null, null);
            mob.m_21530_();
            level.m_7967_(mob);
            raiders.add(mob.m_20148_());
        }
    }

    private boolean playerNearby() {
        for (Player player : level.m_6907_()) {
            if (player.m_20275_(center.m_123341_() + 0.5D, center.m_123342_(), center.m_123343_() + 0.5D) < PLAYER_RANGE_SQR) {
                return true;
            }
        }
        return false;
    }
}
