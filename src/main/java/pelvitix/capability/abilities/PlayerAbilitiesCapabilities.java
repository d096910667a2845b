/*
 * Registers the ability capability with Forge, attaches a new PlayerAbilities to each Player
 * entity through a serializable provider under the ID key, and keeps the client's copy in step.
 * The nested handler reacts to player events on the witcherworld bus. On clone it moves the old
 * player's data onto the new player. On login, respawn, start of tracking and dimension change it
 * sends the full owned and active lists to that player's client in an UpdatePlayerAbilitiesPacket.
 */
package pelvitix.capability.abilities;

import com.pelvitix.bjornlib.core.capability.CapabilityNotPresentException;
import com.pelvitix.bjornlib.core.capability.SerializableCapabilityProvider;

import pelvitix.network.Networking;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class PlayerAbilitiesCapabilities
{
	public static final Capability<IPlayerAbilities> PLAYER_ABILITES_CAPABILITY = CapabilityManager.get(new CapabilityToken<IPlayerAbilities>() {});
	/**
	 * A null side means the capability is requested without a direction.
	 */
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "abilities");
	
	public static void register(RegisterCapabilitiesEvent event)
	{
		event.register(IPlayerAbilities.class);
	}
	
	@SuppressWarnings("ConstantConditions")
	public static LazyOptional<IPlayerAbilities> getAbility(Player player)
	{
		// A null player yields null rather than an empty LazyOptional, so callers that chain
		// orElse on the result need a non-null player.
		if (player != null)
			return player.getCapability(PLAYER_ABILITES_CAPABILITY, DEFAULT_FACING);
		return null;
	}
	
	public static ICapabilityProvider createProvider(final IPlayerAbilities ab)
	{
		return new SerializableCapabilityProvider<>(PLAYER_ABILITES_CAPABILITY, DEFAULT_FACING, ab);
	}
	
	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler
	{
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event)
		{
			// Each Player entity gets its own instance bound to that player, and no other entity
			// type gets one.
			if (event.getObject() instanceof Player)
			{
				PlayerAbilities ability = new PlayerAbilities((Player) event.getObject());
				event.addCapability(ID, createProvider(ability));
			}
		}
		
		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event)
		{
			Player oldPlayer = event.getOriginal();
			// The original is revived before its capability is fetched, and its capabilities are
			// invalidated only at the end, after the copy and the send.
			oldPlayer.revive();
			final IPlayerAbilities old = getAbility(oldPlayer).orElseThrow(CapabilityNotPresentException::new);
			final IPlayerAbilities newdata = getAbility(event.getEntity()).orElseThrow(CapabilityNotPresentException::new);
			
			// copyFrom shares the old lists with the new player instead of copying entries. The
			// Ability objects inside are not rebound here, so they keep the player they were
			// created for.
			newdata.copyFrom(old);
			
			// The client is updated straight away, so it sees the copied lists without waiting for
			// another event.
			Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(newdata.getRoots(), newdata.getActives()));
			
			event.getOriginal().invalidateCaps();
		}
		
		@SubscribeEvent
		public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event)
		{
			if (event.getEntity() instanceof Player)
			{
				// Sends only when the level's f_46443_ flag is false; the handlers below use the
				// same guard.
				if (!event.getEntity().m_9236_().f_46443_)
				{
					IPlayerAbilities ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
					Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(), ability.getActives()));
				}
			}
		}
		
		@SubscribeEvent
		public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event)
		{
			if (event.getEntity() instanceof Player)
			{
				if (!event.getEntity().m_9236_().f_46443_)
				{
					IPlayerAbilities ability = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
					Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(ability.getRoots(), ability.getActives()));
				}
			}
		}
		
		@SubscribeEvent
		public static void onPlayerStartTrackingEvent(final PlayerEvent.StartTracking event)
		{
			if (event.getEntity() instanceof Player)
			{
				if (!event.getEntity().m_9236_().f_46443_)
				{
					// The data sent is that of event.getEntity(), and it goes to that same player.
					IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
					Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(abilities.getRoots(), abilities.getActives()));
				}
			}
		}
		
		@SubscribeEvent
		public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event)
		{
			// Unlike the other handlers, this one checks for ServerPlayer rather than Player.
			if (event.getEntity() instanceof ServerPlayer)
			{
				if (!event.getEntity().m_9236_().f_46443_)
				{
					IPlayerAbilities abilities = PlayerAbilitiesCapabilities.getAbility(event.getEntity()).orElse(null);
					Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new UpdatePlayerAbilitiesPacket(abilities.getRoots(), abilities.getActives()));
				}
			}
		}
	}
}
