/*
 * Carries one player's quest data as an NBT tag, keyed by that player's UUID, and loads it into
 * the matching player's quests capability. One constructor takes a ready tag and the other
 * serializes an IQuests. encode writes the UUID and then the tag, and decode reads them in that
 * order. handle gets the world from the client proxy or from the sender's level, then deserializes
 * into each player there with that UUID.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerQuestsPacket
{
	private final UUID player;
	private final CompoundTag compoundTag;

	public UpdatePlayerQuestsPacket(UUID player, CompoundTag compoundTag)
	{
		this.player = player;
		this.compoundTag = compoundTag;
	}

	/**
	 * Serializes the given IQuests into the tag that is sent on the wire.
	 */
	public UpdatePlayerQuestsPacket(UUID player, IQuests knownDiagrams)
	{
		this.player = player;
		this.compoundTag = (CompoundTag) knownDiagrams.serializeNBT();
	}

	public static UpdatePlayerQuestsPacket decode(final FriendlyByteBuf buffer)
	{
		return new UpdatePlayerQuestsPacket(buffer.m_130259_(),buffer.m_130260_());
	}

	public static void encode(final UpdatePlayerQuestsPacket message, final FriendlyByteBuf buffer)
	{
		buffer.m_130077_(message.player);
		buffer.m_130079_(message.compoundTag);
	}

	public static void handle(final UpdatePlayerQuestsPacket message, final Supplier<NetworkEvent.Context> ctx)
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
				if(sp.m_20148_().equals(message.player))
				{
					final IQuests knownDiagrams = PlayerQuestsCapability.getQuests(sp).orElse(null);

					// When the capability is absent, the player is left unchanged.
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
