/*
 * Provides the block entity behind an Aard place of power. It holds a single used flag that the
 * block's click handler reads through isUsed and sets through use. The static tick draws a wisp
 * particle above the block until the flag is set, and on each call it clears the block above. The
 * flag is stored under the "used" key, and the same tag feeds the update packet, so it travels
 * with the entity's sync data.
 */
package pelvitix.blocks.places;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

public class TileAardPlaceOfPower extends BlockEntity {
    private boolean used;
    public TileAardPlaceOfPower(BlockPos pPos, BlockState pBlockState) {
        super(ModTileEntity.AARD_PLACE_OF_POWER.get(), pPos, pBlockState);
    }

    public void use(Player pl){
        // No method here sets the flag back to false, so the block's XP reward runs once per tile.
        this.used = true;
        this.m_6596_();
    }


    public static void tick(Level world, BlockPos pos, BlockState state, TileAardPlaceOfPower place) {
        // Particles appear only while f_46443_ is true and the place is unused. The color channels
        // come from one packed int, each divided by 255 into the 0–1 range. The spawn point is the
        // block's horizontal center, 1.52 above its base, spread by a random offset of 0.2.
        if(world.f_46443_ && !place.isUsed()) {
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(3916484)/255f, (FastColor.ARGB32.m_13667_(3916484)/255f),
                            (FastColor.ARGB32.m_13669_(3916484)/255f))
                    .setScale(0.022F)
                    .randomOffset(0.2)
                    .spawn(world, pos.m_123341_()+0.5, pos.m_123342_()+1.52,
                            pos.m_123343_()+0.5);
        }
        // Keep the space above clear: liquids are replaced with air, anything else is broken
        if(world.m_8055_(pos.m_7494_()).m_60734_() instanceof LiquidBlock){
            world.m_46597_(pos.m_7494_(), Blocks.f_50016_.m_49966_());
        } else {
            world.m_46961_(pos.m_7494_(), true);
        }
    }

    public boolean isUsed() {
        return used;
    }

    @Override
    protected void m_183515_(CompoundTag p_187469_) {
        super.m_183515_(p_187469_);
        // The key written here must match the one read in m_142466_ below.
        p_187469_.m_128379_("used",used);
    }

    @Override
    public void m_142466_(CompoundTag p_155245_) {
        super.m_142466_(p_155245_);
        // Loading replaces the in-memory flag with the stored one.
        this.used = p_155245_.m_128471_("used");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket(){
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // Reuses the save writer, so the update tag carries the used flag plus whatever the
        // superclass writes.
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
