/*
 * Light armor piece of the Cat School set, built on WitcherArmor. It marks stacks with
 * "armorWeight" set to "light" and counts set parts from FelineArmor stacks in m_6168_ plus a
 * Feline medallion held by a WitcherClass player, with exactly five parts completing the set. The
 * attack-speed set bonus lives in one static map shared by every caller: applySetBonus records a
 * +2 ADDITION modifier for Attributes.f_22283_ under ATTACK_SPEED_UUID and then applies it, and
 * addAttributeModifiers installs half of each stored amount, so the applied bonus is +1, the value
 * the tooltip shows. removeAttributeModifiers works from the same stored modifiers.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherArmorMaterials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FelineArmor extends WitcherArmor{

    public FelineArmor(WitcherArmorMaterials material, ArmorItem.Type type, Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> avclasses) {
        super(material, type, properties, reqlvl,maxGlyphs, atts, avclasses);

    }


    @Override
    public void m_7373_(ItemStack itm, Level lvl, List<Component> tips, TooltipFlag flag) {
        // Forced on every tooltip build, replacing any earlier value with "light" before
        // super.m_7373_ runs.
        itm.m_41784_().m_128359_("armorWeight", "light");
        super.m_7373_(itm, lvl, tips, flag);
    }

    @Override
    public void m_6883_(ItemStack itm, Level lvl, Entity ent, int slt, boolean selected) {
        // Set only when missing and ahead of super.m_6883_, so a stack carries the tag after its
        // first m_6883_ call.
        if(!itm.m_41784_().m_128441_("armorWeight")){
            itm.m_41784_().m_128359_("armorWeight", "light");
        }
        super.m_6883_(itm, lvl, ent, slt, selected);
    }

    public static final UUID ATTACK_SPEED_UUID = UUID.fromString("17de84a0-3d60-4d98-98a0-8698c5791335");
    /**
     * Shared by all entities and calls; keyed by Attribute, so a second put for the same attribute
     * replaces the first and the map holds at most one modifier per attribute.
     */
    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();


    /**
     * The modifier must be in the map before addAttributeModifiers reads it. Calling this again
     * replaces the same map entry and runs the m_22130_ then m_22125_ sequence of
     * addAttributeModifiers once more.
     */
    public static void applySetBonus(LivingEntity ent){
            addAttributeModifier(Attributes.f_22283_, ATTACK_SPEED_UUID.toString(),2d, AttributeModifier.Operation.ADDITION);
            addAttributeModifiers(ent, ent.m_21204_());
    }
    /**
     * Same layout as the Bear tooltip; the "+1" shown matches the stored +2 halved by
     * addAttributeModifiers.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Cat School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" +1 Attack Speed").m_130940_(ChatFormatting.GREEN));
        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" +1 Attack Speed").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }

    // Counts equipped Feline armor pieces, plus one for a Feline medallion in the witcher's medallion slot.
    private static int getSetEquippedParts(LivingEntity ent){
        // Starts at 0; two Feline stacks and the Feline medallion, for example, give 3.
        AtomicInteger count = new AtomicInteger();
        for (ItemStack itm: ent.m_6168_()){
            if(itm.m_41720_() instanceof FelineArmor){
                count.getAndIncrement();
            }
        }
        // Adds one only for a Player with a present class capability, a WitcherClass active class
        // and a medallion slot passing m_150930_ against ModItems.FELINE_MEDALLION.
        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClass -> {
                AbstractPlayerClass activeClass = playerClass.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass) {
                    if (witcherClass.getMedallionSlot().m_150930_(ModItems.FELINE_MEDALLION.get())) {
                        count.getAndIncrement();
                    }
                }
            });
        }

        return count.get();
    }
    /**
     * Exact equality: the set counts only when the total is 5, not at least 5.
     */
    public static boolean AllSetEquipped(LivingEntity ent){
        AtomicInteger count = new AtomicInteger();
        for (ItemStack itm: ent.m_6168_()){
            if(itm.m_41720_() instanceof FelineArmor){
                count.getAndIncrement();
            }
        }


        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClass -> {
                AbstractPlayerClass activeClass = playerClass.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass) {
                    if (witcherClass.getMedallionSlot().m_150930_(ModItems.FELINE_MEDALLION.get())) {
                        count.getAndIncrement();
                    }
                }
            });
        }
        return count.get() == 5;
    }

    /**
     * UUID.fromString throws IllegalArgumentException for a malformed id string. The modifier gets
     * an empty name and is only recorded in the map; no entity is changed here.
     */
    public static void addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        AttributeModifier modifier = new AttributeModifier(UUID.fromString(uuid), "", amount, operation);
        attributeModifiers.put(attribute, modifier);
    }
    /**
     * Passes each stored modifier to m_22130_ on the matching instance of the given map;
     * attributes with a null instance are skipped, and an empty map does nothing.
     */
    public static void removeAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributeMap.m_22146_(entry.getKey());
            if (instance != null) {
                instance.m_22130_(entry.getValue());
            }
        }
    }
    /**
     * For each stored modifier, calls m_22130_ with it, then m_22125_ with a new modifier of the
     * same id, name " ", half the amount and the same operation. With the +2 from applySetBonus
     * this installs 1.0, under the same id that removeAttributeModifiers passes to m_22130_.
     */
    public static void addAttributeModifiers(LivingEntity entity, AttributeMap attributeMap) {
        for (Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance instance = attributeMap.m_22146_(entry.getKey());
            if (instance != null) {
                AttributeModifier modifier = entry.getValue();
                instance.m_22130_(modifier);
                instance.m_22125_(new AttributeModifier(modifier.m_22209_(),  " ", modifier.m_22218_()/2, modifier.m_22217_()));
            }
        }
    }
}
