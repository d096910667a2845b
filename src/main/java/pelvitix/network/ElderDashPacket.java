package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Starts or ends the Old Blood dash on the client, which owns the player's motion: the start
 * throws the player forward (horizontal speed times 7.5) while sprinting, the end stops the
 * sprint.
 */
public class ElderDashPacket {
    private final boolean dashing;

    public ElderDashPacket(boolean dashing) {
        this.dashing = dashing;
    }

    public static void encode(ElderDashPacket msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.dashing);
    }

    public static ElderDashPacket decode(FriendlyByteBuf buffer) {
        return new ElderDashPacket(buffer.readBoolean());
    }

    public static void handle(ElderDashPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = WitcherWorld.getProxy().getPlayer();
            if (player == null) return;
            player.m_147244_(msg.dashing);
            if (msg.dashing) {
                player.m_20242_(false);
                player.m_20256_(player.m_20184_().m_82542_(7.5, 1.0, 7.5));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
