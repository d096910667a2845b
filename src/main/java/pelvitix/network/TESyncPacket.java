/*
 * Copies a block entity's saved data to the client. Position and tag are written in that order,
 * and on the client's main thread the tag is loaded into whatever block entity is at that position
 * in the client world.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

/**
 * A tile entity's saved data, loaded into the client's tile at the same position.
 */
public class TESyncPacket {
    private final BlockPos pos;
    private final CompoundTag data;

    public TESyncPacket(BlockPos pos, CompoundTag data) {
        this.pos = pos;
        this.data = data;
    }

    public static void encode(TESyncPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        buffer.m_130079_(msg.data);
    }

    public static TESyncPacket decode(FriendlyByteBuf buffer) {
        return new TESyncPacket(buffer.m_130135_(), buffer.m_130260_());
    }

    public static void consume(TESyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Level world = WitcherWorld.getProxy().getWorld();
            // Dropped when the proxy has no world.
            if (world == null) return;
            BlockEntity tile = world.m_7702_(msg.pos);
            // With no block entity at the position, the data is ignored; the type of the tile that
            // loads it is not compared with the sender's.
            if (tile != null) {
                tile.m_142466_(msg.data);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
