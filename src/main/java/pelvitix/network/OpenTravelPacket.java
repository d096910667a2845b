/*
 * Client-to-server request with no payload that makes the server open the dimension travel menu
 * for the sending player. handle resolves the sender and calls NetworkHooks.openScreen with an
 * anonymous menu provider. That provider builds a ContainerSelectDimension and supplies its title.
 */
package pelvitix.network;

import pelvitix.gui.dimensions.ContainerSelectDimension;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class OpenTravelPacket {

    public OpenTravelPacket(String id) {
    }

    public OpenTravelPacket() {
    }


    public static void encode(OpenTravelPacket message, FriendlyByteBuf buffer) {
    }

    public static OpenTravelPacket decode(FriendlyByteBuf buffer) {
        return new OpenTravelPacket();
    }

    public static void handle(OpenTravelPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {

            assert (contextSupplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);

            ServerPlayer spe = contextSupplier.get().getSender();

            NetworkHooks.openScreen(spe, new MenuProvider() {
                // Called with the new window id and the player's inventory. The container receives
                // the id, null as its second argument, and the inventory.
                public AbstractContainerMenu m_7208_(int p_createMenu_1_, Inventory p_createMenu_2_, Player p_createMenu_3_) {
                    return new ContainerSelectDimension(p_createMenu_1_, null, p_createMenu_2_);
                }
                public Component m_5446_() {
                    // Sets the title as a translatable component keyed witcherworld.travel, so the
                    // text comes from the client's language entries.
                    return Component.m_237115_("witcherworld.travel");
                }
            });
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
