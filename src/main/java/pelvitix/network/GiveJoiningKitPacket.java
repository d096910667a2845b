/*
 * Server-bound packet naming a player class by resource location; on the server thread the handler
 * looks that class up in PlayerClassRegistry and gives its start kit to the sender.
 */
package pelvitix.network;

import pelvitix.init.PlayerClassRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the class chooser closes with "start as class" on: the sender gets that class's start
 * kit.
 */
public class GiveJoiningKitPacket {

    /**
     * The class id is the only field: encode writes it and decode reads it back as one resource
     * location.
     */
    ResourceLocation clazz;

    public GiveJoiningKitPacket(ResourceLocation clazz) {
        this.clazz = clazz;
    }

    public static GiveJoiningKitPacket decode(FriendlyByteBuf buffer) {
        return new GiveJoiningKitPacket(buffer.m_130281_());
    }

    public static void encode(GiveJoiningKitPacket message, FriendlyByteBuf buffer) {
        buffer.m_130085_(message.clazz);
    }

    public static void handle(GiveJoiningKitPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            // The kit goes to the sender of the packet, so a client can only request a kit for
            // itself.
            PlayerClassRegistry.getClass(message.clazz).giveStartKit(spe);
        });
        ctx.get().setPacketHandled(true);
    }
}
