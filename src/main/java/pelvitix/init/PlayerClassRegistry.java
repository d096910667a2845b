/*
 * Keeps a map from id to player class, filled by the static constants when the class loads;
 * lookups fall back to EMPTY for unknown ids.
 */
package pelvitix.init;

import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.DwarfClass;
import pelvitix.classes.EmptyClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.classes.SorcererClass;
import pelvitix.classes.VillagerClass;
import pelvitix.classes.WitcherClass;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class PlayerClassRegistry {
    /**
     * Must stay declared above the constants, because their register calls run in textual order
     * and would otherwise find the map null.
     */
    private static ConcurrentHashMap<ResourceLocation, AbstractPlayerClass> registries = new ConcurrentHashMap<>();

    public static final AbstractPlayerClass EMPTY = register(new EmptyClass());
    public static final AbstractPlayerClass WITCHER = register(new WitcherClass());
    public static final AbstractPlayerClass OLD_BLOOD = register(new OldBloodClass());
    public static final AbstractPlayerClass SORCERER = register(new SorcererClass());
    public static final AbstractPlayerClass DWARF = register(new DwarfClass());
    public static final AbstractPlayerClass VILLAGER = register(new VillagerClass());

    /**
     * Has an empty body: calling it only forces class loading, which runs the static initializers
     * that register the six classes.
     */
    public static void bootstrap() {}

    public static AbstractPlayerClass register(AbstractPlayerClass playerClass) {
        // On a duplicate id the first instance stays in the map, yet the argument is still
        // returned, so the constant can hold an object the map does not.
        registries.putIfAbsent(playerClass.getId(), playerClass);
        return playerClass;
    }

    public static AbstractPlayerClass getClass(ResourceLocation id) {
        // A null id throws, since ConcurrentHashMap rejects null keys.
        return registries.getOrDefault(id, EMPTY);
    }

    public static ConcurrentHashMap<ResourceLocation, AbstractPlayerClass> getClassesMap() {
        return registries;
    }

    public static List<AbstractPlayerClass> getClassesList() {
        // Returns an unmodifiable snapshot in hash order, not registration order.
        return registries.values().stream().toList();
    }
}
