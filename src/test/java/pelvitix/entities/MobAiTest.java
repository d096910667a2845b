package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.init.ModEntities;

// Mobs act: each of the mod's mobs, 5 blocks from the player on a stone floor, takes the player as its target and
// hurts it. The floor, the player's health and every entity brought in are put back or taken away.
class MobAiTest {
    // These only fight back: the player hits them first.
    private static final Set<RegistryObject<?>> RETALIATE = Set.of(ModEntities.WITCHER_WOLF, ModEntities.KIKIMORE_WORKER);

    private static void floor(ServerLevel level, BlockState state) {
        for (int x = -24; x <= 24; x++) for (int z = -24; z <= 24; z++) level.m_46597_(new BlockPos(x, -1, z), state);
    }

    private static Mob spawn(Main game, EntityType<? extends LivingEntity> type) {
        Mob mob = (Mob) type.m_20615_(game.player.m_9236_());
        mob.m_6034_(game.player.m_20185_() + 5, game.player.m_20186_(), game.player.m_20189_());
        game.player.m_9236_().m_7967_(mob);
        return mob;
    }

    private static void clear(Main game) {
        game.player.m_9236_().m_6249_(game.player, game.player.m_20191_().m_82377_(64, 128, 64), e -> !(e instanceof Player)).forEach(Entity::m_146870_);
        game.player.m_21153_(game.player.m_21233_());
        game.player.f_19802_ = 0;
    }

    @Test
    void eachMobTakesASurvivalPlayerAsItsTargetAndHurtsIt() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        ServerLevel level = game.server.m_129783_();
        floor(level, Blocks.f_50069_.m_49966_());
        try {
            for (RegistryObject<? extends EntityType<? extends LivingEntity>> type : MobsTest.MOBS) {
                clear(game);
                Mob mob = spawn(game, type.get());
                if (RETALIATE.contains(type)) player.m_5706_(mob);
                boolean targeted = false;
                // hurt by the mob or by what it calls up (the leshen's roots and wolves, the noonwraith's clones)
                for (int i = 0; i < 200 && player.m_21223_() == player.m_21233_(); i++) {
                    game.tick();
                    targeted |= mob.m_5448_() == player;
                }
                assertTrue(targeted, type.getId() + " targets the player");
                assertTrue(player.m_21223_() < player.m_21233_(), type.getId() + " hurts the player");
            }
        } finally {
            clear(game);
            floor(level, Blocks.f_50016_.m_49966_());
        }
    }

    // TargetOrRetaliate takes only what may be attacked: the harpy senses any player, yet leaves a creative one be.
    @Test
    void aCreativePlayerIsNotTargeted() {
        Main game = TestGame.get();
        Mob harpy = spawn(game, ModEntities.HARPY.get());
        try {
            game.player.m_150110_().f_35937_ = true;
            for (int i = 0; i < 40; i++) {
                game.tick();
                assertNull(harpy.m_5448_());
            }
            game.player.m_150110_().f_35937_ = false;
            for (int i = 0; i < 40 && harpy.m_5448_() == null; i++) game.tick();
            assertSame(game.player, harpy.m_5448_());
        } finally {
            game.player.m_150110_().f_35937_ = false;
            clear(game);
        }
    }

    // A drowner in water swims: its client copy plays the swim loop.
    @Test
    void aDrownerInWaterPlaysItsSwimLoop() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        floor(level, Blocks.f_50069_.m_49966_());
        BlockPos pos = BlockPos.m_274561_(game.player.m_20185_() + 5, game.player.m_20186_(), game.player.m_20189_());
        try {
            level.m_46597_(pos, Blocks.f_49990_.m_49966_());
            Mob drowner = spawn(game, ModEntities.DROWNED.get());
            drowner.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_).m_22100_(0.0D);
            for (int i = 0; i < 5; i++) game.tick();
            Entity copy = Minecraft.m_91087_().f_91073_.m_6815_(drowner.m_19879_());
            assertEquals("swim", AzCommand.lastSent(copy, "base_controller").animationName());
        } finally {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            clear(game);
            floor(level, Blocks.f_50016_.m_49966_());
        }
    }
}
