/*
 * Puts an Axii place of power at a fixed position in the server's level, makes the shared player a
 * witcher and calls the block's m_6227_ handler directly. It then checks that the Axii intensify
 * effect is on the player, that the Axii intensity rose by exactly 15 and that the Yrden intensity
 * did not move. Both capabilities are saved as NBT and both attribute values read before anything
 * changes.
 */
package pelvitix.blocks.places;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModBlocks;
import pelvitix.init.ModMobEffect;
import pelvitix.init.PlayerClassRegistry;

// A witcher using a place of power is blessed with its sign's intensify effect, which raises that sign's intensity.
// The block, the effect and the player's class and level are put back afterwards.
class PlaceOfPowerTest {

    @Test
    void aWitcherUsingTheAxiiPlaceHasAxiiIntensified() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        ServerLevel level = game.server.m_129783_();
        // A fixed position, independent of where the player stands.
        BlockPos pos = new BlockPos(3, 90, -5);
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(player).orElseThrow(IllegalStateException::new);
        IEntityLevel levels = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new);
        CompoundTag classesBefore = classes.serializeNBT();
        CompoundTag levelsBefore = levels.serializeNBT();
        // Both values are read before the block is used, so the later checks measure the effect's
        // change alone.
        double axii = player.m_21133_(ModAttributes.AXII_SIGN_INTENSITY.get());
        double yrden = player.m_21133_(ModAttributes.YRDEN_SIGN_INTENSITY.get());
        try {
            // Only the server copy is changed, which is enough because every check reads the
            // server player.
            classes.setActiveClass(PlayerClassRegistry.WITCHER);
            level.m_46597_(pos, ModBlocks.AXII_PLACE.get().m_49966_());
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));

            assertTrue(player.m_21023_(ModMobEffect.AXII_INTENSIFY.get()));
            assertEquals(axii + 15, player.m_21133_(ModAttributes.AXII_SIGN_INTENSITY.get()));
            // Yrden staying the same shows the effect raises only its own sign's intensity.
            assertEquals(yrden, player.m_21133_(ModAttributes.YRDEN_SIGN_INTENSITY.get()));
        } finally {
            // In finally, the effect is removed first, then the block cleared, then both
            // capabilities loaded back from the saved tags.
            player.m_21195_(ModMobEffect.AXII_INTENSIFY.get());
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            classes.deserializeNBT(classesBefore);
            levels.deserializeNBT(levelsBefore);
        }
    }
}
