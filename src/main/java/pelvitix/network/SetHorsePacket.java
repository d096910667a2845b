/*
 * A client-to-server request that carries no data, so encode writes nothing and decode just builds
 * a new instance. On the server's main thread, the handler passes the sending player to
 * HorseManager.setHorseOwner.
 */
package pelvitix.network;

import pelvitix.HorseManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SetHorsePacket {

	public static void encode(SetHorsePacket msg, FriendlyByteBuf buffer){
	}

	public static SetHorsePacket decode(FriendlyByteBuf buffer){
		return new SetHorsePacket();}

	public static void handle(SetHorsePacket msg, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			// The direction check only runs when Java assertions are enabled; otherwise the
			// handler proceeds without it.
			assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
			ServerPlayer spe = supplier.get().getSender();
			HorseManager.setHorseOwner(spe);
		});
		supplier.get().setPacketHandled(true);
	}
}
