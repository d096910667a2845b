/*
 * Carries one player's extra inventory capability, serialized to a tag, to the client together
 * with that player's UUID. There the handler finds the player in the client world by UUID and
 * loads the tag into that player's inventory capability. Nothing happens if the proxy has no
 * world, the player is not found, or the capability is absent.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.items.IPlayerInventory;
import pelvitix.capability.items.PlayerInvetoryCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * The inventory copy of the player with this UUID, for the client (swords drawn on the back).
 */
public class InventoryToClientPacket {
    private final CompoundTag inventory;
    private final UUID uuid;

    /**
     * Serializes the capability right away, so the packet holds only the tag.
     */
    public InventoryToClientPacket(UUID uuid, IPlayerInventory inventory) {
        this(uuid, inventory.serializeNBT());
    }

    public InventoryToClientPacket(UUID uuid, CompoundTag inventory) {
        this.uuid = uuid;
        this.inventory = inventory;
    }

    public static InventoryToClientPacket decode(FriendlyByteBuf buffer) {
        return new InventoryToClientPacket(buffer.m_130259_(), buffer.m_130260_());
    }

    /**
     * UUID first, then the tag; decode reads them in the same order, because Java evaluates the
     * constructor arguments from left to right.
     */
    public static void encode(InventoryToClientPacket message, FriendlyByteBuf buffer) {
        buffer.m_130077_(message.uuid);
        buffer.m_130079_(message.inventory);
    }

    public static void handle(InventoryToClientPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Level world = WitcherWorld.getProxy().getWorld();
            if (world == null) return;
            Player player = world.m_46003_(message.uuid);
            if (player != null) {
                player.getCapability(PlayerInvetoryCapability.INVENTORY_CAPABILITY).ifPresent(cap -> cap.deserializeNBT(message.inventory));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
