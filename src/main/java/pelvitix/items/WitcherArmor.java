/*
 * Defines an armor item that limits who may wear it and carries a capped list of glyph stacks
 * under the "Glyphs" list tag of each stack. A player adds glyphs by a secondary click with a
 * glyph stack on the armor (m_142305_ calls add). getContents reads them back for
 * getAttributeModifiers and for the GlyphsTooltip. canEquip checks the wearer's active class
 * against availableClasses and the wearer's level against reqLvl, or against a per-stack
 * "itemLevel" value. getAttributeModifiers merges the base armor modifiers, one modifier per glyph
 * attribute, and the fixed attributes map.
 */
package pelvitix.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.runestones.GlyphsTooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class WitcherArmor extends ArmorItem {
    /**
     * Cap checked by add against the current size of the glyph list, so a stack never holds more
     * than this many glyphs.
     */
    private final int maxGlyphs;

    /**
     * Minimum wearer level in canEquip; the short constructor sets 0.
     */
    private final int reqLvl;

    /**
     * Keyed by attribute registry id, resolved through ForgeRegistries.ATTRIBUTES each time
     * getAttributeModifiers runs.
     */
    private final Map<ResourceLocation, AttributeModifier> attributes;

    /**
     * Ids of the player classes allowed to equip this item; canEquip compares them with the active
     * class id.
     */
    public final List<ResourceLocation> availableClasses;


    //Attribute Modifiers
    public static final UUID HELMET_ATTACK_DAMAGE_UUID = UUID.fromString("89288e06-417b-461f-8266-952a9fc6e742");
    public static final UUID CHEST_ATTACK_DAMAGE_UUID = UUID.fromString("7877a011-8126-4a8f-bab9-c464e7a5d1bd");
    public static final UUID LEG_ATTACK_DAMAGE_UUID = UUID.fromString("dd64233b-e2bd-4e44-b1d6-d7cc7dfa3a36");
    public static final UUID BOOTS_ATTACK_DAMAGE_UUID = UUID.fromString("93cae661-1882-49cc-9cfa-ac2f7d19433f");

    public static final UUID HELMET_DODGE_UUID = UUID.fromString("945b8c3e-ad79-45af-9f77-6a405f495774");
    public static final UUID CHEST_DODGE_UUID = UUID.fromString("15e32b13-e40b-43ae-bb18-f47538bd2a2d");
    public static final UUID LEG_DODGE_UUID = UUID.fromString("ae7debde-a223-4480-b31a-d183dbb19c7e");
    public static final UUID BOOTS_DODGE_UUID = UUID.fromString("72fd059d-ebb3-409b-8cb7-8873a30b63c7");

    public static final UUID HELMET_SIGN_INTENSITY_UUID = UUID.fromString("171afabf-e082-4e6a-a474-4a3ae6d5d741");
    public static final UUID CHEST_SIGN_INTENSITY_UUID = UUID.fromString("b3d558ad-84f4-4896-bb08-a06d96b72bbe");
    public static final UUID LEG_SIGN_INTENSITY_UUID = UUID.fromString("428b6216-3dd1-4731-ac97-5fe0a2a4cb00");
    public static final UUID BOOTS_SIGN_INTENSITY_UUID = UUID.fromString("e93c7f6b-e137-400b-8f1b-d13a39c4836c");

    public static final UUID HELMET_HEALTH_UUID = UUID.fromString("8bc2b524-42f7-4c93-a4a2-1c8ecc3ffe37");
    public static final UUID CHEST_HEALTH_UUID = UUID.fromString("0552e477-84fe-4754-8295-19833948c6fb");
    public static final UUID LEG_HEALTH_UUID = UUID.fromString("8f6d0ce0-0410-4255-a8f2-f17d4a941c22");
    public static final UUID BOOTS_HEALTH_UUID = UUID.fromString("d126b6dc-6c7b-48aa-8c06-ecff0bab4c0d");

    public static final UUID HELMET_MONSTER_EXP_UUID = UUID.fromString("1db08ca4-b0de-11ed-afa1-0242ac120002");
    public static final UUID CHEST_MONSTER_EXP_UUID = UUID.fromString("1db091f4-b0de-11ed-afa1-0242ac120002");
    public static final UUID LEG_MONSTER_EXP_UUID = UUID.fromString("1db093e8-b0de-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_MONSTER_EXP_UUID = UUID.fromString("1db0979e-b0de-11ed-afa1-0242ac120002");

    public static final UUID HELMET_HUMAN_EXP_UUID = UUID.fromString("1db0994c-b0de-11ed-afa1-0242ac120002");
    public static final UUID CHEST_HUMAN_EXP_UUID = UUID.fromString("1db09a96-b0de-11ed-afa1-0242ac120002");
    public static final UUID LEG_HUMAN_EXP_UUID = UUID.fromString("1db09c26-b0de-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_HUMAN_EXP_UUID = UUID.fromString("1db09e38-b0de-11ed-afa1-0242ac120002");

    public static final UUID HELMET_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff128-b0e7-11ed-afa1-0242ac120002");
    public static final UUID CHEST_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff4de-b0e7-11ed-afa1-0242ac120002");
    public static final UUID LEG_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeff646-b0e7-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_MONSTER_RESISTANCE_UUID = UUID.fromString("0aeffccc-b0e7-11ed-afa1-0242ac120002");

    public static final UUID HELMET_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0aeffed4-b0e7-11ed-afa1-0242ac120002");
    public static final UUID CHEST_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af0006e-b0e7-11ed-afa1-0242ac120002");
    public static final UUID LEG_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af0019a-b0e7-11ed-afa1-0242ac120002");
    public static final UUID BOOTS_ELEMENTA_RESISTANCE_UUID = UUID.fromString("0af002c6-b0e7-11ed-afa1-0242ac120002");

    public static final UUID HELMET_EXTRA_MAX_CHAOS_UUID = UUID.fromString("dc686cb3-5c71-4b7e-8601-22bc2f09aacc");
    public static final UUID CHEST_EXTRA_MAX_CHAOS_UUID = UUID.fromString("16faa480-67f1-45b2-92aa-b72dc03c3a02");
    public static final UUID LEG_EXTRA_MAX_CHAOS_UUID = UUID.fromString("3b3b0781-8f4b-4688-93ae-1091280cea13");
    public static final UUID BOOTS_EXTRA_MAX_CHAOS_UUID = UUID.fromString("328d9b85-4e47-4784-b65f-92fc8f0d6f31");

    public static final UUID HELMET_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("93939fe6-f574-4892-bef4-0a1b5cd16f3b");
    public static final UUID CHEST_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("6e4d5b88-0bcb-42c2-ab77-7c6230d2e9e0");
    public static final UUID LEG_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("2c70df2d-42aa-4b08-9f71-5634ccf8bfae");
    public static final UUID BOOTS_EXTRA_CHAOS_REGEN_UUID = UUID.fromString("1a73b193-04b1-49cd-9b24-7a5cc8d6dd2e");

    public static final UUID HELMET_LIGHT_UUID = UUID.fromString("92b76058-977e-4dfc-beb2-0d0123ac1ea1");
    public static final UUID CHEST_LIGHT_UUID = UUID.fromString("22a25c42-f5f0-48eb-b332-14f734bb2791");
    public static final UUID LEG_LIGHT_UUID = UUID.fromString("b58ac537-abcc-4e0a-b049-2ca986930d51");
    public static final UUID BOOTS_LIGHT_UUID = UUID.fromString("52023344-a5a8-4f22-b641-bb17ec4cedac");

    public static final UUID HELMET_MEDIUM_UUID = UUID.fromString("b5d0cd11-a30a-4dbf-803c-28021889cf07");
    public static final UUID CHEST_MEDIUM_UUID = UUID.fromString("88665e99-8dfc-4266-8574-ca755233fced");
    public static final UUID LEG_MEDIUM_UUID = UUID.fromString("877e0ba8-d421-43a4-bd7d-47e05b871a19");
    public static final UUID BOOTS_MEDIUM_UUID = UUID.fromString("5679c830-d892-4efb-9078-71b8f2112c19");

    public static final UUID HELMET_HEAVY_UUID = UUID.fromString("99ac5746-08f9-40a5-9f7a-a8de34b03354");
    public static final UUID CHEST_HEAVY_UUID = UUID.fromString("cb0032d1-af27-42a6-9b17-29a8835ead25");
    public static final UUID LEG_HEAVY_UUID = UUID.fromString("d1f40518-1462-4ce3-a537-51a619c0cd6d");
    public static final UUID BOOTS_HEAVY_UUID = UUID.fromString("5eb9e54e-85c2-4742-a706-3af7abe213f2");



    /**
     * Keeps the given map and list as passed; they are assigned, not rebuilt here.
     */
    public WitcherArmor(WitcherArmorMaterials material, Type type, Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> availableClasses) {
        super(material, type, properties);
        this.maxGlyphs = maxGlyphs;
        this.attributes = atts;
        this.reqLvl = reqlvl;
        this.availableClasses = availableClasses;
    }

    /**
     * No extra attributes and level 0; with the empty class list, canEquip returns false for any
     * player whose class capability is present.
     */
    public WitcherArmor(WitcherArmorMaterials material, ArmorItem.Type type, Item.Properties properties, int maxGlyphs) {
        super(material, type, properties);
        this.maxGlyphs = maxGlyphs;
        this.attributes = Collections.emptyMap();
        this.reqLvl = 0;
        this.availableClasses = Collections.emptyList();
    }

    public int getMaxGlyphs() {
        return this.maxGlyphs;
    }

    /**
     * Resolves each id through PlayerClassRegistry and keeps the order of availableClasses.
     */
    public List<String> getAvailableClassesName(){
        List<String> names = new ArrayList<>();
        for(ResourceLocation id : this.availableClasses) {
            names.add(PlayerClassRegistry.getClass(id).getName().getString());
        }
        return names;
    }

    public int getReqLvl() {
        return this.reqLvl;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return super.isDamageable(stack);
    }

    @Override
    public  Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Base and glyph modifiers are added only when slot equals what LivingEntity.m_147233_
        // returns for this stack; other slots get none of them.
        if (LivingEntity.m_147233_(stack) == slot) {
            builder.putAll(super.getAttributeModifiers(slot, stack));

            // getContents may add an empty "Glyphs" list to the tag as a side effect.
            List<ItemStack> glyphs = getContents(stack).toList();
            if (!glyphs.isEmpty() && slot == this.m_40402_()) {
                for (ItemStack glyph : glyphs) {
                    // Entries whose item is not a GlyphItem add nothing.
                    if (glyph.m_41720_() instanceof GlyphItem) {
                        for (int i = 0; i < WitcherGlyphs.getGlyphAttribute(glyph).size(); i++) {
                            // Attribute list and modifier list from WitcherGlyphs are paired by
                            // index i, so they must have the same order. Each modifier is rebuilt
                            // with the glyph's own "glyphUUID", which add sets at random. The
                            // other three constructor arguments are copied from the paired
                            // modifier. Example: a glyph with two attributes yields two modifiers
                            // that share one UUID but target different attributes.
                            builder.put(WitcherGlyphs.getGlyphAttribute(glyph).get(i), new AttributeModifier(glyph.m_41783_().m_128342_("glyphUUID"), WitcherGlyphs.getGlyphAttributeMod(glyph).get(i).m_22214_(), WitcherGlyphs.getGlyphAttributeMod(glyph).get(i).m_22218_(), WitcherGlyphs.getGlyphAttributeMod(glyph).get(i).m_22217_()));
                        }
                    }
                }
            }

        }
        // Each map entry is put once per call, under the same slot test as above.
        if (!this.attributes.isEmpty()) {
            for (Map.Entry<ResourceLocation, AttributeModifier> entry : this.attributes.entrySet()) {
                if (LivingEntity.m_147233_(stack) == slot) {
                    // Any of the four armor slots puts the same entry; other slots fall through
                    // and add nothing.
                    if (slot == EquipmentSlot.HEAD)
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    else if (slot == EquipmentSlot.CHEST)
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    else if (slot == EquipmentSlot.LEGS)
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                    else if (slot == EquipmentSlot.FEET)
                        builder.put(ForgeRegistries.ATTRIBUTES.getValue(entry.getKey()), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * Returns an empty stream when the stack has no tag. Otherwise it makes sure a "Glyphs" list
     * exists, which writes into the tag, and turns each stored compound into an ItemStack via
     * ItemStack::m_41712_.
     */
    public static Stream<ItemStack> getContents(ItemStack stack) {
        CompoundTag compoundTag = stack.m_41783_();
        if (compoundTag == null) {
            return Stream.empty();
        } else {
            if (!compoundTag.m_128441_("Glyphs")) {
                compoundTag.m_128365_("Glyphs", new ListTag());
            }
            ListTag listTag = compoundTag.m_128437_("Glyphs", 10);
            return listTag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }

    /**
     * Builds the stream first, then drops the "Glyphs" key from the tag.
     */
    public static Stream<ItemStack> removeGlyphs(ItemStack itemStack) {
        Stream<ItemStack> items = getContents(itemStack);
        // The stream was built from the ListTag object fetched before this removal, so it still
        // yields the glyphs that were stored.
        itemStack.m_41783_().m_128473_("Glyphs");
        return items;
    }

    /**
     * Returns how many glyph items were taken: 1 when there was room, else 0. Example: with
     * maxGlyphs 3, two stored glyphs give 2 < 3, so one is inserted and 1 is returned; with three
     * stored, it returns 0 and nothing changes.
     */
    private static int add(ItemStack armor, ItemStack glyph) {
        // Casts the armor's item to WitcherArmor, so the stack passed in must hold this class.
        if (getContents(armor).toList().size() < ((WitcherArmor) armor.m_41720_()).getMaxGlyphs()) {
            CompoundTag compoundTag = armor.m_41783_();
            // getContents has already created this list in the tag, so inserting into listTag
            // changes the stored list directly.
            ListTag listTag = (compoundTag.m_128437_("Glyphs", 10));
            CompoundTag compoundTag2 = new CompoundTag();
            // The tag values below are written on the stack returned by m_41777_; the caller's
            // stack is adjusted only through its return value.
            glyph = glyph.m_41777_();
            // glyphId and glyphLevel come from the GlyphItem's glyph, so the stored entry keeps
            // the glyph identity and level.
            glyph.m_41784_().m_128359_("glyphId", ((GlyphItem) glyph.m_41720_()).getGlyph().glyph);
            glyph.m_41784_().m_128405_("glyphLevel", ((GlyphItem) glyph.m_41720_()).getGlyph().level);
            // A fresh UUID per inserted glyph makes two identical glyphs produce two distinct
            // attribute modifiers rather than one.
            glyph.m_41784_().m_128362_("glyphUUID", UUID.randomUUID());
            glyph.m_41764_(1);
            // compoundTag2 is filled by m_41739_ and is the entry stored in the list.
            glyph.m_41739_(compoundTag2);
            // Inserts at index 0, so the newest glyph comes first in getContents and in the
            // tooltip.
            listTag.add(0, compoundTag2);
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        // Non-player entities skip every check and get the default ArmorItem result.
        if(entity instanceof Player) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass((Player) entity).orElse(null);
            // A player with no class capability skips the class check; one whose active class id
            // is not in availableClasses is refused.
            if(playerClass != null) {
                if(!availableClasses.contains(playerClass.getActiveClass().getId())) return false;
            }
            // A player with no level capability is refused.
            IEntityLevel level = EntityLevelCapability.getLevel((Player) entity).orElse(null);
            if(level != null) {
                if(this.reqLvl <= level.getLevel()) return super.canEquip(stack, armorType, entity);
                else {
                    // When the player is below reqLvl, a stored "itemLevel" can lower the
                    // requirement. Example: reqLvl 10 and player level 7 with itemLevel 5 gives 5
                    // <= 7, so the default check decides; itemLevel 8 refuses.
                    if(stack.m_41783_() != null && stack.m_41783_().m_128441_("itemLevel")) {
                        if(stack.m_41784_().m_128451_("itemLevel") <= level.getLevel()) return super.canEquip(stack, armorType, entity);
                    }
                    return false;
                }
            }
            return false;
        }
        return super.canEquip(stack, armorType, entity);
    }

    @Override
    public boolean m_142305_(ItemStack stack, ItemStack otherStack, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
        // Acts only on a secondary click in a slot for which slot.m_150651_(player) holds; every
        // other click returns false.
        if (clickAction != ClickAction.SECONDARY || !slot.m_150651_(player)) {
            return false;
        } else {
            // An empty stack or a stack holding a non-glyph item leaves both stacks unchanged.
            if (!otherStack.m_41619_() && otherStack.m_41720_() instanceof GlyphItem) {
                int i  = add(stack, otherStack);
                if(i > 0) {
                    // otherStack is reduced through m_41774_ only by the count add reports, so a
                    // full armor piece takes nothing.
                    otherStack.m_41774_(i);
                }
            }

            // Returns true after any secondary click that passes the slot test, even when no glyph
            // was added.
            return true;
        }
    }

    /**
     * Always returns a present tooltip, even with zero glyphs; the list is filled in the order
     * getContents yields.
     */
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        NonNullList<ItemStack> nonNullList = NonNullList.m_122779_();
        getContents(stack).forEach(nonNullList::add);
        return Optional.of(new GlyphsTooltip(nonNullList, stack));
    }
}
