/*
 * Client-to-server message that either takes a number of items out of the sender's inventory or
 * gives an item stack to the sender. When removing, only the stack's m_41720_ and m_41613_ are
 * used; when adding, the whole stack goes to m_36054_ and, if that returns false, is dropped as an
 * ItemEntity at the player's position.
 */
package pelvitix.gui.abilities;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class RemoveOrAddItemFromInventoryPacket {
    private final ItemStack itemStack;
    private final boolean adding;

    public RemoveOrAddItemFromInventoryPacket(ItemStack itemStack, boolean adding) {
        this.itemStack = itemStack;
        this.adding = adding;
    }

    public static void encode(RemoveOrAddItemFromInventoryPacket msg, FriendlyByteBuf buffer) {
        buffer.writeItemStack(msg.itemStack, false);
        buffer.writeBoolean(msg.adding);
    }

    public static RemoveOrAddItemFromInventoryPacket decode(FriendlyByteBuf buffer) {
        return new RemoveOrAddItemFromInventoryPacket(
                buffer.m_130267_(),
                buffer.readBoolean()
        );
    }

    public static void handle(RemoveOrAddItemFromInventoryPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            ServerPlayer spe = supplier.get().getSender();

            // Slots are scanned in index order and only the item from m_41720_ is compared, not
            // any other data on the stacks.
            if (!msg.adding) {
                int amountToRemove = msg.itemStack.m_41613_(); // How many items you want to remove
                Item itemTarget = msg.itemStack.m_41720_();

                for (int i = 0; i < spe.m_150109_().m_6643_(); i++) {
                    ItemStack slotStack = spe.m_150109_().m_8020_(i);

                    if (!slotStack.m_41619_() && slotStack.m_41720_() == itemTarget) {
                        int countInSlot = slotStack.m_41613_();

                        // Example: removing 10 with matching slots of 4 then 16 clears the first
                        // (6 left), shrinks the second by 6 to 10 and stops; with fewer than 10 in
                        // total every match is cleared and the loop runs to the end.
                        if (countInSlot <= amountToRemove) {
                            amountToRemove -= countInSlot;
                            spe.m_150109_().m_6836_(i, ItemStack.f_41583_); // Clear the slot
                        } else {
                            slotStack.m_41774_(amountToRemove); // Remove only what is needed
                            amountToRemove = 0;
                        }
                    }

                    // A count of zero stops here after the first slot without removing anything.
                    if (amountToRemove <= 0) break;
                }
            } else {
                if (!spe.m_150109_().m_36054_(msg.itemStack)) {
                    spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(), spe.m_20182_().f_82479_, spe.m_20182_().f_82480_, spe.m_20182_().f_82481_, msg.itemStack));
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
