/*
 * Registers one custom structure placement type under "witcherworld:witcher_random_spread", tying
 * that name to the codec of WitcherRandomSpread so that data that names this type is decoded into
 * that class.
 */
package pelvitix.init;

import pelvitix.WitcherRandomSpread;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructurePlacementType
{
    public static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENT_TYPE = DeferredRegister.create(Registries.f_256888_, "witcherworld");

    /**
     * The outer lambda is the register's supplier; the inner one implements StructurePlacementType
     * by returning WitcherRandomSpread.CODEC, which is read only when the codec is needed, not
     * when the class loads.
     */
    public static final RegistryObject<StructurePlacementType<WitcherRandomSpread>> WITCHER_RANDOM_SPREAD = STRUCTURE_PLACEMENT_TYPE.register("witcher_random_spread", () -> () -> WitcherRandomSpread.CODEC);
}
