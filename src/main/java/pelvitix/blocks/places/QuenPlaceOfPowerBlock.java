/*
 * Defines the Quen place-of-power block. It creates a TileQuenPlaceOfPower per placed block and
 * forwards ticks to that tile's static tick. On each click, a witcher-class player gets the Quen
 * effect. Only an unused tile grants XP, and it marks itself used before doing so, so each tile
 * rewards once.
 */
package pelvitix.blocks.places;

import com.pelvitix.bjornlib.util.BjornLibUtil;

import pelvitix.CommonConfig;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModTileEntity;
import pelvitix.init.PlayerClassRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import javax.annotation.Nullable;

public class QuenPlaceOfPowerBlock extends PlaceOfPowerBlock{
    public QuenPlaceOfPowerBlock(Properties properties) {
        // PlaceType.QUEN selects the Quen intensify effect for placeType.
        super(properties,PlaceType.QUEN);
    }


    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TileQuenPlaceOfPower(pos,state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The lambda casts the entity to TileQuenPlaceOfPower, and QUEN_PLACE_OF_POWER is given as
        // the registered type.
        return m_152132_(type, ModTileEntity.QUEN_PLACE_OF_POWER.get(),(l, p, s, t) -> TileQuenPlaceOfPower.tick(l, p, s, ((TileQuenPlaceOfPower) t)));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The tile is looked up before the class check, but the check does not touch it, so the
        // behavior matches the other place blocks.
        TileQuenPlaceOfPower tile = (TileQuenPlaceOfPower) pLevel.m_7702_(pPos);
        IPlayerClass cap = PlayerClassCapability.getPlayerClass(pPlayer).orElse(null);
        if (cap != null && cap.getActiveClass().getId().equals(PlayerClassRegistry.WITCHER.getId())) {
            pPlayer.m_7292_(placeType.getMobEffectInstance());
        }
        if(tile != null && !tile.isUsed()) {
            tile.use(pPlayer);
            // Without a level capability the lambda is skipped, and the resulting boolean is
            // discarded.
            EntityLevelCapability.getLevel(pPlayer).map(capabilityCap -> {
                IEntityLevel level = ((IEntityLevel) capabilityCap);
                if (level.getLevel() < CommonConfig.MaxLevel.get()) {
                    // For example, at level 20 with 0 xp: 0 + 500 + 400 × 0.2 = 580, which is cast
                    // to float for addXp.
                    double xpToGive = level.getXp() + (500D + (
                            Math.pow(level.getLevel(), 2) * 0.2f));
                    level.addXp((float) xpToGive, false);
                    // At most one skill point per tile, given only when BjornLibUtil.probably(5)
                    // returns true.
                    if (BjornLibUtil.probably(5)) {
                        level.addPoints(1);
                    }
                }
                return true;
            }).orElseGet(() -> false);
        }
        return InteractionResult.SUCCESS;
    }
}
