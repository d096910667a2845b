/*
 * Lists the player's known posts, leaving out the one at the menu's position, and shows at most
 * ROWS of them as buttons from the scroll offset on. The list is read once, in the constructor,
 * from the player's PostsInfo. The mouse wheel moves the offset. A chosen button sends a
 * PostTeleportPlayerPacket for the block above that post, with its dimension, then closes the
 * screen.
 */
package pelvitix.gui.post;

import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.gui.WitcherScreen;
import pelvitix.network.Networking;
import pelvitix.network.PostTeleportPlayerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * A travel post's screen: one button per post the player knows, other than the one they stand
 * at, eight at a time, scrolled with the wheel. Choosing one sends the player there (on top of
 * that post) and closes the screen.
 */
public class ContainerScreenPost extends WitcherScreen<ContainerPost> {
    private static final int ROWS = 8;
    private final List<PostsInfo.PostData> posts = new ArrayList<>();
    private int scroll = 0;

    public ContainerScreenPost(ContainerPost menu, Inventory inv, Component title) {
        super(menu, title);
        this.imageWidth = 220;
        // The height is fixed at eight rows, 40 + 8 × 24 = 232, however many posts there are.
        this.imageHeight = 40 + ROWS * 24;
        // If the player has no PostsInfo, the list stays empty and render shows the none message.
        PostsInfo info = PostsInfo.getPostsInfo(inv.f_35978_).orElse(null);
        if (info != null) {
            for (PostsInfo.PostData post : info.getPosts()) {
                // The match is on position alone; the dimension is not compared.
                if (!post.getLocation().equals(menu.pos)) this.posts.add(post);
            }
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Rows run from scroll to scroll + 7, clipped to the list. With 11 posts and scroll 3, the
        // rows are posts 3 to 10.
        for (int i = scroll; i < Math.min(posts.size(), scroll + ROWS); i++) {
            PostsInfo.PostData post = posts.get(i);
            this.m_142416_(Button.m_253074_(Component.m_237113_(post.getName() + "  (" + post.getDimension().m_135815_() + ")"), button -> {
                Networking.sendToServer(new PostTeleportPlayerPacket(post.getLocation().m_7494_(), post.getDimension()));
                this.m_7379_();
            }).m_252987_(leftPos + 10, topPos + 30 + (i - scroll) * 24, imageWidth - 20, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, topPos + 10, 0xFFFFFF);
        if (posts.isEmpty()) {
            guiGraphics.m_280137_(this.f_96547_, Component.m_237115_("witcherworld.post.none").getString(), this.f_96543_ / 2, topPos + 36, 0xAAAAAA);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int max = Math.max(0, posts.size() - ROWS);
        // A positive delta lowers the offset by one and a negative one raises it, clamped to
        // 0..size-8. With 11 posts max is 3; with 8 or fewer, max is 0 and the wheel falls through
        // to super.
        int next = Math.max(0, Math.min(max, scroll - (int) Math.signum(delta)));
        if (next != scroll) {
            scroll = next;
            this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }
}
