/*
 * Lets the player type a name of up to 20 characters. The name is sent, trimmed, with the menu's
 * post position in an UpdatePostInfoToServerPacket, and then the screen closes. The done button is
 * enabled each tick only while the box holds something other than whitespace, so the button never
 * sends a blank name.
 */
package pelvitix.gui.post;

import pelvitix.gui.WitcherScreen;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePostInfoToServerPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Naming a new travel post: a text box and a done button, which sends the name and the post's
 * position to the server (which names the post and adds it to the player's known posts).
 */
public class ContainerScreenPostName extends WitcherScreen<ContainerPostName> {
    private EditBox nameBox;
    private Button doneButton;

    public ContainerScreenPostName(ContainerPostName menu, Inventory inv, Component title) {
        super(menu, title);
        this.imageWidth = 200;
        this.imageHeight = 80;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.nameBox = new EditBox(this.f_96547_, leftPos + 10, topPos + 25, imageWidth - 20, 20, Component.m_237115_("witcherworld.post.name"));
        this.nameBox.m_94199_(20);
        this.m_142416_(this.nameBox);
        this.doneButton = this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> {
            // The position comes from the menu, which the client read from the server's buffer,
            // not from where the player stands.
            Networking.sendToServer(new UpdatePostInfoToServerPacket(this.menu.pos, this.nameBox.m_94155_().trim()));
            this.m_7379_();
        }).m_252987_(leftPos + 50, topPos + 52, imageWidth - 100, 20).m_253136_());
        this.m_7522_(this.nameBox);
    }

    @Override
    public void m_86600_() {
        this.nameBox.m_94120_();
        // isBlank and the trim on send agree: "   " disables the button, while " a " enables it
        // and goes out as "a".
        this.doneButton.f_93623_ = !this.nameBox.m_94155_().isBlank();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, topPos + 10, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
