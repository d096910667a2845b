/*
 * Copies a serialized player class into the capability of the player with the given UUID, on
 * whichever side receives it. The payload comes from an IPlayerClass or from a ready tag. encode
 * writes the tag and then the UUID, and decode reads them in that same order; the diagrams and
 * quests packets put the UUID first. handle finds the world from the direction and deserializes
 * into each matching player.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerClassPacket
{
	private final CompoundTag cl;
	/**
	 * UUID of the player whose class data the tag replaces.
	 */
	private UUID uuid;

	public UpdatePlayerClassPacket(IPlayerClass res,UUID pl)
	{
		this.cl = (CompoundTag) res.serializeNBT();
		this.uuid = pl;
	}


	public UpdatePlayerClassPacket(CompoundTag res,UUID pl)
	{
		this.cl = (CompoundTag) res;
		this.uuid = pl;
	}
	public static UpdatePlayerClassPacket decode(final FriendlyByteBuf buffer)
	{
		return new UpdatePlayerClassPacket(buffer.m_130260_() ,buffer.m_130259_());
	}

	public static void encode(final UpdatePlayerClassPacket message, final FriendlyByteBuf buffer)
	{
		buffer.m_130079_((CompoundTag)message.cl);
		buffer.m_130077_(message.uuid);
	}

	public static void handle(final UpdatePlayerClassPacket message, final Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() ->
		{
			final Level world;

			if(ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT)
			{
				world = WitcherWorld.getProxy().getWorld();
			}
			else if(ctx.get().getSender() != null)
			{
				world = ctx.get().getSender().m_9236_();
			}
			else
			{
				return;
			}

			for(final Player sp : world.m_6907_())
			{
				if(sp.m_20148_().equals(message.uuid))
				{
					final IPlayerClass pi = PlayerClassCapability.getPlayerClass(sp).orElse(null);
					// A player without the capability is skipped instead of causing a failure.
					if(pi != null) {
						pi.deserializeNBT(message.cl);
					}
				}
			}
		});

		ctx.get().setPacketHandled(true);
	}
}
