/*
 * Mirrors an entity's stunned state from the server onto its client copy. The packet holds the
 * entity's network id and a flag, written as an int and then a boolean. The queued handler stores
 * the flag in the entity's persistent data under "witcher_stunned". It does so only when the id
 * matches a LivingEntity in the client level; otherwise nothing happens.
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

public class StunnedSync {
    private final int entityID;
    private final boolean active;
    /**
     * bool is unboxed into the primitive field, so it must not be null.
     */
    public StunnedSync(int entityID, Boolean bool) {
        this.entityID = entityID;
        this.active = bool;
    }

    public static StunnedSync decode(FriendlyByteBuf buff) {
        return new StunnedSync(buff.readInt(), buff.readBoolean());
    }
    public static void encode(StunnedSync msg, FriendlyByteBuf buff) {
        buff.writeInt(msg.entityID);
        buff.writeBoolean(msg.active);
    }
    public static void handle(StunnedSync msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            Optional<Level> optionalWorld = LogicalSidedProvider.CLIENTWORLD.get(contextSupplier.get().getDirection().getReceptionSide());
            optionalWorld.ifPresent(world -> {
                Entity clientEntity = world.m_6815_(msg.entityID);
                if (clientEntity instanceof LivingEntity){
                    LivingEntity clientLivingEntity = (LivingEntity) world.m_6815_(msg.entityID);
                    // Each packet overwrites the same key, so sending false clears an earlier
                    // stun.
                    clientLivingEntity.getPersistentData().m_128379_("witcher_stunned", msg.active);
                }
            });
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
