// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * Holds position, motion, flags and save data in plain fields, with no collisions, chunk sections
 * or riding logic. The notes below mark where this stub acts unlike the game's Entity.
 */
public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    // Synced, as in the game, so that a change reaches m_7350_ (the mod's mobs resize on it).
    private static final EntityDataAccessor<Boolean> DATA_INVISIBLE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Level level;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    public boolean f_19864_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19789_;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Pose pose = Pose.STANDING;
    private boolean swimming;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private EntityDimensions dimensions;
    private AABB bb;
    private boolean onGround, noGravity, invulnerable, silent;
    private int remainingFireTicks;
    @Nullable private RemovalReason removalReason;
    @Nullable private Component customName;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_INVISIBLE, false);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        this.gatherCapabilities();
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    // ---- identity, level ----
    public EntityType<?> m_6095_() { return type; }
    public EntityType<?> getType() { return m_6095_(); }
    public int m_19879_() { return id; }
    // setId: a client copy takes its server entity's id
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public UUID getUUID() { return m_20148_(); }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public String m_20149_() { return uuid.toString(); }
    public Level m_9236_() { return level; }
    public Level level() { return m_9236_(); }
    public Level m_20193_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    @Nullable public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public RandomSource m_217043_() { return f_19796_; }

    // ---- position, rotation, motion ----
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20227_(double scale) { return position.f_82480_ + dimensions.f_20378_ * scale; }
    public double m_20208_(double scale) { return position.f_82479_ + dimensions.f_20377_ * (2 * f_19796_.m_188500_() - 1) * scale; }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20262_(double scale) { return position.f_82481_ + dimensions.f_20377_ * (2 * f_19796_.m_188500_() - 1) * scale; }
    public Vec3 m_20182_() { return position; }
    public Vec3 position() { return m_20182_(); }
    public BlockPos m_20183_() { return blockPosition; }
    public int m_146903_() { return blockPosition.m_123341_(); }
    public int m_146907_() { return blockPosition.m_123343_(); }
    public BlockPos m_20097_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_ - 0.2, position.f_82481_); }
    public float m_20192_() { return m_6431_(Pose.STANDING, dimensions); }
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.m_274561_(x, y, z);
        bb = dimensions.m_20393_(x, y, z);
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        m_6034_(x, y, z);
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public float m_6080_() { return 0; }
    /**
     * The game wraps the angle first and gives 180 minus it for LEFT_RIGHT; here every mirror but
     * NONE just negates it. The rotate method below does not wrap either.
     */
    public float m_6961_(Mirror mirror) { return mirror == Mirror.NONE ? yRot : -yRot; }

    public float m_7890_(Rotation rotation) {
        return switch (rotation) {
            case CLOCKWISE_180 -> yRot + 180;
            case COUNTERCLOCKWISE_90 -> yRot + 270;
            case CLOCKWISE_90 -> yRot + 90;
            default -> yRot;
        };
    }

    /**
     * The partial tick is ignored: the game blends the previous and current angles, while this
     * stub always uses the current ones.
     */
    public Vec3 m_20252_(float partial) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /**
     * The game also wraps both angles into -180..180 and turns the head to match; this stub does
     * neither.
     */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : position;
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }

    // No physics: the entity moves by the vector, without collisions.
    public void m_6478_(MoverType type, Vec3 movement) {
        m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_);
    }

    /**
     * The game ignores inputs whose squared length is under 1.0E-7. This stub compares the length
     * itself, so inputs down to 1.0E-7 long still add motion.
     */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82553_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(speed);
        double s = Math.sin(Math.toRadians(yRot)), c = Math.cos(Math.toRadians(yRot));
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
    }

    // Two touching entities push each other apart a little.
    public void m_7334_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        double scale = Math.min(1.0, 1.0 / d) * 0.05 / d;
        m_5997_(-dx * scale, 0, -dz * scale);
        other.m_5997_(dx * scale, 0, dz * scale);
    }

    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) f_19789_ = 0;
        else if (y < 0) f_19789_ -= (float) y;
    }

    // ---- size ----
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    /**
     * The game sizes the entity by its current pose; this stub always takes the standing size, so
     * no pose changes the box.
     */
    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); m_6034_(m_20185_(), m_20186_(), m_20189_()); }
    public AABB m_20191_() { return bb; }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }

    // ---- state flags ----
    public boolean m_20096_() { return onGround; }
    public boolean onGround() { return m_20096_(); }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void setNoGravity(boolean noGravity) { m_20242_(noGravity); }
    public boolean m_20145_() { return f_19804_.m_135370_(DATA_INVISIBLE); }
    public void m_6842_(boolean invisible) { f_19804_.m_135381_(DATA_INVISIBLE, invisible); }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_20067_() { return silent; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    /**
     * The game lowers a living entity's burn time by its fire protection; here 3 seconds always
     * gives at least 60 ticks.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_5833_() { return false; }
    // Crouching is the pose; the client's sneak key sets it on both copies of the player.
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    // Swimming is the swimming flag. The game's own update sets it only for a sprint in water, and nothing sprints
    // here, so it stays false unless an entity's m_5844_ sets it.
    public boolean m_6069_() { return swimming; }
    public void m_20282_(boolean swimming) { this.swimming = swimming; }
    public void m_5844_() { }
    public boolean m_20069_() { return level.m_8055_(blockPosition).m_60819_().m_205070_(FluidTags.f_13131_); }
    public boolean m_20077_() { return level.m_8055_(blockPosition).m_60819_().m_205070_(FluidTags.f_13132_); }
    public boolean m_6087_() { return false; }
    /**
     * Air never runs out here: it always reports the maximum, 300. The game keeps a synced value
     * that drops underwater.
     */
    public int m_20146_() { return m_6062_(); }
    public int m_6062_() { return 300; }
    public boolean m_146890_() { return false; }

    public boolean m_204029_(TagKey<Fluid> fluid) {
        return level.m_8055_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_60819_().m_205070_(fluid);
    }

    public boolean m_6109_() { return !level.f_46443_; }

    /**
     * In the game, an invulnerable entity can still be hurt by creative players and by damage that
     * bypasses invulnerability; here it blocks everything.
     */
    public boolean m_6673_(DamageSource source) { return isRemoved() || invulnerable; }

    // ---- lifecycle ----
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        f_19864_ = true;
        return false;
    }

    public void m_8119_() { m_6075_(); }

    /**
     * Burning only counts down here. The game also hurts a burning entity once a second and burns
     * out fire-immune ones faster.
     */
    public void m_6075_() {
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        m_5844_();
        if (remainingFireTicks > 0) remainingFireTicks--;
        f_19797_++;
    }

    public boolean m_213877_() { return removalReason != null; }
    public boolean isRemoved() { return m_213877_(); }
    public boolean m_6084_() { return !m_213877_(); }
    public void m_142687_(RemovalReason reason) { removalReason = reason; invalidateCaps(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    // Forge: brings a removed entity back (the old player in PlayerEvent.Clone) with its capabilities.
    public void revive() {
        removalReason = null;
        reviveCaps();
    }

    // Called when a player starts or stops receiving this entity (the level's tracking).
    public void m_6457_(ServerPlayer player) { }
    public void m_6452_(ServerPlayer player) { }

    // ---- sounds (the engine plays nothing) ----
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }

    // ---- names, tags, teams ----
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    public Component getName() { return m_7755_(); }
    public Component m_5446_() { return m_7755_(); }
    @Nullable public Component m_7770_() { return customName; }
    @Nullable public Component getCustomName() { return m_7770_(); }
    public void m_6593_(@Nullable Component name) { customName = name; }
    public void setCustomName(@Nullable Component name) { m_6593_(name); }
    public boolean m_8077_() { return customName != null; }
    public Set<String> m_19880_() { return tags; }
    /**
     * The game refuses new tags once an entity has 1024; this stub has no limit.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public String m_6302_() { return m_20149_(); }
    @Nullable
    public PlayerTeam m_5647_() {
        for (PlayerTeam team : level.m_6188_().m_83491_()) if (team.m_6809_().contains(m_6302_())) return team;
        return null;
    }

    @Nullable public PlayerTeam getTeam() { return m_5647_(); }
    public boolean m_7307_(Entity other) { return m_5647_() != null && m_5647_() == other.m_5647_(); }
    public boolean isAlliedTo(Entity other) { return m_7307_(other); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- riding ----
    @Nullable public Entity m_20202_() { return vehicle; }

    // ---- distances ----
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- synced data and saving ----
    public SynchedEntityData m_20088_() { return f_19804_; }
    protected void m_8097_() { }
    public void m_7350_(EntityDataAccessor<?> key) { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        // The game saves rotation as floats and reads list type 5. This stub writes and reads
        // doubles (type 6), so a rotation saved by the game is not loaded.
        tag.m_128365_("Rotation", doubles(yRot, xRot));
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        // The game stores the name as JSON text. This stub keeps only the plain string, so styling
        // is lost and the name loads as a literal.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (!tags.isEmpty()) {
            ListTag list = new ListTag();
            for (String t : tags) list.add(StringTag.m_129297_(t));
            tag.m_128365_("Tags", list);
        }
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) { return m_20240_(tag); }

    public boolean m_20223_(CompoundTag tag) {
        // The game still saves an entity unloaded into its chunk, and refuses passengers and types
        // that are not saved; this stub refuses every removed entity and nothing else.
        if (isRemoved()) return false;
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        m_20240_(tag);
        return true;
    }

    public void m_20258_(CompoundTag tag) {
        // The game zeroes any motion part larger than 10, clamps the position to world limits and
        // rejects non-finite numbers; this stub takes the values as stored.
        ListTag pos = tag.m_128437_("Pos", 6), motion = tag.m_128437_("Motion", 6), rot = tag.m_128437_("Rotation", 6);
        if (motion.size() == 3) m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        if (rot.size() == 2) { m_146922_((float) rot.m_128772_(0)); m_146926_((float) rot.m_128772_(1)); }
        if (pos.size() == 3) m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), yRot, xRot);
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128425_("CustomName", 8)) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        tags.clear();
        ListTag tagList = tag.m_128437_("Tags", 8);
        for (int i = 0; i < tagList.size(); i++) tags.add(tagList.m_128778_(i));
        if (tag.m_128425_("ForgeCaps", 10)) deserializeCaps(tag.m_128469_("ForgeCaps"));
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    // Forge: the entity's id and full save, as one tag.
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        m_20223_(tag);
        return tag;
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.m_128500_(v));
        return list;
    }
}
