// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private final GameProfile gameProfile;
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    // What the player was shown (chat and action bar), in order, for whoever runs the game to read.
    private final List<Component> messages = new ArrayList<>();
    private final byte modelParts = 0x7F;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        m_20084_(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
        this.f_36095_ = new InventoryMenu(f_36093_, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
    }

    public Inventory m_150109_() { return f_36093_; }
    // closeContainer: back to the player's own inventory menu
    public void m_6915_() { this.f_36096_ = this.f_36095_; }
    public Inventory getInventory() { return m_150109_(); }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public net.minecraft.world.food.FoodData m_36324_() { return foodData; }
    // canEat: an invulnerable player, food that can always be eaten, or hunger
    public boolean m_36391_(boolean canAlwaysEat) { return abilities.f_35934_ || canAlwaysEat || foodData.m_38721_(); }
    public boolean m_7500_() { return abilities.f_35937_; }
    /**
     * The game reads the player's chosen main arm; here it is always the right.
     */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return switch (pose) {
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> 0.4F;
            case CROUCHING -> 1.27F;
            default -> 1.62F;
        };
    }

    /**
     * The game reads the client's skin settings; here every part shows.
     */
    public boolean m_36170_(PlayerModelPart part) { return (modelParts & 1 << part.ordinal()) != 0; }
    public List<Component> getMessages() { return messages; }

    @Override
    public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }

    @Override
    public String m_6302_() { return gameProfile.getName(); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { }

    // ---- equipment lives in the inventory ----
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            default -> f_36093_.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            default -> f_36093_.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public boolean m_36356_(ItemStack stack) { return f_36093_.m_36054_(stack); }

    // getProjectile: the arrows a bow shoots, from the hands first, then the inventory
    public ItemStack m_6298_(ItemStack weapon) {
        // The game checks the offhand first, serves crossbows too, and gives a creative player an
        // arrow when none is found; here only bows and arrow items count.
        if (!(weapon.m_41720_() instanceof BowItem)) return ItemStack.f_41583_;
        for (InteractionHand hand : InteractionHand.values())
            if (m_21120_(hand).m_41720_() instanceof ArrowItem) return m_21120_(hand);
        for (int i = 0; i < f_36093_.m_6643_(); i++)
            if (f_36093_.m_8020_(i).m_41720_() instanceof ArrowItem) return f_36093_.m_8020_(i);
        return ItemStack.f_41583_;
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { return m_7197_(stack, false, includeThrower); }

    // The dropped stack becomes an item entity in the level, at the player's eyes.
    @Nullable
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        // The game also gives the item a throwing motion; here it has none, and dropAround is
        // ignored.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrower) item.m_32052_(m_20148_());
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    @Override
    protected void m_5907_() {
        if (!m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_)) {
            m_36345_();
            f_36093_.dropAllItems();
        }
    }

    // destroyVanishingCursedItems: stacks enchanted with the curse of vanishing are gone
    protected void m_36345_() {
        for (int i = 0; i < f_36093_.m_6643_(); i++) {
            CompoundTag tag = f_36093_.m_8020_(i).m_41783_();
            ListTag enchantments = tag == null ? new ListTag() : tag.m_128437_("Enchantments", 10);
            for (int j = 0; j < enchantments.size(); j++) {
                if ("minecraft:vanishing_curse".equals(enchantments.m_128728_(j).m_128461_("id"))) f_36093_.m_8016_(i);
            }
        }
    }

    // ---- acting on entities (posting Forge's events where the game does) ----
    public void m_5706_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        // The game also posts AttackEntityEvent, scales damage by attack charge and enchantments,
        // and adds sweep and knockback; none of that is here.
        boolean vanillaCrit = f_19789_ > 0.0F && !m_20096_() && target instanceof LivingEntity;
        CriticalHitEvent event = new CriticalHitEvent(this, target, 1.5F, vanillaCrit);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.ALLOW || vanillaCrit && event.getResult() == Event.Result.DEFAULT) damage *= event.getDamageModifier();
        float health = target instanceof LivingEntity living ? living.m_21223_() : 0.0F;
        boolean hurt = target.m_6469_(m_269291_().m_269075_(this), damage);
        // hurtEnemy: the held item's hook once the blow has landed
        ItemStack weapon = m_21205_();
        if (hurt && !m_9236_().f_46443_ && !weapon.m_41619_() && target instanceof LivingEntity living) weapon.m_41720_().m_7579_(weapon, living, this);
        // The damage indicator: one particle per 2 health taken, when more than 2 was taken
        if (target instanceof LivingEntity living && m_9236_() instanceof ServerLevel level && health - living.m_21223_() > 2.0F) {
            level.m_8767_(ParticleTypes.f_123798_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), (int) ((health - living.m_21223_()) * 0.5), 0.1, 0.0, 0.1, 0.2);
        }
    }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity))) return InteractionResult.PASS;
        ItemStack stack = m_21120_(hand);
        // The game first lets the entity answer through its own interact; here only the held
        // item's hook runs.
        if (entity instanceof LivingEntity living && !stack.m_41619_()) return stack.m_41720_().m_6880_(stack, this, living, hand);
        return InteractionResult.PASS;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        // Food is not ticked here, unlike the game on the server, so hunger does not change over
        // time.
        cooldowns.m_41518_();
        f_36093_.m_36068_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The game also saves food, experience, abilities and the ender chest; here only the
        // inventory and selected slot.
        tag.m_128365_("Inventory", f_36093_.m_36026_(new ListTag()));
        tag.m_128405_("SelectedItemSlot", f_36093_.f_35977_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36093_.m_36035_(tag.m_128437_("Inventory", 10));
        f_36093_.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }
}
