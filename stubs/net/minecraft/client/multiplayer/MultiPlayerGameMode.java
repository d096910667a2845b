// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    // The container button click that the game sends to the server, delivered in-process: the server
    // copy of the local player clicks its open menu when the container id matches.
    public void m_105208_(int containerId, int buttonId) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || minecraft.f_91074_ == null) return;
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_20148_().equals(minecraft.f_91074_.m_20148_()) && player.f_36096_.f_38840_ == containerId && !player.m_5833_()) {
                if (player.f_36096_.m_6366_(player, buttonId)) player.f_36096_.m_38946_();
            }
        }
    }

    // A slot click: applied to the client player's open menu of that id, then delivered in-process the same way (the
    // server copy of the local player clicks its open menu).
    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player clicker) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || minecraft.f_91074_ == null || clicker.f_36096_.f_38840_ != containerId) return;
        clicker.f_36096_.m_150399_(slotId, button, type, clicker);
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_20148_().equals(minecraft.f_91074_.m_20148_()) && player.f_36096_.f_38840_ == containerId && !player.m_5833_()) {
                player.f_36096_.m_150399_(slotId, button, type, player);
                player.f_36096_.m_38946_();
            }
        }
    }
}
