package pelvitix.blocks;

import pelvitix.CommonHandler;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A monster nest. When it is destroyed (not merely unloaded with its chunk), the nearest player
 * within 16 blocks, who broke it or bombed it, counts it for a DESTROY_NEST contract.
 */
public class TileMonsterNest extends BlockEntity {
    private boolean unloaded;

    public TileMonsterNest(BlockPos pos, BlockState state) {
        super(ModTileEntity.MONTER_NEST.get(), pos, state);
    }

    @Override
    public void onChunkUnloaded() {
        this.unloaded = true;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        if (this.unloaded || !(this.f_58857_ instanceof ServerLevel level)) return;
        Player player = level.m_5788_(this.f_58858_.m_123341_() + 0.5D, this.f_58858_.m_123342_() + 0.5D, this.f_58858_.m_123343_() + 0.5D, 16.0D, false);
        if (player != null) {
            CommonHandler.runContractEvent(player, null, null, ModContracts.ContractTypes.DESTROY_NEST);
        }
    }
}
