/*
 * Keeps two maps: race id to race, filled by the static constants, and race id to the set of class
 * ids that race may take, filled by bootstrap. canUseClass reads the second map, so bootstrap must
 * run before it, and the constants used there pull in PlayerClassRegistry.
 */
package pelvitix.init;

import pelvitix.classes.AbstractPlayerClass;
import pelvitix.entities.ElveEarModel;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.races.DwarfRace;
import pelvitix.races.ElveRace;
import pelvitix.races.EmptyRace;
import pelvitix.races.HumanRace;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class PlayerRaceRegistry {
    private static ConcurrentHashMap<ResourceLocation, AbstractPlayerRace> registries = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<ResourceLocation, Set<ResourceLocation>> race_allow_class = new ConcurrentHashMap<>();
    public static ElveEarModel elfModel;

    public static final AbstractPlayerRace EMPTY = register(new EmptyRace());
    public static final AbstractPlayerRace HUMAN = register(new HumanRace());
    public static final AbstractPlayerRace ELVE = register(new ElveRace());
    public static final AbstractPlayerRace DWARF = register(new DwarfRace());

    /**
     * HUMAN and ELVE each get WITCHER, SORCERER, OLD_BLOOD and VILLAGER, DWARF gets only the DWARF
     * class, and EMPTY gets nothing. Calling this again adds nothing new because the values are
     * sets.
     */
    public static void bootstrap() {
        allowClassForRace(HUMAN, PlayerClassRegistry.WITCHER, PlayerClassRegistry.SORCERER, PlayerClassRegistry.OLD_BLOOD, PlayerClassRegistry.VILLAGER);
        allowClassForRace(ELVE, PlayerClassRegistry.WITCHER, PlayerClassRegistry.SORCERER, PlayerClassRegistry.OLD_BLOOD, PlayerClassRegistry.VILLAGER);
        allowClassForRace(DWARF, PlayerClassRegistry.DWARF);
    }

    /**
     * putIfAbsent keeps the first race for an id; the argument is returned either way.
     */
    public static AbstractPlayerRace register(AbstractPlayerRace payerRace) {
        registries.putIfAbsent(payerRace.getId(), payerRace);
        return payerRace;
    }

    public static AbstractPlayerRace getRace(ResourceLocation id) {
        return registries.getOrDefault(id, EMPTY);
    }

    public static ConcurrentHashMap<ResourceLocation, AbstractPlayerRace> getRacesMap() {
        return registries;
    }

    public static List<AbstractPlayerRace> getRacesList() {
        return registries.values().stream().toList();
    }

    /**
     * Accepts raw ids, so a class id need not belong to a registered class; repeated ids collapse
     * in the set.
     */
    public static void allowClassForRace(ResourceLocation raceId, ResourceLocation... playerClassId) {
        Set<ResourceLocation> classSet = race_allow_class.computeIfAbsent(raceId, k -> new HashSet<>());
        classSet.addAll(Arrays.asList(playerClassId));
    }

    public static void allowClassForRace(AbstractPlayerRace race, AbstractPlayerClass... playerClass) {
        Set<ResourceLocation> classSet = race_allow_class.computeIfAbsent(race.getId(), k -> new HashSet<>());
        for (AbstractPlayerClass pcl : playerClass) {
            classSet.add(pcl.getId());
        }
    }

    /**
     * Trace: canUseClass(DWARF, WITCHER) finds only the DWARF class id in DWARF's set and returns
     * false. A race with no entry, such as EMPTY, reads the empty default and is refused every
     * class.
     */
    public static boolean canUseClass(AbstractPlayerRace race, AbstractPlayerClass playerClass) {
        return race_allow_class.getOrDefault(race.getId(), Set.of()).contains(playerClass.getId());
    }
}
