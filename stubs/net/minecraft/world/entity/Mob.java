// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * Holds a mob's goal selectors, navigation, target, drop chances and saved equipment, with far
 * less behaviour than the game's Mob.
 */
public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final Sensing sensing;
    protected int f_21364_;
    @Nullable private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21344_ = m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() { }

    @Override public int m_213860_() { return f_21364_; }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0); }

    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }
    public Sensing m_21574_() { return sensing; }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    public boolean m_5912_() { return aggressive; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21530_() { persistenceRequired = true; }
    protected boolean m_8028_() { return false; }

    // Daytime, on the server, out of water (sky light is the engine's).
    protected boolean m_21527_() { return !m_9236_().f_46443_ && m_9236_().m_46468_() % 24000L < 12000L && !m_20069_(); }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    // getEquipmentDropChance: 0.085 unless set
    protected float m_21519_(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }

    // dropCustomDeathLoot: each piece of equipment drops by its chance when a player hit the mob (a chance over 1:
    // always, and undamaged; otherwise worn down).
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = m_21519_(slot);
            boolean always = chance > 1.0F;
            // Unlike the game, equipment with Curse of Vanishing is not skipped here.
            if (stack.m_41619_() || !(hitByPlayer || always) || Math.max(f_19796_.m_188501_() - looting * 0.01F, 0.0F) >= chance) continue;
            if (!always && stack.m_41763_()) {
                int max = stack.m_41720_().m_41462_();
                stack.m_41721_(max - f_19796_.m_188503_(1 + f_19796_.m_188503_(Math.max(max - 3, 1))));
            }
            m_19983_(stack);
            m_8061_(slot, ItemStack.f_41583_);
        }
    }

    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

    @Nullable protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }

    // Right-click on the mob by a player (the game's interaction dispatch is not rebuilt).
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // A goal hook the mod's brain-driven mobs override with nothing.
    protected void m_8034_() { }
    protected void m_8024_() { }

    // The server AI step: the target selector and the goal selector run, the mob steps along its navigation, then
    // the mob's own AI step (where brain-driven mobs tick their brain).
    @Override
    protected void m_6140_() {
        // Unlike the game, sensing and the move control are not ticked here.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        m_8024_();
    }

    /**
     * Only the attack damage attribute is dealt; the game adds enchantment damage, knockback and
     * fire aspect too.
     */
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        return target.m_6469_(m_269291_().m_269333_(this), damage);
    }

    /**
     * maxYRot and maxXRot are ignored; the game turns at most that far per call.
     */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - m_20185_(), dz = entity.m_20189_() - m_20189_();
        double dy = entity.m_20188_() - m_20188_();
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /**
     * The game also rolls a follow-range bonus and left-handedness here; this stub only returns
     * spawnData.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
    private static final EquipmentSlot[] HANDS = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Drop chances are not saved, unlike the game, so any set by m_21409_ return to 0.085
        // after reloading.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128365_("ArmorItems", saveSlots(ARMOR));
        tag.m_128365_("HandItems", saveSlots(HANDS));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        loadSlots(ARMOR, tag.m_128437_("ArmorItems", 10));
        loadSlots(HANDS, tag.m_128437_("HandItems", 10));
    }

    private ListTag saveSlots(EquipmentSlot[] slots) {
        ListTag list = new ListTag();
        for (EquipmentSlot slot : slots) list.add(m_6844_(slot).m_41739_(new CompoundTag()));
        return list;
    }

    private void loadSlots(EquipmentSlot[] slots, ListTag list) {
        for (int i = 0; i < slots.length && i < list.size(); i++) m_8061_(slots[i], ItemStack.m_41712_(list.m_128728_(i)));
    }
}
