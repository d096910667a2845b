/*
 * Carries one player's known-diagram data as an NBT tag, keyed by that player's UUID, and copies
 * it into the matching player's diagrams capability on the receiving side. One constructor takes a
 * ready tag and the other serializes an IDiagrams. encode writes the UUID and then the tag, and
 * decode reads them back in that order. handle picks the world from the packet's direction and
 * deserializes into each player in it whose UUID matches.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdateKnownDiagramsPacket
{
	/**
	 * UUID of the player the tag describes, which need not be the receiver.
	 */
	private final UUID player;
	private final CompoundTag compoundTag;

	public UpdateKnownDiagramsPacket(UUID player, CompoundTag compoundTag)
	{
		this.player = player;
		this.compoundTag = compoundTag;
	}

	public UpdateKnownDiagramsPacket(UUID player, IDiagrams knownDiagrams)
	{
		this.player = player;
		this.compoundTag = (CompoundTag) knownDiagrams.serializeNBT();
	}

	/**
	 * The read order must mirror encode: UUID first, then the tag.
	 */
	public static UpdateKnownDiagramsPacket decode(final FriendlyByteBuf buffer)
	{
		return new UpdateKnownDiagramsPacket(buffer.m_130259_(),buffer.m_130260_());
	}

	public static void encode(final UpdateKnownDiagramsPacket message, final FriendlyByteBuf buffer)
	{
		buffer.m_130077_(message.player);
		buffer.m_130079_(message.compoundTag);
	}

	public static void handle(final UpdateKnownDiagramsPacket message, final Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() ->
		{
			final Level world;

			// On a client the world comes from the proxy. On the server the packet is accepted
			// only from a sender whose own UUID equals message.player, and that sender's level is
			// used. Anything else returns without changes.
			if(ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT)
			{
				world = WitcherWorld.getProxy().getWorld();
			}
			else if(ctx.get().getSender() != null && ctx.get().getSender().m_20148_().equals(message.player))
			{
				world = ctx.get().getSender().m_9236_();
			}
			else
			{
				return;
			}

			for(final Player sp : world.m_6907_())
			{
				if(sp.m_20148_().equals(message.player))
				{
					final IDiagrams knownDiagrams = KnownDiagramsCapability.getKnownDiagrams(sp).orElse(null);

					// Players without the capability are skipped.
					if(knownDiagrams != null)
					{
						knownDiagrams.deserializeNBT(message.compoundTag);
					}
				}
			}
		});

		ctx.get().setPacketHandled(true);
	}
}
