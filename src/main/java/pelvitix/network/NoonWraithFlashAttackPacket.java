/*
 * Client-bound signal with no payload that starts the noon wraith flash overlay. decode rebuilds
 * an empty packet, and handle, on the main thread, sets the shared flashTime counter in
 * NoonWraithFlashHUD.
 */
package pelvitix.network;

import pelvitix.gui.NoonWraithFlashHUD;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class NoonWraithFlashAttackPacket {
    public static void encode(NoonWraithFlashAttackPacket packet, FriendlyByteBuf buf) {
    }

    public static NoonWraithFlashAttackPacket decode(FriendlyByteBuf buf) {
        return new NoonWraithFlashAttackPacket();
    }

    public static void handle(NoonWraithFlashAttackPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());

            optionalLevel.ifPresent(world -> {

                // Only a finished flash, with the counter at or below 0, is restarted at 120, so
                // packets that arrive mid-flash do not extend it.
                if(NoonWraithFlashHUD.flashTime <= 0) {
                    NoonWraithFlashHUD.flashTime = 120;
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
