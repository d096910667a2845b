/*
 * Defines the Yrden place-of-power block: it creates a TileYrdenPlaceOfPower at its position and
 * wires TileYrdenPlaceOfPower.tick in as that entity's ticker. Interacting with it gives players
 * whose active class is the witcher the effect from placeType on every use. The XP reward is paid
 * only while the tile's used flag is false, and the same interaction then marks the tile spent, so
 * each tile pays out once while the flag persists.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class YrdenPlaceOfPowerBlock extends PlaceOfPowerBlock {

    /**
     * PlaceType.YRDEN is handed to the parent constructor, which supplies the placeType read in
     * m_6227_.
     */
    public YrdenPlaceOfPowerBlock(BlockBehaviour.Properties properties) {
        super(properties, PlaceType.YRDEN);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new TileYrdenPlaceOfPower(pPos,pState);
    }

    /**
     * m_152132_ receives both the requested type and the registered Yrden type; the lambda casts
     * its entity to TileYrdenPlaceOfPower before calling tick.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        return m_152132_(pBlockEntityType, ModTileEntity.YRDEN_PLACE_OF_POWER.get(),(world, pos, state,entity) ->
                TileYrdenPlaceOfPower.tick(world,pos,state,(TileYrdenPlaceOfPower) entity)
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // A null tile skips only the reward; the class effect below is applied either way.
        TileYrdenPlaceOfPower tile = (TileYrdenPlaceOfPower) pLevel.m_7702_(pPos);
        IPlayerClass iPlayerClass = PlayerClassCapability.getPlayerClass(pPlayer).orElse(null);
        // Without a class capability no effect is given; a witcher gets it on every interaction,
        // even once the place is used.
        if(iPlayerClass != null)
        {
            if(iPlayerClass.getActiveClass().getId().equals(PlayerClassRegistry.WITCHER.getId())) pPlayer.m_7292_(placeType.getMobEffectInstance());
        }
        if(tile != null) {
            // use is called before the reward, so a repeat interaction finds the flag set and pays
            // nothing.
            if(!tile.isUsed()) {
                tile.use(pPlayer);
                EntityLevelCapability.getLevel(pPlayer).map(eL -> {
                    IEntityLevel entityLevel = (IEntityLevel) eL;
                    // Nothing is granted at or above CommonConfig.MaxLevel. The value passed to
                    // addXp is the current XP plus 500 plus 0.2 times level squared: level 10 with
                    // 100 XP passes 100 + 500 + 20 = 620.
                    if (entityLevel.getLevel() < CommonConfig.MaxLevel.get()) {
                        entityLevel.addXp((float) (entityLevel.getXp() + (500.0D + Math.pow(entityLevel.getLevel(), 2D) * 0.2f)), false);
                        // One extra point is added only when BjornLibUtil.probably(5.0D) returns
                        // true.
                        if (BjornLibUtil.probably(5.0D)) {
                            entityLevel.addPoints(1);
                        }
                    }
                    // The boolean from map and orElseGet is discarded; map serves only to run the
                    // reward when the capability is present.
                    return true;
                }).orElseGet(() -> false);
            }
        }
        // SUCCESS is returned in every case, including when no tile or class is found.
        return InteractionResult.SUCCESS;
    }
}
