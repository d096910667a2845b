/*
 * Names the travel post at a position on behalf of a client. The server handler gives up if the
 * name is blank, if the block entity there is not a PostBlockEntity, or if m_20275_ from the
 * sender to the block's centre exceeds 64.0. Otherwise it builds new PostData that keeps the
 * post's id if it had one, calls m_6596_ and m_7260_, puts the entry in the sender's known posts
 * and sends the whole list back through UpdatePostInfoPacket.sync.
 */
package pelvitix.network;

import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.tp_posts.PostsInfo;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The name a player gave the travel post at pos: the post takes it (a new post also gets its id)
 * and the sender learns the post, then gets his known posts back.
 */
public class UpdatePostInfoToServerPacket {
    private final BlockPos pos;
    private final String name;

    public UpdatePostInfoToServerPacket(BlockPos pos, String name) {
        this.pos = pos;
        this.name = name;
    }

    public static void encode(UpdatePostInfoToServerPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130064_(msg.pos);
        buffer.m_130070_(msg.name);
    }

    public static UpdatePostInfoToServerPacket decode(FriendlyByteBuf buffer) {
        // The position is read before the name, in the order encode writes them.
        return new UpdatePostInfoToServerPacket(buffer.m_130135_(), buffer.m_130277_());
    }

    public static void handle(UpdatePostInfoToServerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            Level level = spe.m_9236_();
            if (msg.name.isBlank() || !(level.m_7702_(msg.pos) instanceof PostBlockEntity post)) {
                return;
            }
            // Adding 0.5 to each coordinate measures to the block's centre rather than its corner.
            if (spe.m_20275_(msg.pos.m_123341_() + 0.5, msg.pos.m_123342_() + 0.5, msg.pos.m_123343_() + 0.5) > 64.0) {
                return;
            }
            // Keeping the existing id lets the removeIf below find and replace the old entry; only
            // a post without data gets a new UUID.
            UUID id = post.post_data != null ? post.post_data.getId() : UUID.randomUUID();
            post.post_data = new PostsInfo.PostData(id, msg.name, level.m_46472_().m_135782_(), msg.pos);
            post.m_6596_();
            level.m_7260_(msg.pos, post.m_58900_(), post.m_58900_(), 3);
            PostsInfo.PostData named = post.post_data;
            PostsInfo.getPostsInfo(spe).ifPresent(info -> {
                // A renamed post replaces its old entry.
                info.getPosts().removeIf(known -> known.getId().equals(named.getId()));
                info.getPosts().add(named);
            });
            // Sync runs after the list change, so the client receives the new name.
            UpdatePostInfoPacket.sync(spe);
        });
        ctx.get().setPacketHandled(true);
    }
}
