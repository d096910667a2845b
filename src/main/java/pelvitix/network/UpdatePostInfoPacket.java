/*
 * Copies a player's known travel posts from the server to his client. sync takes a snapshot of the
 * server list and sends it, and encode packs each PostData into a compound tag under item, name,
 * dimension and pos, with the list under posts in one outer tag. Decode rebuilds each entry with
 * PostData.deserializeNBT, and the queued handler swaps the client player's list for the decoded
 * one.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.tp_posts.PostsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * The travel posts a player knows (his PostsInfo), sent to his client so the post screen can list
 * them. Each post goes as the tag PostBlockEntity writes: item (UUID), name, dimension, pos.
 */
public class UpdatePostInfoPacket {
    /**
     * Entries in send order; after decode it holds only those that deserializeNBT did not return
     * null for.
     */
    private final List<PostsInfo.PostData> posts;

    public UpdatePostInfoPacket(List<PostsInfo.PostData> posts) {
        this.posts = posts;
    }

    public static void encode(UpdatePostInfoPacket msg, FriendlyByteBuf buffer) {
        ListTag list = new ListTag();
        for (PostsInfo.PostData post : msg.posts) {
            CompoundTag tag = new CompoundTag();
            tag.m_128362_("item", post.getId());
            tag.m_128359_("name", post.getName());
            tag.m_128359_("dimension", post.getDimension().toString());
            tag.m_128356_("pos", post.getLocation().m_121878_());
            list.add(tag);
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("posts", list);
        buffer.m_130079_(tag);
    }

    public static UpdatePostInfoPacket decode(FriendlyByteBuf buffer) {
        ListTag list = buffer.m_130260_().m_128437_("posts", 10);
        List<PostsInfo.PostData> posts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Entries for which deserializeNBT returns null are left out, so the client list can
            // be shorter than the list that was sent.
            PostsInfo.PostData post = PostsInfo.PostData.deserializeNBT(list.m_128728_(i));
            if (post != null) {
                posts.add(post);
            }
        }
        return new UpdatePostInfoPacket(posts);
    }

    public static void handle(UpdatePostInfoPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = WitcherWorld.getProxy().getPlayer();
            // Without a client player the packet is dropped, not kept for later.
            if (player == null) return;
            PostsInfo.getPostsInfo(player).ifPresent(info -> {
                // Clearing and refilling in place keeps the same list object that getPosts hands
                // out, and any duplicates in the message are kept as sent.
                info.getPosts().clear();
                info.getPosts().addAll(msg.posts);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    // Sends the player's known posts to his client.
    public static void sync(ServerPlayer player) {
        // The copy fixes the contents at send time, so later changes to the server list do not
        // alter the packet.
        PostsInfo.getPostsInfo(player).ifPresent(info -> Networking.sendTo(new UpdatePostInfoPacket(new ArrayList<>(info.getPosts())), player));
    }
}
