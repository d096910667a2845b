/*
 * Registers the codecs for seven global loot modifiers under the "witcherworld" namespace, one per
 * modifier class. Loot modifier data files refer to these by their registered names, and the
 * codecs decode those files into the modifier instances.
 */
package pelvitix.init;

import com.mojang.serialization.Codec;

import pelvitix.loot.DrownedModifier;
import pelvitix.loot.FallenAdventurersCompatModifier;
import pelvitix.loot.GrizzlyBearModifier;
import pelvitix.loot.MonsterModifier;
import pelvitix.loot.PotsAndMimicsCompatModifier;
import pelvitix.loot.TreasureHuntModifier;
import pelvitix.loot.WolfModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GlobalLootModifierInit
{
    /**
     * Keyed to the global loot modifier serializer registry, so each entry below is a codec rather
     * than a modifier instance.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "witcherworld");

    /**
     * Each CODEC is itself passed as the registration supplier, so it is invoked only when this
     * deferred register's registration runs.
     */
    public static final RegistryObject<Codec<GrizzlyBearModifier>> GRIZZLY_BEAR =
            GLOBAL_LOOT_MODIFIERS.register("grizzly_bear_modifier", GrizzlyBearModifier.CODEC);

    public static final RegistryObject<Codec<DrownedModifier>> DROWNED_BRAIN =
            GLOBAL_LOOT_MODIFIERS.register("drowned_modifier", DrownedModifier.CODEC);
    public static final RegistryObject<Codec<WolfModifier>> WOLF_LOOT =
            GLOBAL_LOOT_MODIFIERS.register("wolf_modifier", WolfModifier.CODEC);
    public static final RegistryObject<Codec<MonsterModifier>> MONSTER_LOOT =
            GLOBAL_LOOT_MODIFIERS.register("monster_modifier", MonsterModifier.CODEC);
    /**
     * Named for other mods' loot; like every entry here, they are registered whether or not those
     * mods are present.
     */
    public static final RegistryObject<Codec<FallenAdventurersCompatModifier>> FALLEN_ADVENTURERS_LOOT =
            GLOBAL_LOOT_MODIFIERS.register("fallen_adventurers_modifier", FallenAdventurersCompatModifier.CODEC);
    public static final RegistryObject<Codec<PotsAndMimicsCompatModifier>> POTS_AND_MIMICS_LOOT =
            GLOBAL_LOOT_MODIFIERS.register("pots_and_mimics_modifier", PotsAndMimicsCompatModifier.CODEC);
    /**
     * Unlike the others, this name does not end in "_modifier", so data must use
     * "treasure_hunt_loot" exactly.
     */
    public static final RegistryObject<Codec<TreasureHuntModifier>> TREASURE_HUNT_LOOT =
            GLOBAL_LOOT_MODIFIERS.register("treasure_hunt_loot", TreasureHuntModifier.CODEC);
}
