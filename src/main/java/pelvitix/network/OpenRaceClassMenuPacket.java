/*
 * Empty client-bound packet whose arrival makes the proxy open the race and class selection
 * screen, provided the receiving side has a client world.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class OpenRaceClassMenuPacket {

    public static OpenRaceClassMenuPacket decode(FriendlyByteBuf packetBuffer) {
        return new OpenRaceClassMenuPacket();
    }

    public static void encode(OpenRaceClassMenuPacket message, FriendlyByteBuf packetBuffer) {
    }

    public static void handle(OpenRaceClassMenuPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> WitcherWorld.getProxy().displayClassRaceScreen());
        });
        // Marks the packet handled right away, without waiting for the queued screen opening to
        // run on the main thread.
        contextSupplier.get().setPacketHandled(true);
    }
}
