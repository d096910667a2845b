/*
 * Asks the server to press button 0 of the upgrade menu the sender has open. The handler acts only
 * when the sender's f_36096_ is a ContainerUpgrade whose f_38840_ equals the sent containerId, so
 * a packet meant for a menu that has since changed does nothing.
 */
package pelvitix.network;

import pelvitix.gui.upgrade.ContainerUpgrade;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Pays for the upgrade previewed in the sender's open upgrade menu (the menu's button 0).
 */
public class UpgradeWeaponPacket {
    /**
     * Menu id the client had when it sent the request, checked against the server's menu.
     */
    private final int containerId;

    public UpgradeWeaponPacket(int containerId) {
        this.containerId = containerId;
    }

    public static void encode(UpgradeWeaponPacket msg, FriendlyByteBuf buffer) {
        buffer.writeInt(msg.containerId);
    }

    public static UpgradeWeaponPacket decode(FriendlyByteBuf buffer) {
        return new UpgradeWeaponPacket(buffer.readInt());
    }

    public static void handle(UpgradeWeaponPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            if (spe.f_36096_ instanceof ContainerUpgrade upgrade && upgrade.f_38840_ == msg.containerId) {
                upgrade.m_6366_(spe, 0);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
