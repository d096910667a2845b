/*
 * Provides the base block shared by the sign-specific places of power. It stores the PlaceType
 * that subclasses read in their click handlers. It gives the block a horizontal FACING property
 * that starts at north and follows placement and rotation. It also gives the block a fixed tall
 * shape. Subclasses supply the block entity and ticker; here the entity factory returns null.
 */
package pelvitix.blocks.places;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import javax.annotation.Nullable;

public class PlaceOfPowerBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The shape covers the full footprint and 32 units of height, twice its width, so it reaches
     * into the space above, which the tiles' tick keeps clear.
     */
    private static final VoxelShape AABB = Block.m_49796_(0,0,0,16,32,16);

    public final PlaceType placeType;
    public PlaceOfPowerBlock(Properties properties,PlaceType placeType) {
        super(properties);
        this.placeType = placeType;
        // The default state faces NORTH, so a state made without a placement context still has a
        // FACING value.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));

    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext p_49820_) {
        // The placement state takes FACING from the context through m_8125_ and then m_122427_.
        return this.m_49966_().m_61124_(FACING,p_49820_.m_8125_().m_122427_());
    }


    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return AABB;
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Rotation only changes FACING, mapping its current value through pRot.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is handed to the state builder, and the constructor, placement and rotation all
        // set FACING on this block's states.
        builder.m_61104_(FACING);
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        // The answer is false for every state, position and path type.
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Subclasses override this to return their own tile, so this base returns no entity.
        return null;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

}
