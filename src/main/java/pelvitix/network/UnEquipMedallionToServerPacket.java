/*
 * Server-bound message that removes a medallion's attribute modifiers from the sending player. The
 * item stack travels as an NBT tag: encode writes it, decode rebuilds the packet from it, and
 * handle turns it back into an ItemStack on the server thread. Modifiers are removed only when
 * three things hold: the stack is a MedallionItem, the player's active class is a WitcherClass,
 * and the stack matches that class's medallion slot.
 */
package pelvitix.network;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.WitcherClass;
import pelvitix.items.MedallionItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UnEquipMedallionToServerPacket {
    /**
     * Serialized form of the medallion stack; encode and decode write and read only this one tag.
     */
    CompoundTag item;

    public UnEquipMedallionToServerPacket(CompoundTag item){
        this.item = item;
    }

    public static UnEquipMedallionToServerPacket decode(FriendlyByteBuf buffer) {
        return new UnEquipMedallionToServerPacket(buffer.m_130260_());
    }

    public static void encode(UnEquipMedallionToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.item);
    }

    public static void handle(UnEquipMedallionToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
            // The work is queued to the main thread because it touches attributes and
            // capabilities, so setPacketHandled below runs before the queued work does.
            ctx.get().enqueueWork(() -> {
                assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
                ServerPlayer spe = ctx.get().getSender();
                ItemStack medallion = ItemStack.m_41712_(message.item);
                Item stackItem = medallion.m_41720_();
                // Only the medallion the player's class really holds in its medallion slot.
                if (stackItem instanceof MedallionItem medallionItem && PlayerClassCapability.getPlayerClass(spe).map(IPlayerClass::getActiveClass).orElse(null) instanceof WitcherClass witcherClass && ItemStack.m_41728_(medallion, witcherClass.getMedallionSlot())){
                    // Each entry maps an attribute registry key to a modifier the medallion
                    // grants; the attribute is looked up by that key and the modifier is removed
                    // from the player's instance of that attribute.
                    for (Map.Entry<ResourceLocation, AttributeModifier> entry : MedallionItem.getMedallionAttributes(medallion).entrySet()) {
                        spe.m_21051_(BuiltInRegistries.f_256951_.m_7745_(entry.getKey())).m_22130_(entry.getValue());
                    }
                }
            });
        ctx.get().setPacketHandled(true);
    }
}
