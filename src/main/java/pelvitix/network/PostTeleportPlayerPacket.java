/*
 * Client-to-server request to travel to a known teleport post. The packet carries a block position
 * and a dimension id, written and read in that order. The handler checks both against the sender's
 * PostsInfo capability and only then moves the player to that position in that dimension.
 */
package pelvitix.network;

import pelvitix.capability.tp_posts.PostsInfo;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class PostTeleportPlayerPacket {
    BlockPos pos;
    ResourceLocation dim;
    public PostTeleportPlayerPacket(BlockPos pos, ResourceLocation dim)
    {
        this.pos = pos;
        this.dim = dim;
    }

    public static void encode(PostTeleportPlayerPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        buffer.m_130085_(msg.dim);
    }

    public static PostTeleportPlayerPacket decode(FriendlyByteBuf buffer) {
        // Reads the position first and then the dimension, matching the order in encode; swapping
        // either side would misread the buffer.
        return new PostTeleportPlayerPacket(buffer.m_130135_(), buffer.m_130281_());
    }

    public static void handle(PostTeleportPlayerPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            assert (contextSupplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
            ServerPlayer spe = contextSupplier.get().getSender();
            // Only to a post the player knows, as the post screen lists them.
            if (PostsInfo.getPostsInfo(spe).map(info -> info.getPosts().stream().noneMatch(post -> post.getDimension().equals(msg.dim) && post.getLocation().m_7494_().equals(msg.pos))).orElse(true)) {
                // Reached when the sender has no PostsInfo, or has no post in that dimension whose
                // location after m_7494_ equals the requested position. The request is then
                // dropped with no reply.
                return;
            }
            // Turns the dimension id into a level key under the dimension registry, so the server
            // can look up the target level.
            ResourceKey<Level> resourcekey = ResourceKey.m_135785_(Registries.f_256858_, msg.dim);
            // Moves the sender into that level at the block's x, y and z, with both rotation
            // arguments set to 0.
            spe.m_8999_(spe.m_9236_().m_7654_().m_129880_(resourcekey), msg.pos.m_123341_(), msg.pos.m_123342_(), msg.pos.m_123343_(), 0, 0);
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
