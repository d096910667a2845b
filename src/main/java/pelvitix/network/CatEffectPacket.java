/*
 * A server-to-client message that toggles a gamma override. ADD sets gamma to 1, and REMOVE
 * restores the value GammaOptions reports as the old gamma. The handler acts only when a client
 * world exists on the receiving side.
 */
package pelvitix.network;

import pelvitix.GammaOptions;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class CatEffectPacket {

    private final TYPE type;

    public CatEffectPacket(CatEffectPacket.TYPE type) {
        this.type = type;
    }

    public static CatEffectPacket decode(FriendlyByteBuf buffer) {
        // The enum is read with the same buffer enum pairing that encode writes, so both sides
        // must share the same TYPE constants.
        return new CatEffectPacket(buffer.m_130066_(CatEffectPacket.TYPE.class));
    }

    public static void encode(CatEffectPacket message, FriendlyByteBuf buffer) {
        buffer.m_130068_(message.type);
    }


    public static void handle(CatEffectPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The client-world lookup for the reception side returns an empty Optional when there
            // is no client world, and then the switch is skipped.
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
                switch (message.type) {
                    case ADD -> GammaOptions.setGamma(1D);
                    case REMOVE -> GammaOptions.setGamma(GammaOptions.getOldGamma());
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }

    public enum TYPE {
        ADD,
        REMOVE;
    }
}
