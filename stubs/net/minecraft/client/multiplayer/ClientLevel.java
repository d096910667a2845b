// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.server.ServerLifecycleHooks;

// The client's copy of a world.
public class ClientLevel extends Level {
    private final Map<BlockPos, BlockEntity> copiedFrom = new HashMap<>();

    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
        super(dimension, registryAccess, true);
    }

    public Iterable<Entity> m_104735_() {
        return liveEntities();
    }

    // The clock goes on as the server's level's, which the host's time packets keep it to; then each of the level's
    // entities ticks (the client's own player among them).
    public void tickEntities() {
        ServerLevel server = serverLevel();
        if (server != null) {
            gameTime = server.m_46467_();
            dayTime = server.m_46468_();
        }
        tickContents();
    }

    @Nullable
    private ServerLevel serverLevel() {
        return ServerLifecycleHooks.getCurrentServer() == null ? null : ServerLifecycleHooks.getCurrentServer().m_129880_(m_46472_());
    }

    // The host's chunk data: a block entity of the server's level is copied here, from its update tag, the first time
    // the client looks at its spot.
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        ServerLevel server = serverLevel();
        BlockEntity source = server == null ? null : server.m_7702_(pos);
        if (source == null || copiedFrom.get(source.m_58899_()) == source) return super.m_7702_(pos);
        BlockEntity copy = source.m_58903_().m_155264_(source.m_58899_(), source.m_58900_());
        copy.handleUpdateTag(source.m_5995_());
        m_151523_(copy);
        copiedFrom.put(source.m_58899_(), source);
        return copy;
    }

    // The server's block update (sendBlockUpdated): the block entity's update packet, to its copy here.
    public void updateBlockEntityCopy(BlockEntity source) {
        if (copiedFrom.get(source.m_58899_()) == source && source.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            super.m_7702_(source.m_58899_()).onDataPacket(null, packet);
        }
    }

    // Particles spawned on the client go to the particle engine, which makes them with their provider.
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }

    // The host's entity packets, delivered in-process by the server's entity tracking (ChunkMap). A server entity the
    // player starts seeing: its copy is made from its type (another player's as a RemotePlayer) with its id and UUID.
    public void addEntityCopy(Entity source) {
        Entity copy = source instanceof Player player ? new RemotePlayer(this, new GameProfile(player.m_20148_(), player.m_6302_()))
                : source.m_6095_().m_20615_(this);
        if (copy == null) return;
        copy.m_20234_(source.m_19879_());
        copy.m_20084_(source.m_20148_());
        copy.m_7678_(source.m_20185_(), source.m_20186_(), source.m_20189_(), source.m_146908_(), source.m_146909_());
        copy.m_20088_().assignValues(source.m_20088_().packAll());
        m_7967_(copy);
    }

    // Each tick: the copy takes the server entity's place, rotation, motion, ground state, swimming flag, health and
    // changed synced data.
    public void updateEntityCopy(Entity source, List<SynchedEntityData.DataValue<?>> changes) {
        Entity copy = m_6815_(source.m_19879_());
        if (copy == null) return;
        copy.m_20088_().assignValues(changes);
        copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
        copy.m_146922_(source.m_146908_());
        copy.m_146926_(source.m_146909_());
        copy.m_20256_(source.m_20184_());
        copy.m_6853_(source.m_20096_());
        copy.m_20282_(source.m_6069_());
        if (copy instanceof LivingEntity living && source instanceof LivingEntity from) living.m_21153_(from.m_21223_());
    }

    // The server entity removed, or out of the player's range.
    public void removeEntityCopy(int id) {
        Entity copy = m_6815_(id);
        if (copy != null) copy.m_142687_(Entity.RemovalReason.DISCARDED);
    }
}
