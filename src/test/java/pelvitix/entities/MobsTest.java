/*
 * The test class shares one running game and its player across its tests, so each test restores
 * what it changes in finally blocks. The first test walks MOBS, spawning each mob three blocks
 * along x from the player, and checks it through every stage. The player's creative flag and level
 * capability are restored afterwards. The second test roots a separate player, then removes that
 * player and waits for the roots to go.
 */
package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;

// Each of the mod's mobs is made from its type beside the player, saved, levelled, ticked, hurt and killed by the
// player.
class MobsTest {
    /**
     * A failed assertion stops the loop, so the mobs after it go untested; each message names the
     * failing type's id.
     */
    static final List<RegistryObject<? extends EntityType<? extends LivingEntity>>> MOBS = List.of(
            ModEntities.DROWNED, ModEntities.WRAITH, ModEntities.NOONWRAITH, ModEntities.BANSHEE, ModEntities.HARPY,
            ModEntities.LESHEN, ModEntities.ARACHA, ModEntities.BANDIT, ModEntities.WOLF, ModEntities.WITCHER_WOLF,
            ModEntities.KIKIMORE_WARRIOR, ModEntities.KIKIMORE_WORKER);

    @Test
    void everyMobLivesAndDiesByThePlayersHand() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        ServerLevel level = game.server.m_129783_();
        IEntityLevel levels = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new);
        // The snapshot taken here is written back at the end, so whatever the kills add to the
        // player's level capability is undone.
        CompoundTag levelsBefore = levels.serializeNBT();
        // The player is in creative mode meanwhile, so that the mobs leave it be
        boolean creative = player.m_150110_().f_35937_;
        player.m_150110_().f_35937_ = true;
        try {
            for (RegistryObject<? extends EntityType<? extends LivingEntity>> type : MOBS) {
                LivingEntity mob = type.get().m_20615_(level);
                // Three blocks along x from the player, at the player's height and z.
                mob.m_6034_(player.m_20185_() + 3, player.m_20186_(), player.m_20189_());
                try {
                    // Saved before its first tick, as a mob made with its chunk is.
                    mob.m_20240_(new CompoundTag());
                    assertTrue(level.m_7967_(mob), type.getId().toString());
                    // The level is read from the mob's persistent data under "entityLevel" and
                    // must be at least 1 once the mob is added.
                    assertTrue(mob.getPersistentData().m_128451_("entityLevel") >= 1, type.getId() + " gets a level");
                    assertNotNull(mob.m_21051_(ModAttributes.DODGE_CHANCE.get()), type.getId() + " has the mod's attributes");
                    // Sixty ticks pass before the mob must still be alive.
                    for (int i = 0; i < 60; i++) game.tick();
                    assertTrue(mob.m_6084_(), type.getId() + " lives");

                    float health = mob.m_21223_();
                    // The health read just above is the baseline for the loss checked on the next
                    // line.
                    assertTrue(mob.m_6469_(level.m_269111_().m_269264_(), 1.0F), type.getId() + " is hurt");
                    assertTrue(mob.m_21223_() < health, type.getId() + " loses health");
                    for (int i = 0; i < 20; i++) game.tick();
                    // With health at 0.1, the single attack on the next line kills the mob by the
                    // player's hand.
                    mob.m_21153_(0.1F);
                    player.m_5706_(mob);
                    assertTrue(mob.m_21224_(), type.getId() + " dies");
                    // Ticking stops as soon as the mob is removed, or after 220 ticks, after which
                    // the assertion fails if it is still there.
                    for (int i = 0; i < 220 && !mob.m_213877_(); i++) game.tick();
                    assertTrue(mob.m_213877_(), type.getId() + " is gone");
                } finally {
                    // Discarding here keeps a mob that failed an assertion from staying in the
                    // level for the next mobs and tests.
                    mob.m_146870_();
                }
            }
        } finally {
            player.m_150110_().f_35937_ = creative;
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void leshenRootsHurtAndHoldAPlayerInThemAndWitherAway() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        // A fresh player with a random id takes the roots, six blocks along x from the shared
        // player.
        ServerPlayer rooted = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Mobs2Rooted"));
        rooted.m_6034_(game.player.m_20185_() + 6, game.player.m_20186_(), game.player.m_20189_());
        game.server.getPlayerList().placeNewPlayer(rooted, level);
        Entity roots = ModEntities.LESHEN_ROOTS.get().m_20615_(level);
        roots.m_6034_(rooted.m_20185_(), rooted.m_20186_(), rooted.m_20189_());
        try {
            assertTrue(level.m_7967_(roots));
            for (int i = 0; i < 8; i++) game.tick();
            assertTrue(rooted.m_21223_() < rooted.m_21233_());
            assertEquals(Vec3.f_82478_, rooted.m_20184_());
            // The player is removed before the wait, so the roots go on with nobody in them.
            game.server.getPlayerList().remove(rooted);
            for (int i = 0; i < 1100 && !roots.m_213877_(); i++) game.tick();
            assertTrue(roots.m_213877_());
            // The asserted value is 1020, which lies inside the loop's bound of 1100.
            assertEquals(1020, roots.f_19797_);
        } finally {
            // Removing the player again here also covers a failure before the removal above.
            game.server.getPlayerList().remove(rooted);
            roots.m_146870_();
        }
    }
}
