/*
 * Server-bound packet with no payload: encode writes nothing and decode makes a fresh instance, so
 * the handler acts only on who sent it, passing the sending player to HorseManager.callHorse.
 */
package pelvitix.network;

import pelvitix.HorseManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The whistle: brings the sender's personal horse to him.
 */
public class CallHorsePacket {

	public static void encode(CallHorsePacket msg, FriendlyByteBuf buffer){
	}

	public static CallHorsePacket decode(FriendlyByteBuf buffer){
		return new CallHorsePacket();}

	public static void handle(CallHorsePacket msg, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
			ServerPlayer spe = supplier.get().getSender();
			HorseManager.callHorse(spe);
		});
		// Marked handled at once; the queued call runs later on the server's main thread.
		supplier.get().setPacketHandled(true);
	}
}
