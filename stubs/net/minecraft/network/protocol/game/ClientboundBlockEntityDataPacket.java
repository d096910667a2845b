// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.protocol.game;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

// A block entity's update tag, as sent to clients.
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) {
        this.tag = tag;
    }

    public static <T extends BlockEntity> ClientboundBlockEntityDataPacket m_195642_(T blockEntity, Function<? super T, CompoundTag> tagGetter) {
        return new ClientboundBlockEntityDataPacket(tagGetter.apply(blockEntity));
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        return m_195642_(blockEntity, BlockEntity::m_5995_);
    }

    public CompoundTag m_131708_() { return tag; }
}
