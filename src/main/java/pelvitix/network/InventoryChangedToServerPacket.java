package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * After the client moved an item between the cursor and one of the witcher slots (potion,
 * medallion), the stack now on its cursor; the server's open menu takes it as its carried stack
 * when it is empty or the one in that witcher slot, before the class update that follows.
 */
public class InventoryChangedToServerPacket {
    CompoundTag item;

    public InventoryChangedToServerPacket(CompoundTag item){
        this.item = item;
    }

    public static InventoryChangedToServerPacket decode(FriendlyByteBuf buffer) {
        return new InventoryChangedToServerPacket(buffer.m_130260_());
    }

    public static void encode(InventoryChangedToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.item);
    }

    public static void handle(InventoryChangedToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            ItemStack carried = ItemStack.m_41712_(message.item);
            // An empty cursor, or the stack the player's class really holds in a witcher slot.
            if (carried.m_41619_() || PlayerClassCapability.getPlayerClass(spe).map(IPlayerClass::getActiveClass).orElse(null) instanceof WitcherClass witcherClass
                    && (ItemStack.m_41728_(carried, witcherClass.getPotionSlot()) || ItemStack.m_41728_(carried, witcherClass.getMedallionSlot()))) {
                spe.f_36096_.m_142503_(carried);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
