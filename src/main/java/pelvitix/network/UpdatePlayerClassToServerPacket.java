/*
 * Client-to-server request that overwrites the sending player's class data with the sent tag and
 * then broadcasts the result. handle deserializes the tag into the sender's own capability. It
 * then sends an UpdatePlayerClassPacket to all clients, so each client's copy of that player
 * matches the server's.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class UpdatePlayerClassToServerPacket
{
	private final CompoundTag cl;
	private UUID uuid;

	public UpdatePlayerClassToServerPacket(IPlayerClass res, UUID pl)
	{
		this.cl = (CompoundTag) res.serializeNBT();
		this.uuid = pl;
	}


	public UpdatePlayerClassToServerPacket(CompoundTag res,UUID pl)
	{
		this.cl = (CompoundTag) res;
		this.uuid = pl;
	}
	public static UpdatePlayerClassToServerPacket decode(final FriendlyByteBuf buffer)
	{
		// The read order matches encode: the tag first, then the UUID.
		return new UpdatePlayerClassToServerPacket(buffer.m_130260_(),buffer.m_130259_());
	}

	public static void encode(final UpdatePlayerClassToServerPacket message, final FriendlyByteBuf buffer)
	{
		buffer.m_130079_((CompoundTag)message.cl);
		buffer.m_130077_(message.uuid);
	}

	public static void handle(final UpdatePlayerClassToServerPacket message, final Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() ->
		{
			assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

			ServerPlayer spe = ctx.get().getSender();
			PlayerClassCapability.getPlayerClass(spe).ifPresent(playerClass -> {
				final IPlayerClass cl = playerClass;
				// The broadcast packet is built from the capability after deserializing, so
				// clients receive the server's re-serialized state rather than the raw incoming
				// tag.
				cl.deserializeNBT(message.cl);
				Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new UpdatePlayerClassPacket(cl,spe.m_20148_()));
			});



		});

		ctx.get().setPacketHandled(true);
	}



}
