/*
 * Carries the server's crafting category data as one compound tag to the client, which hands it to
 * ModCategories.deserializeCategory on the main thread. Any exception while reading is caught, so
 * a bad tag does not stop the client; only the exception message is logged, not its stack trace.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.categories.ModCategories;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CategoriesSyncPacket {

    private final CompoundTag categoriesList;

    public CategoriesSyncPacket(CompoundTag list) {
        this.categoriesList = list;
    }

    public static void encode(CategoriesSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.categoriesList);
    }

    public static CategoriesSyncPacket decode(FriendlyByteBuf buf) {
        return new CategoriesSyncPacket(buf.m_130260_());
    }

    public static void handle(CategoriesSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued so the category data is changed on the main thread rather than on the
        // network thread that decoded the packet.
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Crafting Categories configurations sent from server");
            try {
                ModCategories.deserializeCategory(pkt.categoriesList);
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Crafting Categories list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Crafting Categories configurations sent from server");
        });
        ctx.get().setPacketHandled(true);
    }
}
