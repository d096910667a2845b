// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

// Delivers in-process: a message is encoded to a buffer, decoded from it and handed to its handler as
// the other side would (client and integrated server share this process).
public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    // A class registered twice is sent with its last registration, as Forge's codec does.
    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        byType.put(messageType, new Message<>(encoder, decoder, messageConsumer));
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, NetworkRegistry.localPlayer.get());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer local = NetworkRegistry.localPlayer.get();
        if (local != null && target.getPlayers().contains(local)) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    // The only connection in this process is the local client's.
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        deliver(message, direction, direction == NetworkDirection.PLAY_TO_SERVER ? NetworkRegistry.localPlayer.get() : null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        if (direction == NetworkDirection.PLAY_TO_CLIENT && FMLEnvironment.dist != Dist.CLIENT) return;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder().accept(message, buf);
        M received = m.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        m.consumer().accept(received, () -> context);
    }
}
