/*
 * Registers point-of-interest types under "witcherworld", each matching the block states m_218073_
 * returns for one ModBlocks block. The two numbers are the ticket count, meaning how many entities
 * may claim the point at once, and the valid range.
 */
package pelvitix.init;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPOI {
    public static final DeferredRegister<PoiType> POI
            = DeferredRegister.create(ForgeRegistries.POI_TYPES, "witcherworld");

    /**
     * ModBlocks entries are resolved inside the supplier, so those blocks must be registered
     * before the POI types are built.
     */
    public static final RegistryObject<PoiType> WEAPON_MASTER = POI.register("weapon_master",
            () -> new PoiType(PoiTypes.m_218073_(ModBlocks.MASTER_CAULDRON_BLOCK.get()),1,1));

    public static final RegistryObject<PoiType> ARMOR_MASTER = POI.register("armor_master",
            () -> new PoiType(PoiTypes.m_218073_(ModBlocks.MASTER_ANVIL_BLOCK.get()),1,1));

    public static final RegistryObject<PoiType> HERBALIST = POI.register("herbalist",
            () -> new PoiType(PoiTypes.m_218073_(ModBlocks.DRY_RACK.get()),1,1));

    /**
     * The only type with many tickets: up to 32 claimants within range 6, against 1 ticket and
     * range 1 for the master and herbalist types.
     */
    public static final RegistryObject<PoiType> TABERN = POI.register("tabern",
            () -> new PoiType(PoiTypes.m_218073_(ModBlocks.BEER_JAR.get()),32,6));

    public static final RegistryObject<PoiType> KIKIMORE_EGG = POI.register("kikimore_egg",
            () -> new PoiType(PoiTypes.m_218073_(ModBlocks.KIKIMORE_EGG.get()),1,2));
}
