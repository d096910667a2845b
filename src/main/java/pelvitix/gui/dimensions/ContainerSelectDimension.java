package pelvitix.gui.dimensions;

import pelvitix.CommonConfig;
import pelvitix.init.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The travel menu (key O). It has no slots; it lists the dimensions of the common config's
 * dimensionStartLevel, lowest mob level first, for ContainerScreenSelectDimension.
 */
public class ContainerSelectDimension extends AbstractContainerMenu {
    /** Dimension id to the starting mob level there. */
    public final Map<ResourceLocation, Integer> dimensions = new LinkedHashMap<>();

    public ContainerSelectDimension(int windowId, Container items, Inventory inv) {
        super(ModContainer.SELECT_DIMENSION.get(), windowId);
        CommonConfig.readDimensionLevelArray().entrySet().stream()
                .sorted(Map.Entry.comparingByValue())
                .forEach(e -> this.dimensions.put(e.getKey(), e.getValue()));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
