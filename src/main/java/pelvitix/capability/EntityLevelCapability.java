/*
 * Player level data sits in an EntityLevel capability registered under ID and read through
 * getLevel by the clone, kill and sync handlers. The attach handler wraps each player's new
 * EntityLevel in a provider bound to LEVEL_CAPABILITY. On a clone, the old body's values are
 * copied into the new body's level. Kill rewards go through addXp, and every change is pushed to
 * the owning client as an UpdateEntityLevelPacket.
 */
package pelvitix.capability;

import pelvitix.CommonConfig;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the level capability and attaches a fresh EntityLevel to every Player. Keeps it across
 * death and sends it to its own client on login, respawn and dimension change. A player's kill
 * gives them xp.
 */
public class EntityLevelCapability {
	/**
	 * Typed by the implementation: callers take the value as an IEntityLevel or as an EntityLevel.
	 */
	public static final Capability<EntityLevel> LEVEL_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<EntityLevel>() {
			});
	/**
	 * The capability is not split by side, so this null facing is used both when reading it and
	 * when exposing it.
	 */
	public static final Direction DEFAULT_FACING = null;
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "entity_level");

	public static void register(RegisterCapabilitiesEvent event) {
		event.register(EntityLevel.class);
	}

	public static LazyOptional<EntityLevel> getLevel(Player player) {
		return player.getCapability(LEVEL_CAPABILITY, DEFAULT_FACING);
	}

	/**
	 * The provider ties the given instance to LEVEL_CAPABILITY under the null facing, so getLevel
	 * on that player returns this same object.
	 */
	public static ICapabilityProvider createProvider(final EntityLevel level) {
		return new SerializableCapabilityProvider<EntityLevel>(LEVEL_CAPABILITY, DEFAULT_FACING, level);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {

		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability; mobs keep their level in persistent data, which
			// mobKilled reads as entityLevel.
			if (event.getObject() instanceof Player player) {
				event.addCapability(ID, EntityLevelCapability.createProvider(new EntityLevel(player)));
			}
		}

		@SubscribeEvent
		public static void playerClone(final PlayerEvent.Clone event) {
			final var oldPlayer = event.getOriginal();
			oldPlayer.revive();

			// If either side's level is missing, the clone ends without copying, and the new
			// player keeps its fresh defaults.
			final IEntityLevel old = EntityLevelCapability.getLevel(oldPlayer).orElse(null);
			final IEntityLevel newdata = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);
			if (old == null || newdata == null) return;

			newdata.copyFrom(old);
			// The original's capabilities are invalidated only after copyFrom has read them.
			event.getOriginal().invalidateCaps();
		}

		/**
		 * With the level system on, the killer gets the mob's xp reward, raised for each level of
		 * the mob above 1 by the config factor for spawner mobs, monsters or other mobs.
		 */
		@SubscribeEvent
		public static void mobKilled(final LivingDeathEvent event) {
			// Nothing is awarded with the level system off, or when the damage source's entity is
			// not a server player.
			if (!CommonConfig.EnableLevelSystem.get() || !(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
			LivingEntity mob = event.getEntity();
			CompoundTag data = mob.getPersistentData();
			// The spawner flag is checked first, so a spawner monster uses the spawner factor, not
			// the monster one.
			double factor = data.m_128471_("entityFromSpawner") ? CommonConfig.SpawnerEntityXpDroppedFactor.get()
					: mob instanceof Enemy ? CommonConfig.MonsterXpDroppedFactor.get() : CommonConfig.PassiveXpDroppedFactor.get();
			// A missing entityLevel reads 0 and is raised to 1, which leaves the reward unchanged;
			// a reward of 10 at level 3 with factor 0.5 gives 10 * (1 + 0.5 * 2) = 20.
			float xp = (float) (mob.m_213860_() * (1 + factor * (Math.max(1, data.m_128451_("entityLevel")) - 1)));
			IEntityLevel level = getLevel(player).orElse(null);
			if (level == null || xp <= 0) return;
			// addXp takes the new total, hence current xp plus gain; false keeps the armour check
			// and pouch routing.
			level.addXp(level.getXp() + xp, false);
			Networking.sendTo(new UpdateEntityLevelPacket(level), player);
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
			// Client-side player objects are skipped; packets go only from a server player to its
			// own connection.
			if (player instanceof ServerPlayer serverPlayer) {
				IEntityLevel level = EntityLevelCapability.getLevel(serverPlayer).orElse(null);
				if (level != null) {
					Networking.sendTo(new UpdateEntityLevelPacket(level), serverPlayer);
				}
			}
		}
	}
}
