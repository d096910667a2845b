// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final Codec<ItemStack> f_41582_ = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.f_257033_.m_194605_().fieldOf("id").forGetter(ItemStack::m_41720_),
            Codec.INT.fieldOf("Count").forGetter(ItemStack::m_41613_),
            CompoundTag.f_128325_.optionalFieldOf("tag").forGetter(s -> Optional.ofNullable(s.tag))
    ).apply(i, (item, count, tag) -> new ItemStack(item, count, tag.orElse(null))));
    public static final DecimalFormat f_41584_ = new DecimalFormat("#.##");
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0, null, false);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item == null ? null : item.m_5456_(), count, null, true); }

    private ItemStack(Item item, int count, @Nullable CompoundTag tag) { this(item, count, tag, true); }

    private ItemStack(@Nullable Item item, int count, @Nullable CompoundTag tag, boolean init) {
        super(ItemStack.class);
        this.item = item;
        this.count = count;
        this.tag = tag;
        if (init && item != null) forgeInit();
    }

    private void forgeInit() { gatherCapabilities(); }

    public static ItemStack m_41712_(CompoundTag nbt) {
        // A malformed id throws out of this method, whereas vanilla's of catches the error and
        // returns the empty stack.
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(nbt.m_128461_("id")));
        if (item == null) return f_41583_;
        return new ItemStack(item, nbt.m_128445_("Count"), nbt.m_128425_("tag", 10) ? nbt.m_128469_("tag").m_6426_() : null);
    }

    /**
     * Capabilities are not written, unlike Forge, which adds them under ForgeCaps.
     */
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    // Forge's INBTSerializable form of m_41739_
    public CompoundTag serializeNBT() { return m_41739_(new CompoundTag()); }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_204117_(TagKey<Item> key) {
        return BuiltInRegistries.f_257033_.m_263177_(m_41720_()).m_203656_(key);
    }

    /**
     * Copies item, count and tag only; vanilla also carries over pop time and Forge capability
     * data.
     */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        return new ItemStack(item, count, tag == null ? null : tag.m_6426_());
    }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, count);
        ItemStack out = m_41777_();
        out.m_41764_(taken);
        m_41774_(taken);
        return out;
    }

    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    /**
     * Equal tags are enough here; Forge also requires the two stacks' capabilities to be
     * compatible.
     */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    public Component m_41786_() {
        CompoundTag display = tag != null && tag.m_128425_("display", 10) ? tag.m_128469_("display") : null;
        if (display != null && display.m_128425_("Name", 8)) return Component.m_237113_(display.m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }

    // The name is kept as its text under display.Name (vanilla keeps it as JSON)
    public ItemStack m_41714_(@Nullable Component name) {
        if (name == null) {
            m_41787_();
            return this;
        }
        CompoundTag display = m_41784_().m_128425_("display", 10) ? tag.m_128469_("display") : new CompoundTag();
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public void m_41787_() {
        if (tag != null && tag.m_128425_("display", 10)) {
            CompoundTag display = tag.m_128469_("display");
            display.m_128473_("Name");
            if (display.m_128456_()) tag.m_128473_("display");
            if (tag.m_128456_()) tag = null;
        }
    }

    public boolean m_41763_() {
        return !m_41619_() && m_41720_().isDamageable(this) && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /**
     * Unlike vanilla, damage is applied on the client and to creative players as well, Unbreaking
     * never spares a point, and no break statistic is awarded.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_()) return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41720_().m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean m_41614_() { return m_41720_().m_41472_(); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public Optional<TooltipComponent> m_150921_() { return m_41720_().m_142422_(this); }

    // useOn: the item's use on the clicked block
    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }

    public boolean m_150926_(Slot slot, ClickAction action, Player player) {
        return m_41720_().m_142207_(this, slot, action, player);
    }

    public boolean m_150932_(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return m_41720_().m_142305_(this, other, slot, action, player, access);
    }

    // getTooltipLines: the name, what the item adds, the attribute modifiers of each slot, then Forge's ItemTooltipEvent
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<Attribute, AttributeModifier> modifiers = m_41638_(slot);
            if (modifiers.isEmpty()) continue;
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers." + slot.m_20751_()).m_130940_(ChatFormatting.GRAY));
            for (Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
                AttributeModifier modifier = entry.getValue();
                double amount = modifier.m_22218_();
                // Unlike vanilla, knockback resistance is not multiplied by 10, and the main-hand
                // attack damage and speed are not added to the player's base values and shown as
                // equals lines.
                double shown = modifier.m_22217_() == AttributeModifier.Operation.ADDITION ? amount : amount * 100.0D;
                Component name = Component.m_237115_(entry.getKey().m_22087_());
                if (amount > 0.0D) {
                    lines.add(Component.m_237110_("attribute.modifier.plus." + modifier.m_22217_().m_22235_(), f_41584_.format(shown), name).m_130940_(ChatFormatting.BLUE));
                } else if (amount < 0.0D) {
                    lines.add(Component.m_237110_("attribute.modifier.take." + modifier.m_22217_().m_22235_(), f_41584_.format(-shown), name).m_130940_(ChatFormatting.RED));
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    // Modifiers written under AttributeModifiers replace the item's own ones, as in vanilla
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Forge passes the result through ItemAttributeModifierEvent; this stub posts no such
        // event, and a malformed AttributeName throws instead of being skipped as vanilla's
        // tryParse does.
        if (tag == null || !tag.m_128425_("AttributeModifiers", 9)) return m_41720_().getAttributeModifiers(slot, this);
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();
        ListTag list = tag.m_128437_("AttributeModifiers", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (entry.m_128441_("Slot") && !entry.m_128461_("Slot").equals(slot.m_20751_())) continue;
            Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(new ResourceLocation(entry.m_128461_("AttributeName")));
            AttributeModifier modifier = AttributeModifier.m_22212_(entry);
            if (attribute != null && modifier != null) map.put(attribute, modifier);
        }
        return map;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
