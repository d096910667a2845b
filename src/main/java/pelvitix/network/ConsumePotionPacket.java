/*
 * A server-to-client message that carries a potion stack, which the client stores in the local
 * witcher class's potion slot. ConsumePotionToServerPacket sends it back after the server handles
 * a drink, so the client slot matches the server's. The handler acts only when a client world
 * exists and the local player's active class is the witcher class; any other class ignores it.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.WitcherClass;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class ConsumePotionPacket {

    private final ItemStack potion;

    public ConsumePotionPacket(ItemStack itm) {
        this.potion = itm;
    }

    public static ConsumePotionPacket decode(FriendlyByteBuf buffer) {
        // The stack is read in the same form that encode writes it.
        return new ConsumePotionPacket(buffer.m_130267_());
    }

    public static void encode(ConsumePotionPacket message, FriendlyByteBuf buffer) {
            buffer.writeItemStack(message.potion, true); // write an ItemStack to the buffer
    }

    public static void handle(ConsumePotionPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                // The player comes from the proxy, not the packet context, because on the client
                // the context has no sender and the message names no player.
                PlayerClassCapability.getPlayerClass(WitcherWorld.getProxy().getPlayer()).ifPresent(playerClass -> {
                    IPlayerClass sign = playerClass;
                    AbstractPlayerClass activeClass = sign.getActiveClass();
                    if(activeClass instanceof WitcherClass) {
                        WitcherClass witcherClass = (WitcherClass) activeClass;
                        witcherClass.setPotionSlot(message.potion);
                    }
                });
            });
        });
        ctx.get().setPacketHandled(true);
    }

}
