/*
 * Applies a scream hit to a player on the client. The packet carries the player's UUID and two
 * doubles, which encode writes and decode reads in the order UUID, range, coneAngle. The queued
 * handler finds the player in the client level by UUID, nearly cancels their horizontal motion and
 * sets the shared ClientEvents.stunTicks counter to 10.
 */
package pelvitix.network;

import pelvitix.events.ClientEvents;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class SendScreamVFXPacket {
	UUID entityID;
	double range;
	double coneAngle;


	public SendScreamVFXPacket(UUID entityID, double range, double coneAngle) {
		this.entityID = entityID;
		this.range = range;
		this.coneAngle = coneAngle;
	}

	public static void encode(SendScreamVFXPacket msg, FriendlyByteBuf buffer){
		buffer.m_130077_(msg.entityID);
		buffer.writeDouble(msg.range);
		buffer.writeDouble(msg.coneAngle);
	}

	public static SendScreamVFXPacket decode(FriendlyByteBuf buffer){
	return new SendScreamVFXPacket(buffer.m_130259_(), buffer.readDouble(), buffer.readDouble());}

	public static void handle(SendScreamVFXPacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {

			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			optionalLevel.ifPresent(world -> {

				Player player = world.m_46003_(msg.entityID);
				// Only the x and z motion is scaled down. For example, (0.4, -0.08, 0.3) becomes
				// (0.00004, -0.08, 0.00003), which stops sideways drift but leaves falling
				// untouched.
				player.m_20256_(player.m_20184_().m_82542_(0.0001, 1.0, 0.0001));
				// stunTicks is a static field, so this sets it for the whole client rather than
				// for one entity.
				ClientEvents.stunTicks = 10;
				player.f_19864_=true;

			});

		});
		ctx.get().setPacketHandled(true);
	}

}
