/*
 * Declares the block entity types of the witcherworld namespace through one Forge
 * DeferredRegister, TILE, and exposes each one as a RegistryObject for other code to fetch. Each
 * entry supplies a factory that builds a type from a constructor reference and a single block
 * taken from ModBlocks. The block is therefore looked up only when the registry runs the supplier,
 * not when this class loads. TILE is the only shared state, and every entry is added to it during
 * static initialization.
 */
package pelvitix.init;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.blocks.TileMonsterNest;
import pelvitix.blocks.TileStoneChest;
import pelvitix.blocks.TileWitcherMobSpawner;
import pelvitix.blocks.places.TileAardPlaceOfPower;
import pelvitix.blocks.places.TileAxiiPlaceOfPower;
import pelvitix.blocks.places.TileIgniPlaceOfPower;
import pelvitix.blocks.places.TileQuenPlaceOfPower;
import pelvitix.blocks.places.TileYrdenPlaceOfPower;
import pelvitix.blocks.tile.ConnectorBlockEntity;
import pelvitix.blocks.tile.DeerPostBlockEntity;
import pelvitix.blocks.tile.HangedBodyTile;
import pelvitix.blocks.tile.PedestalBlockEntity;
import pelvitix.blocks.tile.PostBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModTileEntity {
    /**
     * TILE has to stay above the entries because static fields initialize in textual order, so an
     * entry declared before it would call register on null. Entries are only queued here, and
     * nothing reaches the game registry until TILE is attached to an event bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> TILE = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "witcherworld");

    /**
     * Each factory passes the constructor reference and exactly one block to m_155273_, then
     * finishes with m_58966_(null). The block comes from ModBlocks.X.get(), which works only if
     * that block is already registered when the supplier runs. The string is the registry path
     * under witcherworld, for example witcherworld:bounty_board_tile, and it need not match the
     * constant name.
     */
    public static final RegistryObject<BlockEntityType<TileBountyBoard>> BOUNTY_BOARD = TILE.register("bounty_board_tile",
            () -> BlockEntityType.Builder.m_155273_(TileBountyBoard::new, ModBlocks.BOUNTYBOARDBLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileWitcherMobSpawner>> WITCHER_SPAWNER = TILE.register("witcher_spawner",
            () -> BlockEntityType.Builder.m_155273_(TileWitcherMobSpawner::new, ModBlocks.WITCHER_SPAWNER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileMonsterNest>> MONTER_NEST = TILE.register("monster_nest",
            () -> BlockEntityType.Builder.m_155273_(TileMonsterNest::new, ModBlocks.MONSTER_NEST.get()).m_58966_(null));

    /**
     * The five place-of-power types follow one pattern: each pairs its own tile class with its own
     * block, so each of the five blocks gets a separate type.
     */
    public static final RegistryObject<BlockEntityType<TileIgniPlaceOfPower>> IGNI_PLACE_OF_POWER = TILE.register("igni_place_of_power",
            () -> BlockEntityType.Builder.m_155273_(TileIgniPlaceOfPower::new, ModBlocks.IGNI_PLACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileAardPlaceOfPower>> AARD_PLACE_OF_POWER = TILE.register("aard_place_of_power",
            () -> BlockEntityType.Builder.m_155273_(TileAardPlaceOfPower::new, ModBlocks.AARD_PLACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileQuenPlaceOfPower>> QUEN_PLACE_OF_POWER = TILE.register("quen_place_of_power",
            () -> BlockEntityType.Builder.m_155273_(TileQuenPlaceOfPower::new, ModBlocks.QUEN_PLACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileAxiiPlaceOfPower>> AXII_PLACE_OF_POWER = TILE.register("axii_place_of_power",
            () -> BlockEntityType.Builder.m_155273_(TileAxiiPlaceOfPower::new, ModBlocks.AXII_PLACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileYrdenPlaceOfPower>> YRDEN_PLACE_OF_POWER = TILE.register("yrden_place_of_power",
            () -> BlockEntityType.Builder.m_155273_(TileYrdenPlaceOfPower::new, ModBlocks.YRDEN_PLACE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<DeerPostBlockEntity>> DEER_POST = TILE.register("deer_post_tile",
            () -> BlockEntityType.Builder.m_155273_(DeerPostBlockEntity::new, ModBlocks.DEER_POST.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<HangedBodyTile>> HANGED_BODY = TILE.register("hanged_body_tile",
            () -> BlockEntityType.Builder.m_155273_(HangedBodyTile::new, ModBlocks.HANGED_BODY.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PostBlockEntity>> POST = TILE.register("post_tile",
            () -> BlockEntityType.Builder.m_155273_(PostBlockEntity::new, ModBlocks.POST.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL = TILE.register("pedestal_tile",
            () -> BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new, ModBlocks.PEDESTAL.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<TileStoneChest>> STONE_CHEST = TILE.register("stone_chest_tile",
            () -> BlockEntityType.Builder.m_155273_(TileStoneChest::new, ModBlocks.STONE_CHEST.get()).m_58966_(null));

    /**
     * The registry path here is witcher_connector while the constant is CONNECTOR, so code that
     * looks the type up by id must use the path string.
     */
    public static final RegistryObject<BlockEntityType<ConnectorBlockEntity>> CONNECTOR = TILE.register("witcher_connector",
            () -> BlockEntityType.Builder.m_155273_(ConnectorBlockEntity::new, ModBlocks.CONNECTOR.get()).m_58966_(null));


}
