/*
 * Ties the deer post block entity to its registered type and, on each tick, checks whether the
 * block can still stand where it is.
 */
package pelvitix.blocks.tile;

import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DeerPostBlockEntity extends BlockEntity {

    public DeerPostBlockEntity(BlockPos pos, BlockState state) {
        super(ModTileEntity.DEER_POST.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DeerPostBlockEntity blockEntity) {
        // When the state can no longer survive here, the block directly above is destroyed first
        // and then this one, with true passed to both calls.
        if(!state.m_60710_(level, pos)){
            level.m_46961_(pos.m_7494_(), true);
            level.m_46961_(pos, true);
        }
    }
}
