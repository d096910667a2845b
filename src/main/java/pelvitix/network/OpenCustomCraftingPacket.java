/*
 * Carries a crafting type string to the client, which opens the matching crafting screen through
 * the mod proxy. encode writes the one string and decode reads it back, so the buffer holds
 * nothing else.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class OpenCustomCraftingPacket {
    public String type;

    public OpenCustomCraftingPacket(String type) {
        this.type = type;
    }


    public static void encode(OpenCustomCraftingPacket message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.type);
    }

    public static OpenCustomCraftingPacket decode(FriendlyByteBuf buffer) {
        return new OpenCustomCraftingPacket(buffer.m_130277_());
    }

    public static void handle(OpenCustomCraftingPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // CLIENTWORLD yields a level only on a receiving side that has a client world. If it
            // is empty, the proxy is never called and the screen stays closed.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> WitcherWorld.getProxy().displayCraftingScreen(message.type));
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
