/*
 * Carries a player's owned and active ability lists to the client. encode writes each list as a
 * counted sequence of type name, level and max level, and decode reads them back in the same
 * order, owned list first, so the two methods must stay aligned. On receipt, handle queues work
 * that swaps both lists on the local player's capability.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.api.misc.ability.Ability;
import com.pelvitix.bjornlib.api.misc.ability.AbilityType;
import com.pelvitix.bjornlib.core.registry.BjornLibRegistry;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class UpdatePlayerAbilitiesPacket
{
	private final List<Ability> abs;
	private final List<Ability> actives;
	
	public UpdatePlayerAbilitiesPacket(List<Ability> abs, List<Ability> actives)
	{
		this.abs = abs;
		this.actives = actives;
	}
	
	public static UpdatePlayerAbilitiesPacket decode(FriendlyByteBuf buffer)
	{
		return new UpdatePlayerAbilitiesPacket(createAbilityFromStream(buffer), createAbilityFromStream(buffer));
	}
	
	public static void encode(UpdatePlayerAbilitiesPacket message, FriendlyByteBuf buffer)
	{
		writeAbilityToStream(buffer, message.abs);
		writeAbilityToStream(buffer, message.actives);
	}
	
	public static void writeAbilityToStream(FriendlyByteBuf buffer, List<Ability> abs)
	{
		// Each entry takes three fields: the type name, then level, then max level, matching the
		// reads in createAbilityFromStream.
		buffer.m_236828_(abs, (buf, ability) ->
		{
			buf.m_130070_(ability.type.getName());
			buf.writeInt(ability.level);
			buf.writeInt(ability.maxLevel);
		});
	}
	
	public static ArrayList<Ability> createAbilityFromStream(FriendlyByteBuf buffer)
	{
		return buffer.m_236838_(ArrayList::new, buf ->
		{
			
			String id = buf.m_130277_();
			int level = buf.readInt();
			int maxLvl = buf.readInt();
			// A known name is rebuilt for the local player with the sent max level and then given
			// the sent level. A name missing from the registry falls through to a new empty
			// ability.
			if (!id.equals("empty"))
			{
				// A linear search of the registry by name for each entry.
				for (AbilityType t : BjornLibRegistry.ABILITY_REGISTRY.get().getValues())
				{
					if (t.getName().equals(id))
					{
						Ability ab = new Ability(t, WitcherWorld.getProxy().getPlayer(), maxLvl).setLevel(level);
						return ab;
					}
				}
				return AbilityType.EMPTY.createAbility(null,0);
			}
			{
				Ability ab = AbilityType.EMPTY.createAbility(null,0);
				return ab;
			}
		});
	}
	
	public static void handle(UpdatePlayerAbilitiesPacket message, Supplier<NetworkEvent.Context> ctx)
	{
		// The swap runs later as queued work, while the packet is marked handled at once.
		ctx.get().enqueueWork(() -> {
			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			// Nothing is applied unless a client level exists for the receiving side and the local
			// player has the capability.
			optionalLevel.ifPresent(world -> {
				IPlayerAbilities abs = PlayerAbilitiesCapabilities.getAbility(WitcherWorld.getProxy().getPlayer()).orElse(null);
				if (abs != null)
				{
					List<Ability> absList = message.abs;
					// Decoded entries are rebound to the local player before both lists replace
					// the capability's own.
					absList.forEach(a -> a.setPlayer(WitcherWorld.getProxy().getPlayer()));
					List<Ability> actList = message.actives;
					actList.forEach(a -> a.setPlayer(WitcherWorld.getProxy().getPlayer()));
					abs.setAbilities(absList);
					abs.setActives(actList);
				}
			});
		});
		ctx.get().setPacketHandled(true);
	}
}
