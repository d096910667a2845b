/*
 * Checks mobs that arrive without the test spawning them directly: from a witcher spawner block, a
 * bandit patrol, a rift raid started by a rune, and also mob levels and natural spawn placement
 * rules. Each test changes shared world state such as blocks, time of day, creative mode or the
 * held item. It undoes that in finally and discards living entities in the area it used, so the
 * shared game stays as other tests expect.
 */
package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.blocks.TileWitcherMobSpawner;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.entities.mobs.bandits.BanditEntity;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.raid.rift.IRiftRaid;
import pelvitix.world.patrols.BanditPatrol;

// Mobs that come by themselves: from a witcher spawner, in a bandit patrol, in the waves of a rift raid.
// Blocks, time and every spawned entity are taken away afterwards.
class MobSpawningTest {

    @Test
    void theWitcherSpawnerSpawnsItsMobNearThePlayer() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        BlockPos pos = game.player.m_20183_().m_7918_(4, 0, 4);
        // The search box reaches 6 blocks around the spawner block; cleanup uses the same box.
        AABB around = new AABB(pos).m_82400_(6);
        // The player is in creative mode meanwhile, so that the mobs leave it be
        boolean creative = game.player.m_150110_().f_35937_;
        game.player.m_150110_().f_35937_ = true;
        try {
            level.m_46597_(pos, ModBlocks.WITCHER_SPAWNER.get().m_49966_());
            TileWitcherMobSpawner tile = (TileWitcherMobSpawner) level.m_7702_(pos);
            // The spawner's own saved SpawnEntity id gives the expected type, so the test does not
            // fix one mob kind.
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tile.getSpawner().save(new CompoundTag()).m_128461_("SpawnEntity")));
            // 25 ticks is the window in which at least one mob must appear.
            for (int i = 0; i < 25; i++) game.tick();
            List<Entity> spawned = level.m_6249_(game.player, around, e -> e.m_6095_() == type);
            assertFalse(spawned.isEmpty(), type.toString());
            for (Entity mob : spawned) {
                // Spawner mobs must carry a level of at least 1.
                assertTrue(mob.getPersistentData().m_128451_("entityLevel") >= 1);
                // Its kills still count as any other's
                assertFalse(mob.getPersistentData().m_128441_("entityFromSpawner"));
            }
        } finally {
            // The creative flag is restored to its saved value, not simply cleared.
            game.player.m_150110_().f_35937_ = creative;
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            // Discards every living entity near the spawner except game.player, which is passed as
            // the entity to exclude.
            level.m_6249_(game.player, around, e -> e instanceof LivingEntity).forEach(Entity::m_146870_);
        }
    }

    @Test
    void aMobTakesALevelNearTheNearestPlayersAndGrowsWithIt() {
        Main game = TestGame.get();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        // Created but not added yet, so its max health can be read before any level applies.
        LivingEntity drowner = ModEntities.DROWNED.get().m_20615_(game.player.m_9236_());
        drowner.m_6034_(game.player.m_20185_() + 3, game.player.m_20186_(), game.player.m_20189_());
        try {
            levels.setLevel(20, true);
            double health = drowner.m_21233_();
            game.player.m_9236_().m_7967_(drowner);
            // The level is read right after joining; with the player at 20 it must fall between 16
            // and 24, within 4 either way.
            int level = drowner.getPersistentData().m_128451_("entityLevel");
            assertTrue(level >= 16 && level <= 24, "level " + level);
            assertTrue(drowner.m_21233_() > health);
            // Health must equal the raised max health, so the mob starts full.
            assertEquals(drowner.m_21233_(), drowner.m_21223_());
        } finally {
            drowner.m_146870_();
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void wolvesSpawnOnGrassAndKikimoresOnSolidGroundButNeitherOnWater() {
        ServerLevel level = TestGame.get().server.m_129783_();
        // Far from the player's area so the test's blocks do not touch other tests' floors.
        BlockPos pos = new BlockPos(40, 0, 40);
        try {
            // Only the block under pos changes between checks: water rejects both, the solid block
            // admits only the kikimore, and grass admits the wolf.
            level.m_46597_(pos.m_7495_(), Blocks.f_49990_.m_49966_());
            assertFalse(SpawnPlacements.m_217074_(ModEntities.WOLF.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
            assertFalse(SpawnPlacements.m_217074_(ModEntities.KIKIMORE_WORKER.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
            level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
            assertFalse(SpawnPlacements.m_217074_(ModEntities.WOLF.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
            assertTrue(SpawnPlacements.m_217074_(ModEntities.KIKIMORE_WORKER.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
            level.m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
            assertTrue(SpawnPlacements.m_217074_(ModEntities.WOLF.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
        } finally {
            // The block under pos is set back to air whatever happened.
            level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        }
    }

    @Test
    void aBanditPatrolComesByDayFromTheFifthDay() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        long dayTime = level.m_46468_();
        AABB around = game.player.m_20191_().m_82400_(60);
        try {
            // A 121 by 121 floor under the player gives the patrol ground to spawn on.
            for (int x = -60; x <= 60; x++) for (int z = -60; z <= 60; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
            // One day-length before the 5 * 24000 time used next, at the same hour, so only the
            // day number differs.
            level.m_8615_(4 * 24000L + 1000);
            // BanditPatrol.tick is called directly, without game ticks; on this day every one of
            // 100000 calls must spawn nothing.
            for (int i = 0; i < 100000; i++) assertEquals(0, BanditPatrol.tick(level, true));
            level.m_8615_(5 * 24000L + 1000);
            int spawned = 0;
            // Stops at the first call that returns a non-zero count, or after 700000 calls.
            for (int i = 0; i < 700000 && spawned == 0; i++) spawned = BanditPatrol.tick(level, true);
            List<BanditEntity> bandits = level.m_45976_(BanditEntity.class, around);
            // The returned count must be at least 2 and match the bandits actually in the 60-block
            // box.
            assertTrue(spawned >= 2);
            assertEquals(spawned, bandits.size());
            // Every bandit appears more than 16 blocks from the player.
            for (BanditEntity bandit : bandits) assertTrue(bandit.m_20270_(game.player) > 16);
        } finally {
            level.m_6249_(game.player, around, e -> e instanceof LivingEntity).forEach(Entity::m_146870_);
            for (int x = -60; x <= 60; x++) for (int z = -60; z <= 60; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50016_.m_49966_());
            // The saved day time is put back after the floor is removed.
            level.m_8615_(dayTime);
        }
    }

    @Test
    void aRuneOpensARiftWhoseThreeWavesEndTheRaid() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        // Six blocks east of the player and one down, so the rune is used on the top face of the
        // block under the player's level.
        BlockPos center = game.player.m_20183_().m_7918_(6, -1, 0);
        AABB around = new AABB(center).m_82377_(12, 100, 12);
        ItemStack rune = new ItemStack(ModItems.RUNE.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, rune);
        try {
            // The rune is used on the UP face of the center block, as if the player clicked it.
            rune.m_41661_(new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(center), Direction.UP, center, false)));
            // The rune stack is empty afterwards, so using it consumed it.
            assertTrue(rune.m_41619_());
            assertNotNull(((IRiftRaid) level).getRiftRaidAt(center));
            game.tick();
            // The rift entity appears after one tick, exactly one in the area.
            assertEquals(1, level.m_6249_(null, around, e -> e instanceof RiftEntity).size());
            for (int wave = 0; wave < 3; wave++) {
                List<Entity> raiders = List.of();
                for (int i = 0; i < 400 && raiders.isEmpty(); i++) {
                    game.tick();
                    // Dead bodies from the previous wave are skipped, so the wait lasts until the
                    // next wave's live mobs appear; players are skipped too.
                    raiders = level.m_6249_(null, around, e -> e instanceof LivingEntity living && !living.m_21224_() && !(e instanceof Player));
                }
                // Wave n has 3 + 2n raiders: 3, 5, then 7.
                assertEquals(3 + 2 * wave, raiders.size());
                // 100000 damage is far above any raider's health, so each wave dies in one step
                // before the next is awaited.
                for (Entity raider : raiders) raider.m_6469_(level.m_269111_().m_269264_(), 100000.0F);
                game.tick();
            }
            // 250 ticks give the raid time to end; afterwards neither the rift entity nor the raid
            // at center may remain.
            for (int i = 0; i < 250; i++) game.tick();
            assertTrue(level.m_6249_(null, around, e -> e instanceof RiftEntity).isEmpty());
            assertNull(((IRiftRaid) level).getRiftRaidAt(center));
        } finally {
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            level.m_6249_(null, around, e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        }
    }
}
