/*
 * Checks that the witcher dimension's teleports put the player on the generated ground of the
 * right column: the travel menu's packet, a right click on the map screen, and a post's teleport
 * back. Each test's start level and position are saved beforehand and restored afterwards, with
 * the screen closed. assertOnTheSurface rebuilds the column's chunk through
 * WitcherWorldChunkGeneratorTest.generate and compares its height with the player's.
 */
package pelvitix.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.WitcherWorld;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.gui.WitcherMapScreen;
import pelvitix.network.Networking;
import pelvitix.network.PostTeleportPlayerPacket;
import pelvitix.network.TeleportToDimensionPacket;

/** Getting into the witcher dimension: the travel menu's and the map's teleports, and a post's. */
class WitcherDimensionTravelTest {
    private Main game;
    private ServerLevel startLevel;
    private Vec3 startPos;

    @BeforeEach
    void remember() {
        game = TestGame.get();
        startLevel = game.player.m_284548_();
        startPos = game.player.m_20182_();
    }

    @AfterEach
    void goBack() {
        Minecraft.m_91087_().m_91152_(null);
        game.player.m_8999_(startLevel, startPos.f_82479_, startPos.f_82480_, startPos.f_82481_, 0, 0);
    }

    // The player stands on the column's generated ground (under the water where the ground is below the water height)
    private void assertOnTheSurface() {
        ServerLevel witcher = game.server.m_129880_(WitcherWorld.witcherDimension);
        assertSame(witcher, game.player.m_284548_());
        // Math.floor, not a plain cast, keeps negative coordinates in the right block; x & 15 and
        // z & 15 then pick the column inside its chunk.
        int x = (int) Math.floor(game.player.m_20185_()), z = (int) Math.floor(game.player.m_20189_());
        ChunkAccess chunk = WitcherWorldChunkGeneratorTest.generate(witcher, x, z);
        int top = chunk.m_5885_(Heightmap.Types.OCEAN_FLOOR_WG, x & 15, z & 15);
        // The feet must be exactly one block above the column's top ground block.
        assertEquals(top + 1, game.player.m_20186_(), 0.0);
        // A fractional part of 0.5 means the player was centred in the block, e.g. 50010.5 −
        // 50010.
        assertEquals(0.5, game.player.m_20185_() - x, 1e-9);
    }

    @Test
    void theTravelMenuTakesThePlayerToTheSameColumnsSurfaceAndAPostTakesItBack() {
        // Starting at 50010.7, 16900.2, the teleport must keep the block column and centre the
        // player: 50010.5, 16900.5.
        game.player.m_8999_(game.server.m_129783_(), 50010.7, 70, 16900.2, 0, 0);
        // The assertions follow at once, so this relies on the packet being handled before
        // sendToServer returns.
        Networking.sendToServer(new TeleportToDimensionPacket(WitcherWorld.witcherDimension.m_135782_()));
        assertOnTheSurface();
        assertEquals(50010.5, game.player.m_20185_(), 1e-9);
        assertEquals(16900.5, game.player.m_20189_(), 1e-9);

        // a post the player knows, back in the overworld
        PostsInfo.PostData post = new PostsInfo.PostData(UUID.randomUUID(), "home", Level.f_46428_.m_135782_(), new BlockPos(12, 70, -5));
        PostsInfo.getPostsInfo(game.player).ifPresent(info -> info.getPosts().add(post));
        // The post is removed again before any assertion, so a failure leaves no stray post; the
        // target is one above the post's y, and the player lands there exactly, not centred.
        Networking.sendToServer(new PostTeleportPlayerPacket(new BlockPos(12, 71, -5), Level.f_46428_.m_135782_()));
        PostsInfo.getPostsInfo(game.player).ifPresent(info -> info.getPosts().remove(post));
        assertSame(game.server.m_129783_(), game.player.m_284548_());
        assertEquals(new Vec3(12, 71, -5), game.player.m_20182_());
    }

    @Test
    void rightClickingTheMapTeleportsToTheClickedPlace() {
        Minecraft mc = Minecraft.m_91087_();
        WitcherMapScreen screen = new WitcherMapScreen();
        mc.m_91152_(screen);
        // The map area (158 × 150 inside the frame) shows the whole 3000-px map at zoom 1: aim at pixel (150, 50)
        double mouseX = (screen.f_96543_ - 176) / 2.0 + 9 + 158 * (150.5 / 3000);
        double mouseY = (screen.f_96544_ - 166) / 2.0 + 8 + 150 * (50.5 / 3000);
        assertTrue(screen.m_6375_(mouseX, mouseY, 1));
        assertNull(mc.f_91080_);
        assertOnTheSurface();
        // Pixel 150 lands near block 50000, about 333 blocks per pixel, so the tolerance is one
        // pixel's width.
        assertEquals(50000.5, game.player.m_20185_(), 334);
        assertEquals(16666.5, game.player.m_20189_(), 334);
    }
}
