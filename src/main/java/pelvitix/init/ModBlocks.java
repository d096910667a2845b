/*
 * Declares the mod's blocks in one deferred register under the "witcherworld" namespace and builds
 * them from a few shared factories. registerBlock pairs a block with a BlockItem of the same id in
 * ModItems.ITEMS, while blocks with their own item or none go straight to BLOCKS.register.
 * entityBlock makes an anonymous BaseEntityBlock whose tile, optional ticker and use action come
 * from its arguments. upgradeStation makes a plain block that opens the upgrade menu with a mode
 * string. Every supplier runs only when its register fires, so the ModTileEntity and ModItems
 * objects they read are resolved at that point, not at class load.
 */
package pelvitix.init;

import pelvitix.blocks.PostBlock;
import pelvitix.blocks.TileWitcherMobSpawner;
import pelvitix.blocks.places.AardPlaceOfPowerBlock;
import pelvitix.blocks.places.AxiiPlaceOfPowerBlock;
import pelvitix.blocks.places.IgniPlaceOfPowerBlock;
import pelvitix.blocks.places.QuenPlaceOfPowerBlock;
import pelvitix.blocks.places.YrdenPlaceOfPowerBlock;
import pelvitix.blocks.tile.PedestalBlockEntity;
import pelvitix.gui.upgrade.ContainerUpgrade;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod. Blocks the creative tabs list get a BlockItem of the same name in
 * ModItems.ITEMS; DEER_POST, HANGED_BODY and STONE_CHEST have their own items in ModItems, and
 * CONNECTOR and WATER_CARPET are placed by structures only. BLOCKS must fire before the item and
 * tile registries, whose suppliers read these blocks.
 */
public class ModBlocks {
    /**
     * The suppliers below run only once this register fires on the mod event bus; calling get() on
     * any of these RegistryObjects before then fails, as Forge has not yet filled them.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "witcherworld");

    // Places of power: see-through, two blocks tall, each with its own tile.
    public static final RegistryObject<Block> AARD_PLACE = registerBlock("aard_place", () -> new AardPlaceOfPowerBlock(props(3.0F, 6.0F).m_60955_()));
    /**
     * All five places of power share the same props(3.0F, 6.0F) chain; only the block class
     * differs, so a change to their hardness has to be made on each line.
     */
    public static final RegistryObject<Block> AXII_PLACE = registerBlock("axii_place", () -> new AxiiPlaceOfPowerBlock(props(3.0F, 6.0F).m_60955_()));
    public static final RegistryObject<Block> IGNI_PLACE = registerBlock("igni_place", () -> new IgniPlaceOfPowerBlock(props(3.0F, 6.0F).m_60955_()));
    public static final RegistryObject<Block> QUEN_PLACE = registerBlock("quen_place", () -> new QuenPlaceOfPowerBlock(props(3.0F, 6.0F).m_60955_()));
    public static final RegistryObject<Block> YRDEN_PLACE = registerBlock("yrden_place", () -> new YrdenPlaceOfPowerBlock(props(3.0F, 6.0F).m_60955_()));

    // Blocks that carry a tile of ModTileEntity.
    public static final RegistryObject<Block> BOUNTYBOARDBLOCK = registerBlock("bounty_board", () -> entityBlock(props(2.0F, 3.0F).m_60955_(), ModTileEntity.BOUNTY_BOARD));
    /**
     * The only block here built with a ticker; TileWitcherMobSpawner::tick is stored in the
     * anonymous block and handed out by m_142354_ for the spawner's tile type.
     */
    public static final RegistryObject<Block> WITCHER_SPAWNER = registerBlock("witcher_spawner", () -> entityBlock(props(5.0F, 1200.0F).m_60955_(), ModTileEntity.WITCHER_SPAWNER, TileWitcherMobSpawner::tick));
    /**
     * Uses ModTileEntity.MONTER_NEST as that field is spelt, and unlike its neighbours its
     * properties skip the m_60955_ call.
     */
    public static final RegistryObject<Block> MONSTER_NEST = registerBlock("monster_nest", () -> entityBlock(props(2.0F, 6.0F), ModTileEntity.MONTER_NEST));
    public static final RegistryObject<Block> DEER_POST = BLOCKS.register("deer_post", () -> entityBlock(props(2.0F, 3.0F).m_60955_(), ModTileEntity.DEER_POST));
    public static final RegistryObject<Block> HANGED_BODY = BLOCKS.register("hanged_body", () -> entityBlock(props(1.0F, 1.0F).m_60955_(), ModTileEntity.HANGED_BODY));
    /**
     * entityBlock checks this tile for MenuProvider on use; if it implements one, use opens that
     * menu through NetworkHooks with the block position as extra data.
     */
    public static final RegistryObject<Block> STONE_CHEST = BLOCKS.register("stone_chest", () -> entityBlock(props(2.5F, 6.0F).m_60955_(), ModTileEntity.STONE_CHEST));
    public static final RegistryObject<Block> POST = registerBlock("post", () -> new PostBlock(props(2.0F, 3.0F).m_60955_()));
    /**
     * The pedestal's tile is caught by the PedestalBlockEntity test in entityBlock before the menu
     * test, so use always goes to pedestal.use.
     */
    public static final RegistryObject<Block> PEDESTAL = registerBlock("pedestal", () -> entityBlock(props(3.0F, 6.0F).m_60955_(), ModTileEntity.PEDESTAL));
    /**
     * Destroy time -1 with resistance 3600000; in vanilla a negative destroy time makes a block
     * unbreakable by players.
     */
    public static final RegistryObject<Block> CONNECTOR = BLOCKS.register("witcher_connector", () -> entityBlock(props(-1.0F, 3600000.0F), ModTileEntity.CONNECTOR));

    // Village workstations (the POI blocks of the mod's professions and the tavern).
    // The masters' workstations also open the upgrade menu: weapons at the cauldron, armor at the anvil.
    public static final RegistryObject<Block> MASTER_CAULDRON_BLOCK = registerBlock("master_cauldron", () -> upgradeStation(props(2.0F, 6.0F).m_60955_(), "cauldron"));
    /**
     * Takes the same 5 and 1200 pair as the spawner but skips m_60955_, unlike the cauldron.
     */
    public static final RegistryObject<Block> MASTER_ANVIL_BLOCK = registerBlock("master_anvil", () -> upgradeStation(props(5.0F, 1200.0F), "anvil"));
    public static final RegistryObject<Block> DRY_RACK = registerBlock("dry_rack", () -> new Block(props(1.0F, 1.0F).m_60955_()));
    public static final RegistryObject<Block> BEER_JAR = registerBlock("beer_jar", () -> new Block(props(0.5F, 0.5F)));
    public static final RegistryObject<Block> KIKIMORE_EGG = registerBlock("kikimore_egg", () -> new Block(props(0.5F, 0.5F).m_60955_()));

    // Herbs: no collision, broken at once.
    public static final RegistryObject<Block> WOLFSBANE = registerBlock("wolfsbane", ModBlocks::plant);
    /**
     * Field WHITE_MYRTEL and id white_myrtle differ; the id is what data files and the BlockItem
     * use.
     */
    public static final RegistryObject<Block> WHITE_MYRTEL = registerBlock("white_myrtle", ModBlocks::plant);
    public static final RegistryObject<Block> RANOGRIN = registerBlock("ranogrin", ModBlocks::plant);
    public static final RegistryObject<Block> BLOWBALL = registerBlock("blowball", ModBlocks::plant);
    public static final RegistryObject<Block> GINATIA = registerBlock("ginatia", ModBlocks::plant);
    public static final RegistryObject<Block> ARENARIA = registerBlock("arenaria", ModBlocks::plant);
    public static final RegistryObject<Block> CELANDINE = registerBlock("celandine", ModBlocks::plant);
    public static final RegistryObject<Block> BALISSE = registerBlock("balisse", ModBlocks::plant);

    // Decoration.
    public static final RegistryObject<Block> CAULDRON = registerBlock("cauldron", () -> new Block(props(2.0F, 2.0F).m_60955_()));
    public static final RegistryObject<Block> BARREL = registerBlock("barrel", () -> new Block(props(2.5F, 2.5F)));
    public static final RegistryObject<Block> COMPOSTER = registerBlock("composter", () -> new Block(props(0.6F, 0.6F)));
    public static final RegistryObject<Block> CRACKED_STONE = registerBlock("cracked_stone", () -> new Block(props(1.5F, 6.0F)));
    /**
     * Destroy time 50 with resistance 1200: the hardest blocks here that can still be broken,
     * since CONNECTOR's -1 cannot be.
     */
    public static final RegistryObject<Block> MONOLITH_BLOCK = registerBlock("monolith", () -> new Block(props(50.0F, 1200.0F)));
    public static final RegistryObject<Block> MONOLITH_PULSE_BLOCK = registerBlock("monolith_pulse", () -> new Block(props(50.0F, 1200.0F)));
    public static final RegistryObject<Block> RED_SCULK = registerBlock("red_sculk", () -> new Block(props(0.2F, 0.2F)));
    public static final RegistryObject<Block> RED_SCULK_VEIN = registerBlock("red_sculk_vein", () -> new Block(props(0.2F, 0.2F).m_60910_()));
    public static final RegistryObject<Block> SHIELD_BLOCK = registerBlock("shield_block", () -> new Block(props(1.0F, 1.0F).m_60955_()));
    public static final RegistryObject<Block> ASH_BLOCK = registerBlock("ash_block", () -> new Block(props(0.5F, 0.5F)));
    public static final RegistryObject<Block> BURNT_LOG = registerBlock("burnt_log", () -> new Block(props(2.0F, 2.0F)));
    public static final RegistryObject<Block> BURNT_PLANKS = registerBlock("burnt_planks", () -> new Block(props(2.0F, 3.0F)));
    public static final RegistryObject<Block> STAKE = registerBlock("stake", () -> new Block(props(1.0F, 1.0F).m_60955_()));
    public static final RegistryObject<Block> BURNT_STAKE = registerBlock("burnt_stake", () -> new Block(props(1.0F, 1.0F).m_60955_()));
    public static final RegistryObject<Block> STRAW_BLOCK = registerBlock("straw_block", () -> new Block(props(0.5F, 0.5F)));
    /**
     * Reads STRAW_BLOCK.get() inside the supplier; this works because STRAW_BLOCK is declared, and
     * so registered, before this field, and its m_49966_ state is what StairBlock receives.
     */
    public static final RegistryObject<Block> STRAW_STAIRS = registerBlock("straw_stairs", () -> new StairBlock(STRAW_BLOCK.get().m_49966_(), props(0.5F, 0.5F)));
    public static final RegistryObject<Block> WATER_CARPET = BLOCKS.register("water_carpet", () -> new Block(props(0.1F, 0.1F).m_60910_()));

    // Ores.
    public static final RegistryObject<Block> SILVEROREBLOCK = registerBlock("silver_ore", () -> new Block(props(3.0F, 3.0F)));
    public static final RegistryObject<Block> DARKIRONOREBLOCK = registerBlock("dark_iron_ore", () -> new Block(props(3.0F, 3.0F)));
    /**
     * Destroy time 4.5, slower to mine than the other three ores at 3.0.
     */
    public static final RegistryObject<Block> METEORITEOREBLOCK = registerBlock("meteorite_ore", () -> new Block(props(4.5F, 3.0F)));
    public static final RegistryObject<Block> SULFUROREBLOCK = registerBlock("sulfur_ore", () -> new Block(props(3.0F, 3.0F)));

    /**
     * The item supplier calls registered.get() lazily inside its lambda, so the item is bound to
     * the block object only when ModItems.ITEMS fires. Each item gets default Item.Properties, so
     * nothing about stack size or rarity is set here.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Every block here except the herbs starts from m_284310_ and sets destroy time and explosion
     * resistance as one pair; props(3.0F, 6.0F), for example, gives the places of power hardness 3
     * and resistance 6.
     */
    private static BlockBehaviour.Properties props(float destroyTime, float explosionResistance) {
        return BlockBehaviour.Properties.m_284310_().m_60913_(destroyTime, explosionResistance);
    }

    /**
     * Builds a new block on each call, so each herb field gets its own instance; it takes no
     * hardness pair, unlike props.
     */
    private static Block plant() {
        return new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_());
    }

    // A block holding the tile of the given type; a tile that has a menu (the bounty board) opens it on use,
    // a pedestal takes or gives back its item.
    private static <T extends BlockEntity> Block entityBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<T>> tile) {
        // With a null ticker m_142354_ returns null, so the tile is never ticked.
        return entityBlock(properties, tile, null);
    }

    // The same, with the tile ticked on both sides by the given ticker.
    private static <T extends BlockEntity> Block entityBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<T>> tile, @Nullable BlockEntityTicker<T> ticker) {
        // Every entity block shares this anonymous class, so blocks differ only by properties,
        // tile supplier and ticker.
        return new BaseEntityBlock(properties) {
            @Override
            public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                // tile.get() is read here at placement, after the tile register has fired, and the
                // type's m_155264_ builds the tile for this position and state.
                return tile.get().m_155264_(pos, state);
            }

            @Nullable
            @Override
            public <A extends BlockEntity> BlockEntityTicker<A> m_142354_(Level level, BlockState state, BlockEntityType<A> type) {
                // m_152132_ is given the asked-for type and this block's own type, so the ticker
                // is handed back only when the two match, which is what makes the generic cast
                // safe to return.
                return ticker == null ? null : m_152132_(type, tile.get(), ticker);
            }

            @Override
            public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
                // Tested before MenuProvider, so a pedestal's use never opens a menu even if its
                // tile also provided one.
                if (level.m_7702_(pos) instanceof PedestalBlockEntity pedestal) {
                    return pedestal.use(player, hand);
                }
                // Any other tile that offers no menu returns PASS, letting the click go on to the
                // held item.
                if (!(level.m_7702_(pos) instanceof MenuProvider menu)) {
                    return InteractionResult.PASS;
                }
                // Opens only on the server; NetworkHooks sends pos along as extra data for the
                // client-side menu factory.
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, menu, pos);
                }
                // Both sides return m_19078_ of the same level.f_46443_ flag, so client and server
                // agree on how the click ended.
                return InteractionResult.m_19078_(level.f_46443_);
            }

            @Override
            public RenderShape m_7514_(BlockState state) {
                // BaseEntityBlock defaults to an invisible render shape; MODEL makes the block's
                // JSON model draw.
                return RenderShape.MODEL;
            }
        };
    }

    // Opens the upgrade menu; the mode string goes to the client's menu as extra data.
    private static Block upgradeStation(BlockBehaviour.Properties properties, String mode) {
        // No tile: the menu is built fresh on each use and keeps no state in the block.
        return new Block(properties) {
            @Override
            public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
                // Server only; the client builds its menu from the UPGRADE type's factory, which
                // reads the mode string written with buf.m_130070_ below.
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                        public AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player p) {
                            // Null goes where ContainerUpgrade takes its second argument, so mode
                            // is the only link between the menu and the station that opened it.
                            return new ContainerUpgrade(windowId, null, inventory, mode);
                        }

                        public Component m_5446_() {
                            // Both stations share this one title key; only the mode tells them
                            // apart.
                            return Component.m_237115_("witcherworld.upgrade");
                        }
                    }, buf -> buf.m_130070_(mode));
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
        };
    }
}
