/*
 * Relay for class data: when the server receives it, it forwards the class tag and UUID unchanged,
 * as an UpdatePlayerClassPacket, to all clients, which then apply it. It carries the same fields
 * as that packet in the same order, tag then UUID. On a client, handle only marks the packet
 * handled.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class UpdateToAllPlayerClassPacket
{
	private final CompoundTag cl;
	private UUID uuid;

	public UpdateToAllPlayerClassPacket(IPlayerClass res,UUID pl)
	{
		this.cl = (CompoundTag) res.serializeNBT();
		this.uuid = pl;
	}


	public UpdateToAllPlayerClassPacket(CompoundTag res,UUID pl)
	{
		this.cl = res;
		this.uuid = pl;
	}
	public static UpdateToAllPlayerClassPacket decode(final FriendlyByteBuf buffer)
	{
		return new UpdateToAllPlayerClassPacket(buffer.m_130260_() ,buffer.m_130259_());
	}

	public static void encode(final UpdateToAllPlayerClassPacket message, final FriendlyByteBuf buffer)
	{
		buffer.m_130079_((CompoundTag)message.cl);
		buffer.m_130077_(message.uuid);
	}

	public static void handle(final UpdateToAllPlayerClassPacket message, final Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() ->
		{
			// Only a copy received on the server is relayed; a copy received on a client is
			// ignored.
			if (ctx.get().getDirection().getReceptionSide().isServer())
				Networking.sendToAll(new UpdatePlayerClassPacket(message.cl,message.uuid));
		});
		ctx.get().setPacketHandled(true);
	}
}
