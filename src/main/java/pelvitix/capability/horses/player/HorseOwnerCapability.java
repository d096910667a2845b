/*
 * Wires IHorseOwner into Forge as a player capability. The attach handler gives each Player a
 * HorseOwner bound to that player object, getHorse lets other code reach it, and the clone handler
 * moves the stored horse tag from the discarded player object to its replacement.
 */
package pelvitix.capability.horses.player;

import pelvitix.capability.SerializableCapabilityProvider;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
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

/**
 * Registers the player's horse record, attaches an empty one to every Player and keeps it across
 * death. It lives on the server only; nothing is sent to clients.
 */
public class HorseOwnerCapability {
	public static final Capability<IHorseOwner> HORSE_OWNER_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<IHorseOwner>() {
			});
	/**
	 * Null side for both attach and lookup, so getHorse finds what attachCapabilities added.
	 */
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "horse_owner");

	public static void register(RegisterCapabilitiesEvent event) {
		event.register(IHorseOwner.class);
	}

	/**
	 * Empty when the capability is absent, for example if the entity was never given one by
	 * attachCapabilities.
	 */
	public static LazyOptional<IHorseOwner> getHorse(Player player) {
		return player.getCapability(HORSE_OWNER_CAPABILITY, DEFAULT_FACING);
	}

	public static ICapabilityProvider createProvider(final IHorseOwner owner) {
		return new SerializableCapabilityProvider<IHorseOwner>(HORSE_OWNER_CAPABILITY, DEFAULT_FACING, owner);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {
		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			// The HorseOwner keeps this exact player object, so spawnHorse places the horse at the
			// position of the player it was attached to; after a clone the new player has its own
			// HorseOwner.
			if (event.getObject() instanceof Player player) {
				event.addCapability(ID, HorseOwnerCapability.createProvider(new HorseOwner(player)));
			}
		}

		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			// The original is revived before its capability is looked up, and its capabilities are
			// invalidated again only after the copy.
			oldPlayer.revive();

			final IHorseOwner old = HorseOwnerCapability.getHorse(oldPlayer).orElse(null);
			final IHorseOwner newdata = HorseOwnerCapability.getHorse(event.getEntity()).orElse(null);
			// If either side lacks the capability nothing is copied, and the new player keeps its
			// empty tag.
			if (old == null || newdata == null) return;

			newdata.copyFrom(old);
			event.getOriginal().invalidateCaps();
		}
	}
}
