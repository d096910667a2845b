/*
 * Client-to-server message that puts an ability into a numbered slot of the sender's class
 * capability, or clears that slot. encode writes the id string, slot, level and max level in that
 * order, and decode must read them back in the same order. handle makes the change inside the
 * queued work of the network context.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class PlaceAbilityOnSlotPacket {
    private final String id;
    private final int slotId;
    private final int lvl;
    private final int maxLvl;

    public PlaceAbilityOnSlotPacket(String id, int slot, int level, int maxLvl) {
        this.id = id;
        this.slotId = slot;
        this.lvl = level;
        this.maxLvl = maxLvl;
    }

    public static void encode(PlaceAbilityOnSlotPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130070_(msg.id);
        buffer.writeInt(msg.slotId);
        buffer.writeInt(msg.lvl);
        buffer.writeInt(msg.maxLvl);
    }

    public static PlaceAbilityOnSlotPacket decode(FriendlyByteBuf buffer) {
        return new PlaceAbilityOnSlotPacket(
                buffer.m_130277_(),
                buffer.readInt(),
                buffer.readInt(),
                buffer.readInt()
        );
    }

    public static void handle(PlaceAbilityOnSlotPacket msg, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            // The assert is only checked when the JVM runs with assertions enabled.
            assert supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            ServerPlayer spe = supplier.get().getSender();

            IPlayerClass abs = PlayerClassCapability.getPlayerClass(spe).orElse(null);
            if (abs != null) {
                // An id string equal to AbilityType.EMPTY's id means clear the slot; any other id
                // is matched against the registry.
                if (!msg.id.equals(AbilityType.EMPTY.getId().toString())) {
                    // Each registry entry whose id string matches activates an ability created
                    // with maxLvl and set to lvl; an unknown id matches none and changes nothing.
                    BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab -> {
                        if (msg.id.equals(ab.getId().toString())) {
                            abs.activeAbility(ab.createAbility(spe, msg.maxLvl).setLevel(msg.lvl), msg.slotId);
                        }
                    });
                } else {
                    abs.deactiveAbility(AbilityType.EMPTY.createAbility(null, 0), msg.slotId);
                }
            }
        });
        // Marked handled straight away, outside the queued work.
        supplier.get().setPacketHandled(true);
    }
}
