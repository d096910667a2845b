/*
 * Registers fourteen structure types in the "witcherworld" namespace, each pairing a registry name
 * with the codec of one structure class. World-generation data that names one of these types as
 * "witcherworld:<name>" is decoded with the matching codec into that class. The registrations run
 * only after STRUCTURES has been attached to the mod event bus, and their order does not matter.
 */
package pelvitix.init;

import pelvitix.world.ArachaCave;
import pelvitix.world.BanditCamp;
import pelvitix.world.Barricades;
import pelvitix.world.Carts;
import pelvitix.world.ElderRuins;
import pelvitix.world.GoblinHouse;
import pelvitix.world.HerbalistHouse;
import pelvitix.world.Monolith;
import pelvitix.world.MonsterNest;
import pelvitix.world.PlaceOfPower;
import pelvitix.world.SmallAbandonedVillage;
import pelvitix.world.VelenTree;
import pelvitix.world.VelenVillage;
import pelvitix.world.VultureBones;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures
{
    /**
     * The register is created with the structure-type registry key, which the generic type
     * StructureType<?> requires.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registries.f_256938_, "witcherworld");

    /**
     * Each line uses the same shape: the outer lambda is the deferred supplier, and the inner
     * lambda is the StructureType itself, returning the class's CODEC. Nothing beyond reading a
     * static field happens when it is called.
     */
    public static final RegistryObject<StructureType<GoblinHouse>> GOBLIN_HOUSE = STRUCTURES.register("goblin_house", () -> () -> GoblinHouse.CODEC);
    public static final RegistryObject<StructureType<VultureBones>> VULTURE_BONES = STRUCTURES.register("vulture_bones", () -> () -> VultureBones.CODEC);
    public static final RegistryObject<StructureType<SmallAbandonedVillage>> SMALL_ABANDONED_VILLAGE = STRUCTURES.register("small_abandoned_village", () -> () -> SmallAbandonedVillage.CODEC);
    public static final RegistryObject<StructureType<Carts>> CARTS = STRUCTURES.register("carts", () -> () -> Carts.CODEC);
    public static final RegistryObject<StructureType<PlaceOfPower>> PLACE_OF_POWER = STRUCTURES.register("place_of_power", () -> () -> PlaceOfPower.CODEC);
    public static final RegistryObject<StructureType<MonsterNest>> MONSTER_NEST = STRUCTURES.register("monster_nest", () -> () -> MonsterNest.CODEC);
    public static final RegistryObject<StructureType<HerbalistHouse>> HERBALIST_HOUSE = STRUCTURES.register("herbalist_house", () -> () -> HerbalistHouse.CODEC);
    /**
     * Each registry name must be unique here and must match what the data files refer to; renaming
     * one breaks every structure definition that uses the old name.
     */
    public static final RegistryObject<StructureType<VelenTree>> VELEN_TREE = STRUCTURES.register("velen_tree", () -> () -> VelenTree.CODEC);
    public static final RegistryObject<StructureType<Barricades>> BARRICADES = STRUCTURES.register("barricades", () -> () -> Barricades.CODEC);
    public static final RegistryObject<StructureType<VelenVillage>> VELEN_VILLAGE = STRUCTURES.register("velen_village", () -> () -> VelenVillage.CODEC);
    public static final RegistryObject<StructureType<ArachaCave>> ARACHA_CAVE = STRUCTURES.register("aracha_cave", () -> () -> ArachaCave.CODEC);
    public static final RegistryObject<StructureType<BanditCamp>> BANDIT_CAMP = STRUCTURES.register("bandit_camp", () -> () -> BanditCamp.CODEC);
    public static final RegistryObject<StructureType<Monolith>> MONOLITH = STRUCTURES.register("monolith", () -> () -> Monolith.CODEC);
    /**
     * Adding a structure means adding its class's CODEC here under a new name; no other step in
     * this class is needed to make the type known.
     */
    public static final RegistryObject<StructureType<ElderRuins>> ELDER_RUINS = STRUCTURES.register("elder_ruins", () -> () -> ElderRuins.CODEC);
}
