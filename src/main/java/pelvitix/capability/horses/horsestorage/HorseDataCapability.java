/*
 * Sets up the Forge capability that ties an IHorseData record to horse entities. The capability
 * handle, the getHorseData lookup and the createProvider factory work together: the attach handler
 * builds a fresh HorseData for each AbstractHorse and wraps it with createProvider, and other code
 * later reads it back through getHorseData.
 */
package pelvitix.capability.horses.horsestorage;

import pelvitix.capability.SerializableCapabilityProvider;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the horse-owner record and attaches an unowned one to every horse. It is saved with
 * the horse, so a horse rebuilt from its saved tag keeps its owner.
 */
public class HorseDataCapability {
	/**
	 * Obtained from a type token rather than created here; it names IHorseData, which is the type
	 * register passes to the event.
	 */
	public static final Capability<IHorseData> HORSE_DATA_CAPABILITY = CapabilityManager
			.get(new CapabilityToken<IHorseData>() {
			});
	/**
	 * A null side is used for every attach and lookup in this class, so the record is the same
	 * from any direction.
	 */
	public static final Direction DEFAULT_FACING = null;
	/**
	 * Key under which the provider is attached; a second provider under the same key on one entity
	 * would clash.
	 */
	public static final ResourceLocation ID = new ResourceLocation("witcherworld", "horse_data");

	public static void register(RegisterCapabilitiesEvent event) {
		event.register(IHorseData.class);
	}

	/**
	 * Empty for anything that is not a horse.
	 */
	public static LazyOptional<IHorseData> getHorseData(LivingEntity entity) {
		return entity.getCapability(HORSE_DATA_CAPABILITY, DEFAULT_FACING);
	}

	/**
	 * Both the attach handler and any caller get a provider bound to this capability and the null
	 * facing, so lookups through getHorseData find the data object passed in.
	 */
	public static ICapabilityProvider createProvider(final IHorseData data) {
		return new SerializableCapabilityProvider<IHorseData>(HORSE_DATA_CAPABILITY, DEFAULT_FACING, data);
	}

	@Mod.EventBusSubscriber(modid = "witcherworld")
	private static class EventHandler {
		@SubscribeEvent
		public static void attachCapabilities(final AttachCapabilitiesEvent<Entity> event) {
			// Covers every AbstractHorse subclass, so donkeys, mules and llamas also get a record;
			// each entity gets its own HorseData instance.
			if (event.getObject() instanceof AbstractHorse) {
				event.addCapability(ID, HorseDataCapability.createProvider(new HorseData()));
			}
		}
	}
}
