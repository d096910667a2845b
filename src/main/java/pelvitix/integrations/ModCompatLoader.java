/*
 * Collects mod integrations, keeps those whose target mod is loaded at an accepted version, and
 * forwards each setup phase to them. Pending compats are filtered into loadedModCompats during the
 * COMMON phase, which must be dispatched before any other phase because that list is only assigned
 * there.
 */
package pelvitix.integrations;

import pelvitix.WitcherWorld;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation.Nullable;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;

import org.apache.maven.artifact.versioning.InvalidVersionSpecificationException;
import org.apache.maven.artifact.versioning.VersionRange;

/**
 * Load the integrations for other mods.
 */
public class ModCompatLoader implements ICompatInit {

	@Nullable
	private List<IModCompat> availableModCompats = new LinkedList<>();

	/**
	 * Set once by prepareModCompats; compats that throw are removed from it, so later phases skip
	 * them.
	 */
	private List<IModCompat> loadedModCompats;

	private final List<IModCompat> incompatibleCompats = new LinkedList<>();

	public ModCompatLoader() {
	}


	/**
	 * After the COMMON phase the pending list is null, so later additions are dropped without
	 * notice.
	 */
	public void addModCompat(IModCompat compat) {

		if (availableModCompats != null) {
			availableModCompats.add(compat);
		}
	}

	@Override
	public void onInit(Phase phase, ParallelDispatchEvent event) {
		if(phase == Phase.COMMON)
			prepareModCompats();

		Iterator<IModCompat> it = loadedModCompats.iterator();
		while (it.hasNext()) {
			IModCompat next = it.next();
			try {
				next.onInit(phase, event);
			} catch (Exception e) {
				WitcherWorld.LOGGER.error("", e);
				WitcherWorld.LOGGER.error("Mod Compat {} threw an exception during {}. Unloading.", next.getModID(), phase);
				// Removing through the iterator lets the loop go on without a
				// ConcurrentModificationException.
				it.remove();
			}
		}
	}


	private void prepareModCompats() {
		if(availableModCompats == null) {
			return;
		}
		List<IModCompat> loaded = new LinkedList<IModCompat>();
		for(IModCompat modCompat : availableModCompats) {
			if(ModList.get().isLoaded(modCompat.getModID())) {
				if(isCorrectVersion(modCompat))
					loaded.add(modCompat);
				else {
					WitcherWorld.LOGGER.warn("Cannot load {} compat due to incompatible version", modCompat.getModID());
					incompatibleCompats.add(modCompat);
				}
			}
		}

		loadedModCompats = loaded;
		// Nulling the pending list makes a repeated COMMON call return early and keep this result.
		availableModCompats = null;
	}
	/**
	 * Accepts only when the mod is present and its version lies in the compat's Maven range; for
	 * example, the spec [1.0,2.0) takes 1.5 but rejects 2.0. A null range accepts any version, and
	 * an unparsable spec is logged and rejected.
	 */
	private boolean isCorrectVersion(IModCompat modCompat){
		Optional<? extends ModContainer> mod = ModList.get().getModContainerById(modCompat.getModID());
		if(mod.isPresent()){
			String versionRange = modCompat.getVersionRange();
			if(versionRange == null)
				return true;

			VersionRange range;

			try {
				range = VersionRange.createFromVersionSpec(versionRange);
			} catch (InvalidVersionSpecificationException e) {
				WitcherWorld.LOGGER.error("Invalid version {} for {}", versionRange, modCompat.getModID());
				return false;
			}

			return range.containsVersion(mod.get().getModInfo().getVersion());
		}
		return false;
	}
}
