package pelvitix.capability;

import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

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

/**
 * Registers the level capability and attaches a fresh EntityLevel to every Player. Keeps it across
 * death and sends it to its own client on login, respawn and dimension change.
 */
public class EntityLevelCapability {
	/**
	 * Typed by the implementation: callers take the value as an IEntityLevel or as an EntityLevel.
	 */
	public static final Capability<EntityLevel> LEVEL_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<EntityLevel>() {
			});
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "entity_level");

	public static void register(RegisterCapabilitiesEvent event) {
		event.register(EntityLevel.class);
	}

	public static LazyOptional<EntityLevel> getLevel(Player player) {
		return player.getCapability(LEVEL_CAPABILITY, DEFAULT_FACING);
	}

	public static ICapabilityProvider createProvider(final EntityLevel level) {
		return new SerializableCapabilityProvider<EntityLevel>(LEVEL_CAPABILITY, DEFAULT_FACING, level);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {

		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player player) {
				event.addCapability(ID, EntityLevelCapability.createProvider(new EntityLevel(player)));
			}
		}

		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			// The original is revived so its capability can still be read for the copy.
			oldPlayer.revive();

			final IEntityLevel old = EntityLevelCapability.getLevel(oldPlayer).orElse(null);
			final IEntityLevel newdata = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);
			if (old == null || newdata == null) return;

			newdata.copyFrom(old);
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
			sync(event.getEntity());
		}

		@SubscribeEvent
		public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
			sync(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event) {
			sync(event.getEntity());
		}

		private static void sync(Player player) {
			if (player instanceof ServerPlayer serverPlayer) {
				IEntityLevel level = EntityLevelCapability.getLevel(serverPlayer).orElse(null);
				if (level != null) {
					Networking.sendTo(new UpdateEntityLevelPacket(level), serverPlayer);
				}
			}
		}
	}
}
