/*
 * A server-to-client message that carries the contracts configuration as one NBT compound, which
 * the client passes to ModContracts for deserialization. Any exception thrown during
 * deserialization is caught and logged rather than rethrown. Because of that, a bad payload still
 * lets the task finish and print the completion debug line.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.quests.contracts.ModContracts;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ContractsSyncPacket {

    private final CompoundTag contractsList;
    private final FriendlyByteBuf buf;

    /**
     * The single-argument constructor is the one used for sending; decode uses the two-argument
     * form.
     */
    public ContractsSyncPacket(CompoundTag list) {
        this(list, null);
    }

    public ContractsSyncPacket(CompoundTag bestiaryList, FriendlyByteBuf buf) {
        this.contractsList = bestiaryList;
        this.buf = buf;
    }

    public static void encode(ContractsSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130079_(pkt.contractsList);
    }

    public static ContractsSyncPacket decode(FriendlyByteBuf buf) {
        return new ContractsSyncPacket(buf.m_130260_(), buf);
    }

    public static void handle(ContractsSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            WitcherWorld.LOGGER.debug("Reading Contracts configurations sent from server");
            try {
                // Deserialization runs inside the queued task, so it happens on the main thread
                // rather than on the network thread.
                ModContracts.deserializeContracts(pkt.contractsList);
            } catch (Exception e) {
                // Both the fixed error line and the exception message are logged, so the failure
                // is recorded without stopping the client.
                WitcherWorld.LOGGER.error("An error has occurred during the processing with Contracts list syncing, report this to the server owner.");
                WitcherWorld.LOGGER.error(e.getMessage());
            }
            WitcherWorld.LOGGER.debug("Finised reading Contracts configurations sent from server");
        });
        ctx.get().setPacketHandled(true);
    }
}
