/*
 * Client-to-server message that puts a mutagen item stack into a numbered slot of the sender's
 * class capability, or clears the slot when the stack sent has m_41619_ true. The stack is written
 * before the slot id and read back in that order.
 */
package pelvitix.gui.abilities;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class PlaceMutagenOnSlotPacket {
    private final ItemStack itemStack;
    private final int slotId;

    public PlaceMutagenOnSlotPacket(ItemStack itemStack, int slot) {
        this.itemStack = itemStack;
        this.slotId = slot;
    }

    public static void encode(PlaceMutagenOnSlotPacket msg, FriendlyByteBuf buffer) {
        buffer.writeItemStack(msg.itemStack, false);
        buffer.writeInt(msg.slotId);
    }

    public static PlaceMutagenOnSlotPacket decode(FriendlyByteBuf buffer) {
        return new PlaceMutagenOnSlotPacket(
                buffer.m_130267_(),
                buffer.readInt()
        );
    }

    public static void handle(PlaceMutagenOnSlotPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            ServerPlayer spe = supplier.get().getSender();

            IPlayerClass abs = PlayerClassCapability.getPlayerClass(spe).orElse(null);
            if (abs != null) {
                // A stack with m_41619_ false goes to activeMutagen as received; otherwise
                // deactiveMutagen is called with ItemStack.f_41583_ instead of the sent stack.
                if (!msg.itemStack.m_41619_()) {
                    abs.activeMutagen(msg.itemStack, msg.slotId);
                } else {
                    abs.deactiveMutagen(ItemStack.f_41583_, msg.slotId);
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
