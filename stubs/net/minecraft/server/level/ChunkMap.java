// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkRegistry;

// The level's entity tracking. An entity is seen by the players of its level within its type's tracking range
// (horizontally), and is told as each starts and stops seeing it. The client of this process, whose player is
// NetworkRegistry.localPlayer, is sent what that player sees as the host's entity packets would: a copy is added to
// the client's level, kept to the entity each tick, and removed when the entity is removed or out of range; that
// player's own client player is kept to it each tick (LocalPlayer.followServerCopy; its inventory is sent earlier, as
// its tick starts: ServerPlayer.tick).
public class ChunkMap {
    private final ServerLevel level;
    private final Map<Integer, Tracked> tracked = new LinkedHashMap<>();

    private record Tracked(Entity entity, Set<ServerPlayer> seenBy) {
    }

    public ChunkMap(ServerLevel level) {
        this.level = level;
    }

    // Once per tick, after the level's entities have ticked.
    void tick(List<Entity> entities) {
        ServerPlayer local = NetworkRegistry.localPlayer.get();
        LocalPlayer own = Minecraft.m_91087_().f_91074_;
        // first the client's own player, which takes a new client level when it has come into this one
        if (local != null && own != null && local.m_9236_() == level) own.followServerCopy(local);
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        for (Iterator<Tracked> it = tracked.values().iterator(); it.hasNext(); ) {
            Tracked t = it.next();
            if (!t.entity().m_213877_() && t.entity().m_9236_() == level) continue;
            for (ServerPlayer player : t.seenBy()) stopSeeing(t.entity(), player, local, client);
            it.remove();
        }
        List<ServerPlayer> players = level.m_6907_();
        for (Entity entity : entities) {
            Tracked t = tracked.computeIfAbsent(entity.m_19879_(), id -> new Tracked(entity, new HashSet<>()));
            List<SynchedEntityData.DataValue<?>> changes = entity.m_20088_().packDirty();
            double range = entity.m_6095_().m_20681_() * 16.0;
            for (Iterator<ServerPlayer> it = t.seenBy().iterator(); it.hasNext(); ) {
                ServerPlayer player = it.next();
                if (players.contains(player) && inRange(entity, player, range)) continue;
                it.remove();
                stopSeeing(entity, player, local, client);
            }
            for (ServerPlayer player : players) {
                if (player == entity || t.seenBy().contains(player) || !inRange(entity, player, range)) continue;
                t.seenBy().add(player);
                entity.m_6457_(player);
                if (player == local && client != null) client.addEntityCopy(entity);
            }
            if (local != null && client != null && t.seenBy().contains(local)) client.updateEntityCopy(entity, changes);
        }
    }

    private static boolean inRange(Entity entity, ServerPlayer player, double range) {
        double dx = player.m_20185_() - entity.m_20185_(), dz = player.m_20189_() - entity.m_20189_();
        return dx * dx + dz * dz <= range * range;
    }

    private static void stopSeeing(Entity entity, ServerPlayer player, ServerPlayer local, ClientLevel client) {
        entity.m_6452_(player);
        if (player == local && client != null) client.removeEntityCopy(entity.m_19879_());
    }
}
