/*
 * Tells the receiving side which block a magma meteorite is aimed at. Encode writes the entity id
 * and then the target, and decode reads them back in that order. The queued handler looks the id
 * up with m_6815_ in the client world and passes the target to setTargetPosition.
 */
package pelvitix.network;

import pelvitix.entities.projectiles.spells.MagmaMeteoriteEntity;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * The block a magma meteorite falls toward, for the client copy of that meteorite.
 */
public class UpdateMagmaMeteoriteTargerPacket {
    private final int entityID;
    private final BlockPos target;

    public UpdateMagmaMeteoriteTargerPacket(int entityID, BlockPos target) {
        this.entityID = entityID;
        this.target = target;
    }

    public static UpdateMagmaMeteoriteTargerPacket decode(FriendlyByteBuf buff) {
        // Java evaluates arguments left to right, so the int is read before the position, matching
        // encode.
        return new UpdateMagmaMeteoriteTargerPacket(buff.readInt(), buff.m_130135_());
    }

    public static void encode(UpdateMagmaMeteoriteTargerPacket msg, FriendlyByteBuf buff) {
        buff.writeInt(msg.entityID);
        buff.m_130064_(msg.target);
    }

    public static void handle(UpdateMagmaMeteoriteTargerPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // With no client world on the reception side the Optional is empty and nothing is
            // done.
            Optional<Level> optionalWorld = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalWorld.ifPresent(world -> {
                // An id that is unknown here, or that belongs to another kind of entity, is
                // ignored, so the packet has no effect.
                if (world.m_6815_(msg.entityID) instanceof MagmaMeteoriteEntity meteorite) {
                    meteorite.setTargetPosition(msg.target);
                }
            });
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
