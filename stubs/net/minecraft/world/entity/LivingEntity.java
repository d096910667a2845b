// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity;

import com.mojang.datafixers.util.Pair;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeLivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Keeps health, absorption, effects, equipment and item use in its own fields and maps. Each tick
 * runs item use, the server's equipment check and the AI step, while the base tick counts down
 * hurt timers, runs dying and expires effects.
 */
public abstract class LivingEntity extends Entity implements Attackable, IForgeLivingEntity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    protected Brain<?> f_20939_;
    private float health;
    private float absorption;
    private float lastHurt;
    public float f_20883_;
    public float f_20885_;
    protected boolean f_20890_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    @Nullable private BlockPos sleepingPos;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean discardFriction;
    public boolean f_20911_;
    public InteractionHand f_20912_;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        this.attributes = new AttributeMap(supplier);
        this.health = m_21233_();
        this.f_20939_ = m_5490_().m_22073_();
    }

    /**
     * Leaves out armor toughness and Forge's extra attributes, which the game's builder adds.
     */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // ---- attributes and health ----
    public AttributeMap m_21204_() { return attributes; }
    public AttributeMap getAttributes() { return m_21204_(); }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return instance.m_22135_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }
    public void setHealth(float health) { m_21153_(health); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float getMaxHealth() { return m_21233_(); }
    /**
     * Posts no LivingHealEvent, unlike Forge, so handlers cannot cancel or change the healing.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0, amount); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    // getExperienceReward: the xp this entity is worth when a player kills it
    public int m_213860_() { return 0; }
    public float m_6113_() { return (float) m_21133_(Attributes.f_22279_); }
    @Override public boolean m_6087_() { return !m_213877_(); }

    // ---- damage ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, a shield never blocks the hit here.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        boolean fresh = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        if (source.m_7639_() instanceof LivingEntity hurtBy) {
            lastHurtByMob = hurtBy;
            lastHurtByMobTime = f_19797_;
        }
        if (fresh) {
            f_19864_ = true;
            Entity attacker = source.m_7639_();
            if (attacker != null) m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) m_6667_(source);
        return true;
    }

    // Forge order: LivingHurtEvent, then armor, then absorption, then health.
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        float armor = m_21230_();
        // Armor follows the game's formula with toughness taken as zero: 10 armor against 10
        // damage gives max(2, 5) = 5, so 10 × (1 − 5/25) = 8. Unlike the game, it applies to every
        // damage type, resistance and protection are skipped, and no LivingDamageEvent is posted.
        float reduced = event.getAmount() * (1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - event.getAmount() / 2.0F)) / 25.0F);
        float afterAbsorption = Math.max(reduced - absorption, 0);
        m_7911_(absorption - (reduced - afterAbsorption));
        if (afterAbsorption != 0) m_21153_(health - afterAbsorption);
    }

    public void m_6667_(DamageSource source) {
        // Unlike the game, no kill credit, wither rose, dying pose or death event to clients
        // follows here.
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (m_9236_() instanceof ServerLevel) m_6668_(source);
    }

    // dropAllDeathLoot: the loot table, then the custom loot, then the equipment. Enchantments are not stood in
    // for, so no looting; the game counts a player's hit of the last 5 seconds, here the killer's.
    protected void m_6668_(DamageSource source) {
        // Unlike Forge, the doMobLoot rule is not checked, no experience drops and no
        // LivingDropsEvent is posted.
        boolean hitByPlayer = source.m_7639_() instanceof Player;
        m_7625_(source, hitByPlayer);
        m_7472_(source, 0, hitByPlayer);
        m_5907_();
    }

    // getLootTable: data/<ns>/loot_tables/entities/<id>.json
    public ResourceLocation m_5743_() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(m_6095_());
        return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    // dropFromLootTable: the roll queries this entity's table, the empty one where no file is shipped.
    protected void m_7625_(DamageSource source, boolean hitByPlayer) {
        ServerLevel level = (ServerLevel) m_9236_();
        // Only this entity, origin, damage source and killer are set. Unlike the game, the direct
        // killer and last damaging player are not, so a killed_by_player condition never passes
        // here.
        LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, this).m_287286_(LootContextParams.f_81460_, m_20182_())
                .m_287286_(LootContextParams.f_81457_, source).m_287289_(LootContextParams.f_81458_, source.m_7639_()).m_287235_(LootContextParamSets.f_81415_);
        LootContext context = new LootContext(params, level.m_213780_(), level.m_7654_().m_278653_());
        ResourceLocation table = m_5743_();
        context.setQueriedLootTableId(table);
        level.m_7654_().m_278653_().m_278676_(table).getRandomItems(context, this::m_19983_);
    }

    // dropCustomDeathLoot
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) { }

    // dropEquipment
    protected void m_5907_() { }

    // spawnAtLocation: the stack lies at the entity's feet, picked up after 10 ticks.
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || m_9236_().f_46443_) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        item.m_32010_(10);
        m_9236_().m_7967_(item);
        return item;
    }

    protected void m_6153_() {
        if (++f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    /**
     * Posts no LivingKnockBackEvent, unlike Forge, so handlers cannot cancel or rescale the push.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_);
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround && f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_269264_());
        super.m_7840_(y, onGround, state, pos);
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int damage = m_5639_(event.getDistance(), event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    /**
     * Unlike the game, jump boost does not raise the 3-block safe fall and no type is immune: 5.5
     * blocks at multiplier 1 gives ceil(2.5) = 3.
     */
    protected int m_5639_(float fallDistance, float multiplier) { return (int) Math.ceil((fallDistance - 3.0F) * multiplier); }

    // ---- effects ----
    public boolean m_7301_(MobEffectInstance instance) { return true; }
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // m_7301_ accepts every effect here, unlike the game, which refuses regeneration and
        // poison for undead. Modifiers are applied on both sides, where the game applies them on
        // the server only.
        if (!m_7301_(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
            return true;
        }
        if (!old.m_19558_(instance)) return false;
        old.m_19544_().m_6385_(this, attributes, old.m_19564_());
        old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }

    public boolean m_21195_(MobEffect effect) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) return false;
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6385_(this, attributes, removed.m_19564_());
        return true;
    }

    public boolean m_21219_() {
        boolean any = false;
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) {
            MobEffectInstance instance = it.next();
            if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance))) continue;
            it.remove();
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            any = true;
        }
        return any;
    }

    // Each effect ticks on both sides; one that has run out ends on the server, whose effect packets end the client's.
    protected void m_21217_() {
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (instance.m_19552_(this) || m_9236_().f_46443_) continue;
            MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
            activeEffects.remove(instance.m_19544_());
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        }
    }

    // ---- equipment and item use ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }
    public void m_21190_(InteractionHand hand) { }

    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
        f_20912_ = hand;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public InteractionHand m_7655_() { return usedHand; }

    /**
     * Posts no LivingEntityUseItemEvent.Start, unlike Forge, so the use time cannot be changed or
     * the use cancelled.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // Eating applies the food's effects (each with its chance) and uses up one of the stack.
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food == null) return stack;
        if (!level.f_46443_) {
            for (Pair<MobEffectInstance, Float> effect : food.m_38749_()) {
                if (f_19796_.m_188501_() < effect.getSecond()) m_7292_(new MobEffectInstance(effect.getFirst()));
            }
        }
        if (!(this instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // The use ticks on each side that started it (a player's on both: its client starts it as it tells the server), and
    // each side finishes its own: the host's client does as the server tells it it has, which is the same tick here.
    private void updatingUsingItem() {
        if (!m_6117_()) return;
        // Compares by identity and posts no Tick event, unlike the game, which matches the held
        // item and posts LivingEntityUseItemEvent.Tick each tick.
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
        } else if (--useItemRemaining <= 0) {
            ItemStack copy = useItem.m_41777_();
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
            MinecraftForge.EVENT_BUS.post(event);
            m_21008_(usedHand, event.getResultStack());
            m_5810_();
        }
    }

    // Vanilla compares each slot with last tick's copy: a change swaps the item attribute modifiers and is posted.
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            if (ItemStack.m_150942_(last, now) && last.m_41613_() == now.m_41613_()) continue;
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
            last.m_41638_(slot).forEach((attribute, modifier) -> {
                AttributeInstance instance = attributes.m_22146_(attribute);
                if (instance != null) instance.m_22130_(modifier);
            });
            now.m_41638_(slot).forEach((attribute, modifier) -> {
                AttributeInstance instance = attributes.m_22146_(attribute);
                if (instance != null) {
                    instance.m_22130_(modifier);
                    instance.m_22125_(modifier);
                }
            });
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    // ---- ticking, movement, AI ----
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updatingUsingItem();
        if (!m_9236_().f_46443_) detectEquipmentUpdates();
        if (health > m_21233_()) m_21153_(m_21233_());
        m_8107_();
    }

    @Override
    public void m_6075_() {
        // Unlike the game, no suffocation in walls or drowning happens here.
        super.m_6075_();
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        if (m_21224_()) m_6153_();
        m_21217_();
    }

    // The AI acts on the server and not once the entity is dead or dying.
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) m_6140_();
        m_7023_(Vec3.f_82478_);
    }

    protected void m_6140_() { }

    // No physics here: travel only keeps the walk animation state, which the engine alone reads.
    public void m_7023_(Vec3 travelVector) { m_267651_(false); }

    public void m_267651_(boolean flying) { }

    public void m_147244_(boolean discardFriction) { this.discardFriction = discardFriction; }
    public boolean m_147223_() { return discardFriction; }

    public float m_6080_() { return f_20885_; }

    public boolean m_5803_() { return sleepingPos != null; }

    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (to.m_82557_(from) > 128 * 128) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // Moves down to the first solid block under the spot and goes there if the box fits.
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        Level level = m_9236_();
        // Stops at any non-air block, where the game needs one that blocks motion, and unlike the
        // game it accepts a spot in liquid.
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        while (pos.m_123342_() > level.m_141937_() && level.m_8055_(pos.m_7495_()).m_60795_()) pos = pos.m_7495_();
        if (level.m_8055_(pos.m_7495_()).m_60795_()) return false;
        double oldX = m_20185_(), oldY = m_20186_(), oldZ = m_20189_();
        m_6021_(x, pos.m_123342_(), z);
        if (level.m_45772_(m_20191_())) return true;
        m_6021_(oldX, oldY, oldZ);
        return false;
    }

    /**
     * The game gives generic hurt and death sounds by default; here both are null.
     */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable
    protected SoundEvent m_5592_() { return null; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only these three are saved; the game also saves effects, attributes, hurt time and
        // sleeping position.
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
        tag.m_128405_("DeathTime", f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        absorption = tag.m_128457_("AbsorptionAmount");
        f_20919_ = tag.m_128451_("DeathTime");
    }

    // The living entity that last hurt this one, for 100 ticks after.
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob != null && f_19797_ - lastHurtByMobTime <= 100 ? lastHurtByMob : null; }

    // ---- brain ----
    protected Brain.Provider<?> m_5490_() { return new Brain.Provider<>(); }
    public Brain<?> m_6274_() { return f_20939_; }
}
