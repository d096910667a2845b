/*
 * Sends a client's level state to the server, whose handler ignores the carried values and works
 * on the sender's own capability instead: addXp(0, true), then the xp pouch set to 0. The public
 * constructor wraps an IEntityLevel in an UpdateEntityLevelPacket, and encode and decode pass
 * straight through to that class, so both sides share its wire format. The handler queues its work
 * with enqueueWork and marks the packet handled right away.
 */
package pelvitix.network;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The client's level state after it emptied the xp pouch (XpPouchMenu); the server empties its
 * own pouch the same way rather than take the client's numbers.
 */
public class UpdateEntityLevelToServerPacket {
    /**
     * Carried state; encode writes it but handle never reads it.
     */
    private final UpdateEntityLevelPacket state;

    public UpdateEntityLevelToServerPacket(IEntityLevel entityLevel) {
        this(new UpdateEntityLevelPacket(entityLevel));
    }

    private UpdateEntityLevelToServerPacket(UpdateEntityLevelPacket state) {
        this.state = state;
    }

    public static UpdateEntityLevelToServerPacket decode(FriendlyByteBuf buffer) {
        return new UpdateEntityLevelToServerPacket(UpdateEntityLevelPacket.decode(buffer));
    }

    public static void encode(UpdateEntityLevelToServerPacket message, FriendlyByteBuf buffer) {
        UpdateEntityLevelPacket.encode(message.state, buffer);
    }

    public static void handle(UpdateEntityLevelToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            EntityLevelCapability.getLevel(spe).ifPresent(entityLevel -> {
                entityLevel.addXp(0, true);
                entityLevel.setXpPouch(0);
            });
        });
        // Runs at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
