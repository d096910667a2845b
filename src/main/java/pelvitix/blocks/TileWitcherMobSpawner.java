/*
 * Block entity that owns one WitcherSpawner for its whole life. The static tick runs serverTick on
 * a server level and clientTick elsewhere. Saving, loading and the client update tag all go
 * through the spawner's own save and load, so the client copy knows the same mob and delay.
 */
package pelvitix.blocks;

import pelvitix.init.ModTileEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a WitcherSpawner: ticks it on both sides and saves it; clients get the same data to show
 * the mob inside.
 */
public class TileWitcherMobSpawner extends BlockEntity {
    /**
     * Final, so the spawner's chosen mob stays with this block entity until it is reloaded from a
     * tag.
     */
    private final WitcherSpawner spawner = new WitcherSpawner();

    public TileWitcherMobSpawner(BlockPos pos, BlockState state) {
        super(ModTileEntity.WITCHER_SPAWNER.get(), pos, state);
    }

    public WitcherSpawner getSpawner() {
        return this.spawner;
    }

    /**
     * Static to match the block-entity ticker signature; the level's type alone picks the side.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TileWitcherMobSpawner tile) {
        if (level instanceof ServerLevel serverLevel) {
            tile.spawner.serverTick(serverLevel, pos);
        } else {
            tile.spawner.clientTick(level, pos);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        this.spawner.save(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.spawner.load(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // Built from the spawner's keys alone, the same ones the saved tag holds, which is what
        // the client needs to show the mob.
        return this.spawner.save(new CompoundTag());
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the update tag above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
