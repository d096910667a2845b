/*
 * Server side of equipping a medallion: the client sends the stack as a tag, the handler rebuilds
 * it, requires a MedallionItem that matches the stack on the sender's open-menu cursor, and then
 * adds each of its attribute modifiers the sender does not already have. A repeated packet
 * therefore adds nothing twice.
 */
package pelvitix.network;

import pelvitix.items.MedallionItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The medallion put into the medallion slot: its attribute modifiers go onto the sender, as
 * permanent modifiers like the ones login re-adds when missing (UnEquipMedallionToServerPacket
 * removes them).
 */
public class EquipMedallionToServerPacket {
    /**
     * The medallion stack as a tag; encode writes it and decode reads it as the only field.
     */
    CompoundTag item;

    public EquipMedallionToServerPacket(CompoundTag item){
        this.item = item;
    }

    public static EquipMedallionToServerPacket decode(FriendlyByteBuf buffer) {
        return new EquipMedallionToServerPacket(buffer.m_130260_());
    }

    public static void encode(EquipMedallionToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.item);
    }

    public static void handle(EquipMedallionToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
                ServerPlayer spe = ctx.get().getSender();
                ItemStack medallion = ItemStack.m_41712_(message.item);
                Item stackItem = medallion.m_41720_();
                // Only the medallion the player really holds on the cursor.
                if (stackItem instanceof MedallionItem && ItemStack.m_41728_(medallion, spe.f_36096_.m_142621_())){
                    // Keys are attribute ids looked up in the attribute registry; an id with no
                    // registered attribute is skipped instead of failing the whole loop.
                    for (Map.Entry<ResourceLocation, AttributeModifier> entry : MedallionItem.getMedallionAttributes(medallion).entrySet()) {
                        Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(entry.getKey());
                        // The presence check comes first so equipping again leaves the attribute
                        // unchanged instead of adding the same modifier a second time.
                        if (attribute != null && !spe.m_21051_(attribute).m_22109_(entry.getValue())) {
                            spe.m_21051_(attribute).m_22125_(entry.getValue());
                        }
                    }
                }
            });
        ctx.get().setPacketHandled(true);
    }
}
