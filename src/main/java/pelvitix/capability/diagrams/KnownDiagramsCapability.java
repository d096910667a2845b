package pelvitix.capability.diagrams;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.Networking;
import pelvitix.network.UpdateKnownDiagramsPacket;

import java.util.ArrayList;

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

/**
 * Registers the known-diagrams capability and attaches a KnownDiagrams backed by a new ArrayList
 * to each Player. The data is carried across death clones. On login, respawn and dimension change,
 * the server side sends the player its own list in an UpdateKnownDiagramsPacket. Unlike the class
 * data, this list is only ever sent to its owner.
 */
public class KnownDiagramsCapability {

	public static final Capability<IDiagrams> CLASS_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<IDiagrams>() {
			});
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "known_diagrams");

	/**
	 * Not annotated with SubscribeEvent, so this only runs when RegisterCapabilitiesEvent is
	 * passed to it from elsewhere.
	 */
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(IDiagrams.class);
	}

	public static LazyOptional<IDiagrams> getKnownDiagrams(Player player) {
		return player.getCapability(CLASS_CAPABILITY, DEFAULT_FACING);
	}

	public static ICapabilityProvider createProvider(final IDiagrams cl) {
		return new SerializableCapabilityProvider<IDiagrams>(CLASS_CAPABILITY, DEFAULT_FACING, cl);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {

		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player player) {
				// A mutable ArrayList is needed, because addDiagram and deserializeNBT change the
				// list in place.
				final var cl = new KnownDiagrams(player, new ArrayList<String>());
				event.addCapability(ID, KnownDiagramsCapability.createProvider(cl));
			}
		}	

		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			// The dead original is revived so its capability can still be read for the copy.
			oldPlayer.revive();

			final var old = KnownDiagramsCapability.getKnownDiagrams(oldPlayer).orElse(null);
			final var newdata = KnownDiagramsCapability.getKnownDiagrams(event.getEntity()).orElse(null);
			// newdata is used without a null check, so the new player must carry the capability; a
			// null old is ignored by KnownDiagrams.copyFrom.
			newdata.copyFrom(old);

			// Invalidated only after the copy, because the old LazyOptional is empty afterwards.
			event.getOriginal().invalidateCaps();
		}
		
		@SubscribeEvent
		public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when the m_9236_().f_46443_ flag is false; the packet goes to this player
			// alone, carrying its m_20148_() value and its list.
			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
				var cl = KnownDiagramsCapability.getKnownDiagrams(event.getEntity()).orElse(null);
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
						new UpdateKnownDiagramsPacket(event.getEntity().m_20148_(), cl));
			}
		}
		
		@SubscribeEvent
		public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
			// Same check and send as playerJoin, so a respawned player's client gets the list
			// copied over at clone time.
			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
				var cl = KnownDiagramsCapability.getKnownDiagrams(event.getEntity()).orElse(null);
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
                        new UpdateKnownDiagramsPacket(event.getEntity().m_20148_(), cl));
			}
		}

		@SubscribeEvent
		public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event) {

			// The ServerPlayer check also guarantees that the cast in the send lambda holds.
			if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
				var cl = KnownDiagramsCapability.getKnownDiagrams(event.getEntity()).orElse(null);
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
						new UpdateKnownDiagramsPacket(event.getEntity().m_20148_(), cl));
			}
			
		}

	}
}
