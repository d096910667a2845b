/*
 * Registers the per-player class capability and attaches a new PlayerClass to every Player entity.
 * It then keeps that state in step through the player's lifecycle events. In the START phase of
 * each player tick, the active class's tick runs. On a death clone, the old player's data is
 * copied into the new player before the old capabilities are invalidated. On login, respawn and
 * dimension change, an UpdatePlayerClassPacket goes out from the server side, witcher medallion
 * modifiers are re-added, race perks are reapplied, ADD is fired for every tree ability and
 * mutagen passives are refreshed. A player that starts tracking another player is sent that
 * player's data.
 */
package pelvitix.capability.PlayerClass;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.classes.WitcherClass;
import pelvitix.items.MedallionItem;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerClassPacket;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

public class PlayerClassCapability {

	/**
	 * Looked up by token, so this same instance serves every request for IPlayerClass; the
	 * register method below must still be given RegisterCapabilitiesEvent.
	 */
	public static final Capability<IPlayerClass> CLASS_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<IPlayerClass>() {
			});
	/**
	 * A null facing means the capability is not bound to any side of the entity.
	 */
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "class");
	
	/**
	 * Not annotated with SubscribeEvent, so this runs only when the event is passed to it from
	 * elsewhere.
	 */
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(IPlayerClass.class);
	}

	/**
	 * The LazyOptional is empty when no provider was attached, which is why every handler falls
	 * back to orElse(null) and returns early.
	 */
	public static LazyOptional<IPlayerClass> getPlayerClass(Player player) {
		return player.getCapability(CLASS_CAPABILITY, DEFAULT_FACING);
	}

	public static ICapabilityProvider createProvider(final IPlayerClass cl) {
		return new SerializableCapabilityProvider<IPlayerClass>(CLASS_CAPABILITY, DEFAULT_FACING, cl);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {
		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			// Only players receive class data; all other entities are skipped.
			if (event.getObject() instanceof Player) {
				final var cl = new PlayerClass((Player) event.getObject());
				event.addCapability(ID, PlayerClassCapability.createProvider(cl));
			}
		}

		@SubscribeEvent
		public static void playerTick(final TickEvent.PlayerTickEvent event) {
			// The player tick event fires in both START and END phases, so this filter makes the
			// class tick run once per tick.
			if (event.phase == TickEvent.Phase.START) {
				var cl = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
				if (cl == null)
					return;

				// getActiveClass() is used without a null check, so a player's class capability
				// needs an active class at all times.
				cl.getActiveClass().tick(event.player);

			}

		}
		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			// The original player has died, so it is revived before its capability is read for the
			// copy.
			oldPlayer.revive();

			final var old = PlayerClassCapability.getPlayerClass(oldPlayer).orElse(null);
			final var newdata = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);

			// If either player lacks the capability, nothing is copied.
			if (old == null || newdata == null) return;

			// The copy must run before invalidateCaps, because the old player's LazyOptional is
			// empty afterwards.
			newdata.copyFrom(old);
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void playerJoin(final PlayerEvent.PlayerLoggedInEvent event) {
			var cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			if (cl == null) return;

			// Runs only when the entity's m_9236_().f_46443_ flag is false, and sends to every
			// connected player, tagged with this entity's m_20148_() value.
			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
				Networking.sendToAll(new UpdatePlayerClassPacket(cl, event.getEntity().m_20148_()));
			}

			// For a witcher whose medallion slot is not m_41619_() and holds a MedallionItem, each
			// modifier the medallion provides is looked up by its ResourceLocation in
			// BuiltInRegistries.f_256951_; ids that resolve to null are skipped.
			if(cl.getActiveClass() instanceof  WitcherClass witcherClass){
				if(!witcherClass.getMedallionSlot().m_41619_()){
					if(!event.getEntity().m_9236_().f_46443_) {
						if (witcherClass.getMedallionSlot().m_41720_() instanceof MedallionItem) {
							for (Map.Entry<ResourceLocation, AttributeModifier> entry : MedallionItem.getMedallionAttributes(witcherClass.getMedallionSlot()).entrySet()) {
								Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(entry.getKey());
								if (attribute != null) {
									// m_22109_ is tested first, so a modifier already on the
									// attribute is not added a second time when this handler runs
									// again.
									if (!event.getEntity().m_21051_(attribute).m_22109_(entry.getValue())) {
										event.getEntity().m_21051_(attribute).m_22125_(entry.getValue());
									}
								}
							}
						}
					}
				}
			}

			// A null race means none is selected, and perks are skipped.
			if(cl.getSelectedRace() != null) cl.getSelectedRace().applyRacePerks(event.getEntity());
			// Each tree ability fires an ADD skill event for this player entity, so the ability's
			// listeners act on it again.
			for(Ability ability : cl.getTreeAbilities()){
				BjornLibImpl.INSTANCE.fireAbilityEvent(event.getEntity(), cl, ability.type, BjornLibImpl.SkillEvent.ADD);
			}
			cl.refreshMutagenPassives();
		}

		@SubscribeEvent
		public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event) {
			var cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			if (cl == null) return;

			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
				// Toxicity is reset before the packet is built, so clients receive the value 0.
				if (cl.getActiveClass() instanceof WitcherClass witcherClass) witcherClass.setToxicity(0);
				Networking.sendToAll(new UpdatePlayerClassPacket(cl, event.getEntity().m_20148_()));
			}

			// The same medallion, race, tree and mutagen sequence as playerJoin, applied to the
			// respawned entity.
			if(cl.getActiveClass() instanceof  WitcherClass witcherClass){
				if(!witcherClass.getMedallionSlot().m_41619_()){
					if(!event.getEntity().m_9236_().f_46443_) {
						if (witcherClass.getMedallionSlot().m_41720_() instanceof MedallionItem) {
							for (Map.Entry<ResourceLocation, AttributeModifier> entry : MedallionItem.getMedallionAttributes(witcherClass.getMedallionSlot()).entrySet()) {
								Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(entry.getKey());
								if (attribute != null) {
									if (!event.getEntity().m_21051_(attribute).m_22109_(entry.getValue())) {
										event.getEntity().m_21051_(attribute).m_22125_(entry.getValue());
									}
								}
							}
						}
					}
				}
			}
			if(cl.getSelectedRace() != null) cl.getSelectedRace().applyRacePerks(event.getEntity());
			for(Ability ability : cl.getTreeAbilities()){
				BjornLibImpl.INSTANCE.fireAbilityEvent(event.getEntity(), cl, ability.type, BjornLibImpl.SkillEvent.ADD);
			}
			cl.refreshMutagenPassives();
		}

		@SubscribeEvent
		public static void onPlayerStartTrackingEvent(final PlayerEvent.StartTracking event) {
			// Only a tracked player carries class data to send.
			if (!(event.getTarget() instanceof Player))
				return;

			// The tracker, event.getEntity(), is the one that receives the data; on the server
			// side a Player is a ServerPlayer, so the cast below holds.
			if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
				var cl = PlayerClassCapability.getPlayerClass((Player) event.getTarget()).orElse(null);
				if (cl == null) return;


				// The packet is tagged with the target's m_20148_() value, not the tracker's,
				// because it describes the target.
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
						new UpdatePlayerClassPacket(cl, event.getTarget().m_20148_()));
				// Refreshes the tracked player's passives, not the tracker's.
				cl.refreshMutagenPassives();
			}

		}

		@SubscribeEvent
		public static void onPlayerDimChangedEvent(final PlayerEvent.PlayerChangedDimensionEvent event) {

			var cl = PlayerClassCapability.getPlayerClass(event.getEntity()).orElse(null);
			if (cl == null) return;

			// Unlike join and respawn, only the player who changed dimension is sent the data; the
			// ServerPlayer check also makes the cast in the lambda valid.
			if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
				Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()),
						new UpdatePlayerClassPacket(cl, event.getEntity().m_20148_()));
			}

			// Medallion, race, tree and mutagen effects are reapplied as in playerJoin, now in the
			// new dimension.
			if(cl.getActiveClass() instanceof  WitcherClass witcherClass){
				if(!witcherClass.getMedallionSlot().m_41619_()){
					if(!event.getEntity().m_9236_().f_46443_) {
						if (witcherClass.getMedallionSlot().m_41720_() instanceof MedallionItem) {
							for (Map.Entry<ResourceLocation, AttributeModifier> entry : MedallionItem.getMedallionAttributes(witcherClass.getMedallionSlot()).entrySet()) {
								Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(entry.getKey());
								if (attribute != null) {
									if (!event.getEntity().m_21051_(attribute).m_22109_(entry.getValue())) {
										event.getEntity().m_21051_(attribute).m_22125_(entry.getValue());
									}
								}
							}
						}
					}
				}
			}

			if(cl.getSelectedRace() != null) cl.getSelectedRace().applyRacePerks(event.getEntity());
			for(Ability ability : cl.getTreeAbilities()){
				BjornLibImpl.INSTANCE.fireAbilityEvent(event.getEntity(), cl, ability.type, BjornLibImpl.SkillEvent.ADD);
			}
			cl.refreshMutagenPassives();


		}
	}
}
