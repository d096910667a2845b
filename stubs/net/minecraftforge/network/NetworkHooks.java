// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    // Forge's open-container message to the client, handled by the client side (its MenuScreens): the client makes
    // its own copy of the menu from the type with the extra data, and shows its screen.
    public interface ScreenOpener {
        void open(MenuType<?> type, int windowId, Component title, FriendlyByteBuf extraData);
    }

    public static ScreenOpener screenOpener = (type, windowId, title, extraData) -> {
    };
    private static int lastWindowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    // Sends the block position as the extra data.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    // The server makes the menu and sets it on the player; the player's client is sent its type, window id, title
    // and the extra data the writer puts down.
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        lastWindowId = lastWindowId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(lastWindowId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        player.f_36096_ = menu;
        if (player == NetworkRegistry.localPlayer.get()) screenOpener.open(menu.m_6772_(), lastWindowId, provider.m_5446_(), extraData);
    }
}
