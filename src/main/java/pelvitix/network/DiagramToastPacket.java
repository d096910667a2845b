/*
 * Sends a diagram id as a string to the client, which asks the proxy to show the toast for it on
 * the main thread; the id is passed on without any check.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Shows the "diagram learned" toast for the given diagram id on the client.
 */
public class DiagramToastPacket {
    private final String diagramId;

    public DiagramToastPacket(String diagramId) {
        this.diagramId = diagramId;
    }

    public static void encode(DiagramToastPacket msg, FriendlyByteBuf buffer) {
        // The string is the only field, so decode reads just that one value back.
        buffer.m_130070_(msg.diagramId);
    }

    public static DiagramToastPacket decode(FriendlyByteBuf buffer) {
        return new DiagramToastPacket(buffer.m_130277_());
    }

    public static void handle(DiagramToastPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> WitcherWorld.getProxy().displayDiagramToast(msg.diagramId));
        ctx.get().setPacketHandled(true);
    }
}
