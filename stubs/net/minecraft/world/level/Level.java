// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

// Block states by position (absent means air), block entities, entities by id and the clocks.
// Sound, particles and game events are the engine's and do nothing here.
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DimensionType dimensionType;
    private final GameRules gameRules = new GameRules();
    private final Scoreboard scoreboard = new Scoreboard();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected long gameTime, dayTime;
    @Nullable private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this(dimension, registryAccess, isClientSide, new DimensionType(-64, 384));
    }

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide, DimensionType dimensionType) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.f_46443_ = isClientSide;
        this.dimensionType = dimensionType;
    }

    public boolean m_5776_() { return f_46443_; }
    public boolean isClientSide() { return m_5776_(); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public RegistryAccess m_9598_() { return registryAccess; }
    @Override public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    // isDay: the part of the day cycle in which the sky is bright (weather is not stood in for)
    public boolean m_46461_() { long t = Math.floorMod(dayTime, 24000L); return t < 12542L || t >= 23460L; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    @Nullable public MinecraftServer getServer() { return m_7654_(); }
    public GameRules m_46469_() { return gameRules; }
    public Scoreboard m_6188_() { return scoreboard; }
    public DimensionType m_6042_() { return dimensionType; }
    // dimensionTypeRegistration: the registry's entry for this level's type, or a direct holder when unregistered
    public Holder<DimensionType> m_204156_() {
        return registryAccess.<DimensionType>m_6632_(Registries.f_256787_).map(r -> r.m_263177_(dimensionType)).orElseGet(() -> Holder.m_205709_(dimensionType));
    }
    @Override public int m_141928_() { return dimensionType.height(); }
    @Override public int m_141937_() { return dimensionType.minY(); }
    public int m_143344_() { return dimensionType.height(); }

    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    // Blocks

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored here; Minecraft uses them for neighbour updates and client sync, and also
     * runs onRemove and onPlace, which never happen in this stub.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key);
        else blocks.put(key, state);
        m_6559_(key, old, state);
        // When the block stays and only its state changes, Minecraft passes the new state to the
        // existing block entity; here that entity keeps its old state.
        if (old.m_60734_() != state.m_60734_()) {
            m_46747_(key);
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity be = eb.m_142194_(key, state);
                if (be != null) m_151523_(be);
            }
        }
        return true;
    }

    // onBlockStateChange: the server level keeps its points of interest up to date
    public void m_6559_(BlockPos pos, BlockState oldState, BlockState newState) { }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46953_(pos, drop, null); }

    // Drops come from the block's loot table (on the server)
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        // Replaceable blocks are refused here, while Minecraft refuses only air.
        if (state.m_60795_() || state.m_278721_()) return false;
        if (drop && this instanceof ServerLevel sl) {
            LootParams.Builder params = new LootParams.Builder(sl).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                    .m_287286_(LootContextParams.f_81463_, ItemStack.f_41583_);
            if (breaker != null) params.m_287286_(LootContextParams.f_81455_, breaker);
            for (ItemStack stack : state.m_287290_(params)) Block.m_49840_(this, pos, stack);
        }
        // Always leaves air here; Minecraft leaves the position's fluid, so a waterlogged block
        // breaks into water.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        be.m_6339_();
        // The block entity is stored even where the block has none or outside the build height;
        // Minecraft's chunk drops it when the state at its position has no block entity.
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--)
            if (type.isOpaque().test(m_8055_(pos.m_122178_(x, y, z)))) return y + 1;
        return m_141937_();
    }

    public boolean m_45772_(AABB box) { return m_45756_(null, box); }

    // Only solid blocks collide here (entity collision shapes are the engine's)
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Any solid block collides as a full cube here, so a box in the empty upper half of a slab
        // is blocked; Minecraft tests collision shapes.
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++)
                    if (m_8055_(pos.m_122178_(x, y, z)).m_280555_()) return false;
        return true;
    }

    // Walks the segment in small steps and stops at the first solid block (or fluid, when asked)
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 delta = ctx.to.m_82546_(ctx.from);
        // Twenty samples per block of length, e.g. (0,0,0) to (3,0,0) gives 60 steps 0.05 apart,
        // so a hit lies up to 0.05 past the face; Minecraft traces exact shapes, and the block
        // mode is ignored here.
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 20));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = ctx.from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(p);
            if (pos.equals(last)) continue;
            BlockState state = m_8055_(pos);
            // Every fluid mode but NONE stops at any fluid here, while in Minecraft SOURCE_ONLY
            // needs a source and WATER needs water.
            boolean fluid = ctx.fluid != ClipContext.Fluid.NONE && !state.m_60819_().m_76178_();
            if (state.m_280555_() || fluid) return new BlockHitResult(p, faceHit(last, pos, delta), pos, false);
            last = pos;
        }
        return BlockHitResult.m_82426_(ctx.to, faceHit(null, null, delta), BlockPos.m_274446_(ctx.to));
    }

    private static Direction faceHit(@Nullable BlockPos from, @Nullable BlockPos to, Vec3 delta) {
        if (from != null && to != null) {
            for (Direction d : Direction.values())
                if (from.equals(to.m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()))) return d;
        }
        double ax = Math.abs(delta.f_82479_), ay = Math.abs(delta.f_82480_), az = Math.abs(delta.f_82481_);
        if (ay >= ax && ay >= az) return delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    // Entities

    @Override
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        // No UUID check here: an entity already present is added again, replacing the entry with
        // its id; Minecraft's server refuses an entity whose UUID already exists.
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    // Takes the entity out without removing it (it moves to another level)
    protected void removeEntityQuietly(Entity entity) { entities.remove(entity.m_19879_(), entity); }

    protected List<Entity> liveEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) if (!e.m_213877_()) out.add(e);
        return out;
    }

    @Nullable
    public Entity m_6815_(int id) {
        Entity e = entities.get(id);
        return e == null || e.m_213877_() ? null : e;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : liveEntities())
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    // hasNearbyAlivePlayer: a player who is not a spectator within range
    public boolean m_45924_(double x, double y, double z, double range) {
        for (Player p : m_6907_())
            if (!p.m_5833_() && p.m_6084_() && p.m_20275_(x, y, z) < range * range) return true;
        return false;
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    @Nullable public Player getPlayerByUUID(UUID uuid) { return m_46003_(uuid); }

    @Nullable
    public Player m_5788_(double x, double y, double z, double dist, boolean noCreative) { return getNearestPlayer(x, y, z, dist, noCreative); }

    // Nearest player within dist (any distance when negative); with noCreative, creative players are skipped
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double dist, boolean noCreative) {
        Player best = null;
        double bestSq = dist < 0 ? Double.MAX_VALUE : dist * dist;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || noCreative && p.m_7500_()) continue;
            double d = p.m_20182_().m_82557_(new Vec3(x, y, z));
            if (d < bestSq) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    public List<Player> m_45955_(TargetingConditions conditions, LivingEntity source, AABB box) {
        List<Player> out = new ArrayList<>();
        for (Player p : m_6907_()) if (p.m_20191_().m_82381_(box) && conditions.m_26885_(source, p)) out.add(p);
        return out;
    }

    // Ticks entities (dropping removed ones) and block entities that have a ticker
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickContents() {
        entities.values().removeIf(Entity::m_213877_);
        for (Entity e : List.copyOf(entities.values())) if (!e.m_213877_()) e.m_8119_();
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.m_58901_() || !(be.m_58900_().m_60734_() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.m_142354_(this, be.m_58900_(), be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
        }
    }

    // Engine-only effects: nothing to keep

    // sendBlockUpdated: tells watching clients a block (and its block entity's update tag) changed
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) { }
    public void m_7605_(Entity entity, byte event) { }
}
