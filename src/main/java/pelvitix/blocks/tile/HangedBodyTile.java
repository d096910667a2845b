/*
 * Stores which texture a hanged body uses as a namespaced path string, saved under the key
 * bodyTexture. The same tag is sent to clients, and loading it there sets the texture that
 * HangedBodyBERenderer draws with. A new tile starts with a default body texture until a tag is
 * loaded.
 */
package pelvitix.blocks.tile;

import pelvitix.init.ModTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HangedBodyTile extends BlockEntity {

    String modelTexture = "witcherworld:textures/models/humans/hanged/1.png";

    public HangedBodyTile(BlockPos pos, BlockState state) {
        super(ModTileEntity.HANGED_BODY.get(), pos, state);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);
        this.handleUpdateTag(packet.m_131708_());
    }

    /**
     * The update tag reuses the save routine, so bodyTexture is exactly what clients receive.
     */
    public CompoundTag m_5995_() {
        CompoundTag compoundtag = new CompoundTag();
        this.m_183515_(compoundtag);
        return compoundtag;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Overwrites the texture with the stored string even when the tag lacks bodyTexture, then
        // marks the entity changed.
        modelTexture = tag.m_128461_("bodyTexture");
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("bodyTexture", modelTexture);
    }

    public String getModelTexture() {
        return modelTexture;
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
