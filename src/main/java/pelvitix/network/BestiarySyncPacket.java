/*
 * Sends the server's bestiary configuration to a client as one compound tag and rebuilds it there.
 * encode writes the tag and decode reads it back. handle queues ModBestiary.deserializeBestiarty
 * and logs at debug level before and after it.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.quests.contracts.ModBestiary;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BestiarySyncPacket {

    private final CompoundTag bestiaryList;

    public BestiarySyncPacket(CompoundTag list) {
        this.bestiaryList = list;
    }

    public static void encode(BestiarySyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.bestiaryList);
    }

    public static BestiarySyncPacket decode(FriendlyByteBuf buf) {
        return new BestiarySyncPacket(buf.m_130260_());
    }

    public static void handle(BestiarySyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Bestiary configurations sent from server");
            // Any exception from deserialising is caught and only its message is logged, so it
            // does not escape the queued task, and the closing debug line is still written.
            try {
                ModBestiary.deserializeBestiarty(pkt.bestiaryList);
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Bestiary list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Bestiary configurations sent from server");
        });
        // Set before the queued work runs, so a failure inside that work does not change it.
        ctx.get().setPacketHandled(true);
    }
}
