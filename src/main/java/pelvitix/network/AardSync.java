/*
 * Carries one entity id and one boolean from server to client. decode reads in the same order
 * encode writes, int then boolean, and the two must stay in step. handle defers the write to the
 * enqueued work and stores the boolean under "witcher_onAard" in the matching entity's persistent
 * data.
 */
package pelvitix.network;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Mirrors the server's "witcher_onAard" flag onto the client copy of the entity, so the Aard
 * stars render over it.
 */
public class AardSync {
    private final int entityID;
    private final boolean active;
    /**
     * Takes a boxed Boolean and unboxes it into active, so a null argument throws a
     * NullPointerException.
     */
    public AardSync(int entityID, Boolean bool) {
        this.entityID = entityID;
        this.active = bool;
    }

    public static AardSync decode(FriendlyByteBuf buff) {
        return new AardSync(buff.readInt(), buff.readBoolean());
    }
    public static void encode(AardSync msg, FriendlyByteBuf buff) {
        buff.writeInt(msg.entityID);
        buff.writeBoolean(msg.active);
    }
    public static void handle(AardSync msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // The level comes from LogicalSidedProvider for the reception side; if none is present
            // the message is dropped without effect.
            Optional<Level> optionalWorld = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalWorld.ifPresent(world -> {
                Entity clientEntity = world.m_6815_(msg.entityID);
                // Ids that match no entity, or match one that is not living, are ignored.
                if (clientEntity instanceof LivingEntity clientLivingEntity){
                    clientLivingEntity.getPersistentData().m_128379_("witcher_onAard", msg.active);
                }
            });
        });
        // Marked handled at once, before the queued work has run.
        contextSupplier.get().setPacketHandled(true);
    }
}
