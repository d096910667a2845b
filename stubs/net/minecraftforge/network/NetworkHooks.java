// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    // Filled by the client side (its MenuScreens): shows the screen for a menu the server opened.
    public static BiConsumer<AbstractContainerMenu, Component> screenOpener = (menu, title) -> {
    };
    private static int lastWindowId;

    // The server makes the menu and sets it on the player; then the client side opens its screen.
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        lastWindowId = lastWindowId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(lastWindowId, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        screenOpener.accept(menu, provider.m_5446_());
    }

    // Sends the block position as the extra data.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openScreen(player, provider, buf -> buf.m_130064_(pos));
    }

    // With extra data for the client's copy of the menu. In-process the screen shares the server's
    // menu, so the data is only written.
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        extraDataWriter.accept(new FriendlyByteBuf(Unpooled.buffer()));
        openScreen(player, provider);
    }
}
