package pelvitix.capability.items;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.network.InventoryToClientPacket;
import pelvitix.network.Networking;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registers the inventory copy and attaches one to every Player. The server refreshes it from the
 * main inventory each tick and sends it to the player and to everyone tracking them whenever an
 * item changes, and also on login, dimension change and when tracking starts.
 */
public class PlayerInvetoryCapability {
	public static final Capability<IPlayerInventory> INVENTORY_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<IPlayerInventory>() {
			});
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "player_inventory");

	public static void register(RegisterCapabilitiesEvent event) {
		event.register(IPlayerInventory.class);
	}

	public static ICapabilityProvider createProvider(final IPlayerInventory inventory) {
		return new SerializableCapabilityProvider<IPlayerInventory>(INVENTORY_CAPABILITY, DEFAULT_FACING, inventory);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {

		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player) {
				event.addCapability(ID, PlayerInvetoryCapability.createProvider(new PlayerInventory()));
			}
		}

		/**
		 * Stacks are compared by item and tag; a count change alone is not sent.
		 */
		@SubscribeEvent
		public static void playerTick(final TickEvent.PlayerTickEvent event) {
			if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
			player.getCapability(INVENTORY_CAPABILITY, DEFAULT_FACING).ifPresent(copy -> {
				boolean changed = false;
				for (int i = 0; i < copy.getItems().size(); i++) {
					ItemStack stack = player.m_150109_().f_35974_.get(i);
					if (!ItemStack.m_150942_(stack, copy.getItems().get(i))) {
						copy.getItems().set(i, stack.m_41777_());
						changed = true;
					}
				}
				if (changed) {
					Networking.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
							new InventoryToClientPacket(player.m_20148_(), copy));
				}
			});
		}

		/**
		 * The copy is saved with the player, so an unchanged inventory would not be sent by the
		 * tick; a fresh client player gets it here.
		 */
		@SubscribeEvent
		public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
			sync(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event) {
			sync(event.getEntity());
		}

		private static void sync(Player player) {
			if (player instanceof ServerPlayer serverPlayer) {
				serverPlayer.getCapability(INVENTORY_CAPABILITY, DEFAULT_FACING).ifPresent(copy ->
						Networking.sendTo(new InventoryToClientPacket(serverPlayer.m_20148_(), copy), serverPlayer));
			}
		}

		@SubscribeEvent
		public static void onPlayerStartTrackingEvent(final PlayerEvent.StartTracking event) {
			if (event.getTarget() instanceof Player target && event.getEntity() instanceof ServerPlayer tracker) {
				target.getCapability(INVENTORY_CAPABILITY, DEFAULT_FACING).ifPresent(copy ->
						Networking.sendTo(new InventoryToClientPacket(target.m_20148_(), copy), tracker));
			}
		}
	}
}
