/*
 * Keeps one PostsInfo.PostData for a post block and saves it as a nested post_data compound. The
 * same tag goes to clients, where PostBERenderer draws the name from it. The field is null until a
 * tag is loaded or it is set directly, and a null value writes no compound.
 */
package pelvitix.blocks.tile;

import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PostBlockEntity extends BlockEntity {

    public PostsInfo.PostData post_data = null;

    public PostBlockEntity(BlockPos pos, BlockState state) {
        super(ModTileEntity.POST.get(), pos, state);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        this.handleUpdateTag(packet.m_131708_());
    }

    public CompoundTag m_5995_() {
        CompoundTag compoundtag = new CompoundTag();
        this.m_183515_(compoundtag);
        return compoundtag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Always replaces post_data with deserializeNBT's result for the post_data compound, and
        // it reads that compound even when the key is absent.
        post_data = PostsInfo.PostData.deserializeNBT(tag.m_128469_("post_data"));
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (post_data != null) {
            tag.m_128365_("post_data", serializePostData(post_data));
        }
    }

    /**
     * Flattens the data into four keys: item for the id, name, the dimension in string form, and
     * the location packed into a single long.
     */
    public CompoundTag serializePostData(PostsInfo.PostData data) {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128362_("item", data.getId());
        nbt.m_128359_("name", data.getName());
        nbt.m_128359_("dimension", data.getDimension().toString());
        nbt.m_128356_("pos", data.getLocation().m_121878_());
        return nbt;
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
