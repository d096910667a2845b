/*
 * A client-to-server request to drink a potion. The server checks that the stack's item is a
 * witcher potion, has the sender drink it, stores the stack in the witcher class's potion slot,
 * and echoes it back with ConsumePotionPacket so the client slot matches. Items that are not
 * witcher potions are ignored.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.items.WitcherPotionItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class ConsumePotionToServerPacket {

    private final ItemStack potion;

    public ConsumePotionToServerPacket(ItemStack itm) {
        this.potion = itm;
    }

    public static ConsumePotionToServerPacket decode(FriendlyByteBuf buffer) {
        return new ConsumePotionToServerPacket(buffer.m_130267_());
    }

    public static void encode(ConsumePotionToServerPacket message, FriendlyByteBuf buffer) {
        buffer.writeItemStack(message.potion, true); // write an ItemStack to the buffer
    }


    public static void handle(ConsumePotionToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            ItemStack itemStack = message.potion;
            Item itemType = itemStack.m_41720_();
            if (itemType instanceof WitcherPotionItem item) {
                // The drink happens before the class check, so a player of another class still
                // drinks the potion; only the slot update and the reply depend on the class.
                item.drinkPotion(itemStack, spe, true);
                // The orElse(null) result is used on the next line without a check, so the sender
                // is expected to carry the class capability.
                IPlayerClass signs = PlayerClassCapability.getPlayerClass(spe).orElse(null);
                AbstractPlayerClass activeClass = signs.getActiveClass();
                if(activeClass instanceof WitcherClass) {
                    WitcherClass witcherClass = (WitcherClass) activeClass;
                    witcherClass.setPotionSlot(message.potion);
                    // The reply goes only to the sender and carries the same stack instance that
                    // was just stored on the server.
                    Networking.INSTANCE.send(
                            PacketDistributor.PLAYER.with(() -> spe), // send back to the client that sent the packet
                            new ConsumePotionPacket(itemStack));
                }


            }
        });
        ctx.get().setPacketHandled(true);
    }

}
