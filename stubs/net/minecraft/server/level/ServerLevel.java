// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.saveddata.maps.MapIndex;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final PoiManager poiManager = new PoiManager();
    private final ChunkMap chunkMap = new ChunkMap(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, long seed, @Nullable ChunkGenerator generator) {
        super(dimension, server.m_206579_(), false, type);
        this.server = server;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(generator);
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public long m_7328_() { return seed; }
    @Override public GameRules m_46469_() { return server.m_129900_(); }
    @Override public Scoreboard m_6188_() { return server.m_129896_(); }
    public ServerChunkCache m_7726_() { return chunkSource; }
    // getCurrentDifficultyAt: local difficulty carries no state in the stand-in.
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public PoiManager m_8904_() { return poiManager; }
    public StructureTemplateManager m_215082_() { return server.m_236738_(); }
    public void m_8615_(long time) { this.dayTime = time; }

    // onBlockStateChange: a block of a point-of-interest type placed or taken away adds or removes its point
    @Override
    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) {
        Optional<Holder<PoiType>> was = PoiTypes.forState(oldState), now = PoiTypes.forState(newState);
        if (was.equals(now)) return;
        // Both changes apply at once, using the position object as given. The game queues them as
        // server tasks and stores an immutable copy of the position.
        was.ifPresent(type -> poiManager.remove(pos));
        now.ifPresent(type -> poiManager.add(pos, type));
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : liveEntities()) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }

    @Nullable public Entity getEntity(UUID uuid) { return m_8791_(uuid); }

    public void removePlayerImmediately(ServerPlayer player) { removeEntityQuietly(player); }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    // Map ids and map data live in the overworld's storage, as in vanilla
    public int m_7354_() {
        // This loader ignores the saved tag and gives a fresh MapIndex, whereas the game's loader
        // reads the stored counters back from it.
        return server.m_129783_().m_8895_().m_164861_(t -> new MapIndex(), MapIndex::new, "idcounts").m_164774_();
    }

    public void m_142325_(String id, MapItemSavedData data) { server.m_129783_().m_8895_().m_164855_(id, data); }

    @Nullable
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radius, boolean skipKnown) {
        Optional<HolderSet.Named<Structure>> set = m_9598_().<Structure>m_175515_(Registries.f_256944_).m_203431_(tag);
        ChunkGenerator generator = chunkSource.m_8481_();
        // The game returns null first when the world doesn't generate structures, which isn't
        // checked here. A missing generator also gives null here, though game levels always have
        // one.
        if (set.isEmpty() || generator == null) return null;
        Pair<BlockPos, Holder<Structure>> found = generator.m_223037_(this, set.get(), from, radius, skipKnown);
        return found == null ? null : found.getFirst();
    }

    // sendBlockUpdated: a block entity's update goes to the client's copy of it, in the client's level of this dimension
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        BlockEntity be = m_7702_(pos);
        if (be != null && client != null && client.m_46472_().equals(m_46472_())) client.updateBlockEntityCopy(be);
    }

    // sendParticles: sent to each player within 32 blocks (who draw nothing here); returns to how many
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : m_6907_()) if (player.m_20275_(x, y, z) < 32.0 * 32.0) sent++;
        return sent;
    }

    // tick: one server tick of this level: the clocks, then entities and block entities, then the entity tracking
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // The day clock moves every tick here, even with the doDaylightCycle rule off, which in
        // the game stops it.
        dayTime++;
        tickContents();
        chunkMap.tick(liveEntities());
    }
}
