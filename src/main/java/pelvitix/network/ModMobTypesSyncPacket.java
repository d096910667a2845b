/*
 * Carries one of two mob type tables from server to client as a tag plus a flag that picks the
 * reader: true goes to CustomModMobTypes, false to ModMobTypes. The table is read on the main
 * thread, and any exception is caught and logged, so a bad table does not stop the client; only
 * the message is logged, not the stack trace.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sends one of the two mob type tables: the custom types when custom is true, the plain mob
 * types otherwise.
 */
public class ModMobTypesSyncPacket {

    private final CompoundTag mobTypesList;
    private final boolean custom;

    public ModMobTypesSyncPacket(CompoundTag list, boolean custom) {
        this.mobTypesList = list;
        this.custom = custom;
    }

    public static void encode(ModMobTypesSyncPacket pkt, FriendlyByteBuf buf) {
        // The tag comes before the flag, both here and in decode; if only one side changed its
        // order, the packet would be misread.
        buf.m_130079_(pkt.mobTypesList);
        buf.writeBoolean(pkt.custom);
    }

    public static ModMobTypesSyncPacket decode(FriendlyByteBuf buf) {
        return new ModMobTypesSyncPacket(buf.m_130260_(), buf.readBoolean());
    }

    public static void handle(ModMobTypesSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Mob Types configurations sent from server");
            try {
                // The flag alone decides which deserializer receives the tag; both take the same
                // tag type.
                if (pkt.custom) {
                    CustomModMobTypes.deserializeMobTypes(pkt.mobTypesList);
                } else {
                    ModMobTypes.deserializeMobTypes(pkt.mobTypesList);
                }
            } catch (Exception e) {
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Mob Types list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Mob Types configurations sent from server");
        });
        ctx.get().setPacketHandled(true);
    }
}
