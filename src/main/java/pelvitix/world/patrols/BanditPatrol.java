package pelvitix.world.patrols;

import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.init.ModEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Bandit patrols, in the way vanilla pillager patrols come: each level counts down 12000 to 13199
 * ticks; then, by day from the fifth day on and one time in five, a group of bandits spawns 24 to 47
 * blocks from a random player, each one where the bandit spawn rules allow.
 */
public class BanditPatrol {
    // WitcherWorld.onLevelTick calls tick once every fourth level tick
    private static final int TICK_INTERVAL = 4;
    private static final Map<ResourceKey<Level>, Integer> nextTick = new HashMap<>();

    /**
     * Returns the number of bandits spawned.
     */
    public static int tick(ServerLevel level, boolean spawnEnemies) {
        if (!spawnEnemies || !level.m_46469_().m_46207_(GameRules.f_46124_)) {
            return 0;
        }
        RandomSource random = level.m_213780_();
        int countdown = nextTick.getOrDefault(level.m_46472_(), 0) - 1;
        if (countdown > 0) {
            nextTick.put(level.m_46472_(), countdown);
            return 0;
        }
        nextTick.put(level.m_46472_(), countdown + (12000 + random.m_188503_(1200)) / TICK_INTERVAL);

        if (level.m_46468_() / 24000L < 5L || !level.m_46461_() || random.m_188503_(5) != 0) {
            return 0;
        }
        int playerCount = level.m_6907_().size();
        if (playerCount < 1) {
            return 0;
        }
        ServerPlayer player = level.m_6907_().get(random.m_188503_(playerCount));
        if (player.m_5833_()) {
            return 0;
        }

        int dx = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
        int dz = (24 + random.m_188503_(24)) * (random.m_188499_() ? -1 : 1);
        BlockPos.MutableBlockPos pos = player.m_20183_().m_122032_().m_122184_(dx, 0, dz);
        // A leader and one to three followers
        int groupSize = 2 + random.m_188503_(3);
        int spawned = 0;
        for (int i = 0; i < groupSize; i++) {
            pos.m_142448_(level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).m_123342_());
            if (spawnBandit(level, pos, random)) {
                spawned++;
            } else if (i == 0) {
                // No patrol where its first member cannot stand
                break;
            }
            pos.m_122184_(random.m_188503_(5) - random.m_188503_(5), 0, random.m_188503_(5) - random.m_188503_(5));
        }
        return spawned;
    }

    private static boolean spawnBandit(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockState state = level.m_8055_(pos);
        if (!NaturalSpawner.m_47056_(level, pos, state, state.m_60819_(), ModEntities.BANDIT.get())) {
            return false;
        }
        if (!BanditEntity.checkBanditSpawnRules(ModEntities.BANDIT.get(), level, MobSpawnType.PATROL, pos, random)) {
            return false;
        }
        BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(level);
        if (bandit == null) {
            return false;
        }
        bandit.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        bandit.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
        level.m_47205_(bandit);
        return true;
    }
}
