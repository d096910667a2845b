/*
 * Registers the mod's menu types in one deferred register; each factory is what the client calls
 * to rebuild a menu when the server opens it through NetworkHooks. SELECT_DIMENSION and
 * STONE_CHEST ignore the extra data, while the others pass the buffer to their container's
 * constructor, so each constructor must read what the server side wrote.
 */
package pelvitix.init;

import pelvitix.gui.ContainerBountyBoard;
import pelvitix.gui.ContainerContract;
import pelvitix.gui.dimensions.ContainerSelectDimension;
import pelvitix.gui.post.ContainerPost;
import pelvitix.gui.post.ContainerPostName;
import pelvitix.gui.upgrade.ContainerUpgrade;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types. Each client-side factory gets the extra data the server wrote when it opened the
 * menu (for UPGRADE the mode string, "anvil" or "cauldron").
 */
public class ModContainer {
    /**
     * The MenuType RegistryObjects below resolve only after this register fires.
     */
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "witcherworld");

    public static final RegistryObject<MenuType<ContainerContract>> CONTRACT_CONTAINER = CONTAINERS.register("contract_container",
            () -> IForgeMenuType.create(ContainerContract::new));
    public static final RegistryObject<MenuType<ContainerBountyBoard>> BOUNTY_BOARD_CONTAINER = CONTAINERS.register("bounty_board_container",
            () -> IForgeMenuType.create(ContainerBountyBoard::new));
    /**
     * The data buffer is dropped and null passed as the second argument, so nothing the server
     * writes reaches this menu on the client.
     */
    public static final RegistryObject<MenuType<ContainerSelectDimension>> SELECT_DIMENSION = CONTAINERS.register("select_dimension",
            () -> IForgeMenuType.create((windowId, inv, data) -> new ContainerSelectDimension(windowId, null, inv)));
    public static final RegistryObject<MenuType<ContainerPost>> POST = CONTAINERS.register("post",
            () -> IForgeMenuType.create(ContainerPost::new));
    public static final RegistryObject<MenuType<ContainerPostName>> POST_NAME = CONTAINERS.register("post_name",
            () -> IForgeMenuType.create(ContainerPostName::new));
    /**
     * The buffer here carries the mode string that upgradeStation in ModBlocks writes with
     * buf.m_130070_; ContainerUpgrade::new has to read it in that same form.
     */
    public static final RegistryObject<MenuType<ContainerUpgrade>> UPGRADE = CONTAINERS.register("upgrade",
            () -> IForgeMenuType.create(ContainerUpgrade::new));
    // A plain three-row chest menu under the mod's own type, so the stone chest gets its own screen.
    public static final RegistryObject<MenuType<ChestMenu>> STONE_CHEST = CONTAINERS.register("stone_chest",
            () -> IForgeMenuType.create((windowId, inv, data) -> new ChestMenu(ModContainer.STONE_CHEST.get(), windowId, inv, new SimpleContainer(27), 3)));
}
