/*
 * Tracks whether a Quen place of power has been spent, as a boolean that only use turns on. tick
 * spawns wisp particles while f_46443_ holds and the place is unused. On every call it also clears
 * a LiquidBlock at pos.m_7494_(), or otherwise passes that position to m_46961_. The flag
 * round-trips through NBT under "used", and the update tag and packet reuse that save path, so the
 * particle check sees the spent state.
 */
package pelvitix.blocks.places;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileQuenPlaceOfPower extends BlockEntity {
    /**
     * One-way flag: it is set by use and restored by m_142466_, and no code in this class clears
     * it.
     */
    private boolean used;

    public TileQuenPlaceOfPower(BlockPos pos, BlockState state) {
        super(ModTileEntity.QUEN_PLACE_OF_POWER.get(),pos, state);
    }


    public void use(Player pl)
    {
        // Setting the flag before m_6596_ means that call observes the spent state.
        used = true;
        m_6596_();
    }

    /**
     * The ticker passes this entity already cast to this class.
     */
    public static void tick(Level world, BlockPos pos, BlockState state, TileQuenPlaceOfPower place)
    {
        if (world.f_46443_ && !place.isUsed())
        {
            // Colour bytes from the ARGB32 calls are divided by 255f into the 0..1 range, for
            // example 255 becomes 1.0. The +0.5, +1.52 and +0.5 offsets centre the particle above
            // the top face, jittered by randomOffset(0.2).
            ParticleBuilder.create(ParticleRegistry.WISP_PARTICLE)
                    .setColor(FastColor.ARGB32.m_13665_(0x3BC2C4) / 255f, FastColor.ARGB32.m_13667_(0x3BC2C4) / 255f, FastColor.ARGB32.m_13669_(0x3BC2C4) / 255f)
                    .setScale(0.022f).randomOffset(0.2)
                    .spawn(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1.52, pos.m_123343_() + 0.5);
        }

        // Not gated by side or flag. A liquid at pos.m_7494_() becomes the default state of
        // Blocks.f_50016_; anything else goes to m_46961_ with true.
        if(world.m_8055_(pos.m_7494_()).m_60734_() instanceof LiquidBlock){
            world.m_46597_(pos.m_7494_(),Blocks.f_50016_.m_49966_());
        }
        else{
            world.m_46961_(pos.m_7494_(),true);
        }
    }



    public boolean isUsed() {
        return used;
    }

    /**
     * The parent writes its data first; "used" is then added to the same tag.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("used", used);
    }

    /**
     * The key must match the one written in m_183515_.
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        used = tag.m_128471_("used");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {

        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * A new tag filled by m_183515_, so update data includes "used".
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /**
     * Returns the packet that getUpdatePacket builds from this entity.
     */
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

}
