/*
 * Lays out a name box, invite and kick buttons side by side, and a leave button, all around the
 * screen centre. Each tick it enables invite and kick only when they can act. Invite and kick send
 * a ManagePartyToServerPacket with the trimmed name and clear the box; leave sends an empty name
 * and closes the screen. Rendering reads the local player's team every frame, so the member list
 * follows whatever team the client currently holds.
 */
package pelvitix.gui.party;

import pelvitix.network.ManagePartyToServerPacket;
import pelvitix.network.Networking;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Party management, opened from the inventory's party button. A party is a scoreboard team (team
 * mates share contracts and do not hurt each other). The player types a name and invites or
 * kicks that player, or leaves the party; the server does the team changes.
 */
public class PartyMenu extends Screen {
    private EditBox nameBox;
    private Button inviteButton;
    private Button kickButton;

    public PartyMenu() {
        super(Component.m_237113_("Party"));
    }

    @Override
    protected void m_7856_() {
        int x = this.f_96543_ / 2 - 100;
        int y = this.f_96544_ / 2 - 60;
        this.nameBox = new EditBox(this.f_96547_, x, y, 200, 20, Component.m_237113_("Player name"));
        this.nameBox.m_94199_(16);
        this.m_142416_(this.nameBox);
        this.inviteButton = this.m_142416_(Button.m_253074_(Component.m_237113_("Invite"), button -> send(ManagePartyToServerPacket.PACKET_TYPE.INVITE))
                .m_252987_(x, y + 24, 98, 20).m_253136_());
        this.kickButton = this.m_142416_(Button.m_253074_(Component.m_237113_("Kick"), button -> send(ManagePartyToServerPacket.PACKET_TYPE.KICK))
                .m_252987_(x + 102, y + 24, 98, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("Leave party"), button -> {
            Networking.sendToServer(new ManagePartyToServerPacket(ManagePartyToServerPacket.PACKET_TYPE.LEAVE, ""));
            this.m_7379_();
        }).m_252987_(x, y + 48, 200, 20).m_253136_());
        this.m_7522_(this.nameBox);
    }

    private void send(ManagePartyToServerPacket.PACKET_TYPE type) {
        // The name is trimmed before sending, so " x " goes out as "x". The box is then cleared,
        // so a second click needs a name typed again.
        Networking.sendToServer(new ManagePartyToServerPacket(type, this.nameBox.m_94155_().trim()));
        this.nameBox.m_94144_("");
    }

    @Override
    public void m_86600_() {
        this.nameBox.m_94120_();
        // isBlank treats a box of only spaces as empty, which matches the trim in send.
        boolean named = !this.nameBox.m_94155_().isBlank();
        this.inviteButton.f_93623_ = named;
        // Kick also needs the local player to have a team, since m_5647_ is null when render shows
        // "not in a party". Invite needs only a name.
        this.kickButton.f_93623_ = named && this.f_96541_.f_91074_.m_5647_() != null;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        int x = this.f_96543_ / 2 - 100;
        // The title sits 80 above centre, which is 20 above the name box.
        int y = this.f_96544_ / 2 - 80;
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, y, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        PlayerTeam team = this.f_96541_.f_91074_.m_5647_();
        // y becomes centre + 20, just below the leave button, which spans centre - 12 to centre +
        // 8.
        y += 100;
        if (team == null) {
            guiGraphics.m_280488_(this.f_96547_, "You are not in a party", x, y, 0xAAAAAA);
            return;
        }
        guiGraphics.m_280488_(this.f_96547_, "Members:", x, y, 0xFFFFFF);
        for (String member : team.m_6809_()) {
            y += 11;
            guiGraphics.m_280488_(this.f_96547_, member, x + 6, y, 0xE0E0E0);
        }
    }
}
