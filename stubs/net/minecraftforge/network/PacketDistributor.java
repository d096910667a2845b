// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

// Which players receive a packet, picked from the current server's player list.
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((p, all) -> List.of(p.get()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((v, all) -> all);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((tp, all) -> {
        TargetPoint t = tp.get();
        return all.stream().filter(p -> p != t.excluded && p.m_9236_().m_46472_() == t.dim
                && p.m_20275_(t.x, t.y, t.z) < t.r * t.r).toList();
    });
    // Tracking players: those in the entity's level (the stand-in does not model view distance).
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(
            (e, all) -> all.stream().filter(p -> p != e.get() && p.m_9236_() == e.get().m_9236_()).toList());
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(
            (e, all) -> all.stream().filter(p -> p.m_9236_() == e.get().m_9236_()).toList());

    private final BiFunction<Supplier<T>, List<ServerPlayer>, List<ServerPlayer>> targets;

    private PacketDistributor(BiFunction<Supplier<T>, List<ServerPlayer>, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // With no server running, every distributor here gives an empty player list and
            // nothing is sent, where Forge's player-list targets read the server's list directly
            // and fail.
            return targets.apply(input, server == null ? List.of() : List.copyOf(server.m_6846_().m_11314_()));
        });
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public static final class TargetPoint {
        private final ServerPlayer excluded;
        private final double x, y, z, r;
        private final ResourceKey<Level> dim;

        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r, ResourceKey<Level> dim) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r = r;
            this.dim = dim;
        }

        public TargetPoint(double x, double y, double z, double r, ResourceKey<Level> dim) {
            this(null, x, y, z, r, dim);
        }
    }

    public static final class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        public List<ServerPlayer> getPlayers() {
            return players.get();
        }
    }
}
