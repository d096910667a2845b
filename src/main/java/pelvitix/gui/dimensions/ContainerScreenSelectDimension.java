/*
 * Shows the menu's dimensions as a column of buttons, with the panel sized from the map before
 * layout. Clicking a button sends that id to the server in a TeleportToDimensionPacket and then
 * closes the screen.
 */
package pelvitix.gui.dimensions;

import pelvitix.gui.WitcherScreen;
import pelvitix.network.Networking;
import pelvitix.network.TeleportToDimensionPacket;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The travel screen: one button per dimension of the menu, labelled with its id and its starting
 * mob level. Choosing one asks the server to move the player there and closes the screen.
 */
public class ContainerScreenSelectDimension extends WitcherScreen<ContainerSelectDimension> {

    public ContainerScreenSelectDimension(ContainerSelectDimension menu, Inventory inv, Component title) {
        super(menu, title);
        this.imageWidth = 220;
        // The height is 40 pixels of header and margin plus 24 per row, so three dimensions give
        // 40 + 72 = 112.
        this.imageHeight = 40 + menu.dimensions.size() * 24;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Rows start 30 below the panel top, under the title drawn at topPos + 10.
        int y = this.topPos + 30;
        // Buttons follow the map's iteration order, which the menu fills lowest level first.
        for (Map.Entry<ResourceLocation, Integer> dim : this.menu.dimensions.entrySet()) {
            ResourceLocation id = dim.getKey();
            this.m_142416_(Button.m_253074_(Component.m_237113_(id + "  (Lvl " + dim.getValue() + ")"), button -> {
                // id is captured per entry, so each button sends its own dimension.
                Networking.sendToServer(new TeleportToDimensionPacket(id));
                this.m_7379_();
            }).m_252987_(this.leftPos + 10, y, this.imageWidth - 20, 20).m_253136_());
            y += 24;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, this.topPos + 10, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
