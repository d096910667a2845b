/*
 * A client-to-server message that names a race by resource location. The server looks that race up
 * in the registry and applies its perks to the sending player. The location is the only payload,
 * and encode and decode write and read it in matching form.
 */
package pelvitix.network;

import pelvitix.init.PlayerRaceRegistry;
import pelvitix.races.AbstractPlayerRace;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class ApplyRacePerksPacket {

    ResourceLocation clazz;

    public ApplyRacePerksPacket(ResourceLocation clazz) {
        this.clazz = clazz;
    }

    public static ApplyRacePerksPacket decode(FriendlyByteBuf buffer) {
        return new ApplyRacePerksPacket(buffer.m_130281_());
    }

    public static void encode(ApplyRacePerksPacket message, FriendlyByteBuf buffer) {
        buffer.m_130085_(message.clazz);
    }


    public static void handle(ApplyRacePerksPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();// the client that sent the packet

            // The lookup result is used directly, so the location must name a registered race for
            // the perks call to proceed.
            AbstractPlayerRace playerRace = PlayerRaceRegistry.getRace(message.clazz);

            playerRace.applyRacePerks(spe);

        });
        // The packet is marked handled at once, outside the queued task, which runs later on the
        // main thread.
        ctx.get().setPacketHandled(true);
    }

}
