/*
 * Heavy armor piece of the Bear set, built on WitcherArmor. It marks each stack with "armorWeight"
 * set to "heavy", forced whenever the tooltip is built and filled in by m_6883_ only when missing.
 * The set counts up to five parts: every BearArmor stack in the entity's m_6168_ list plus a Bear
 * medallion in the medallion slot of a player whose active class is WitcherClass; getBonusToolTip
 * shows that count and colors the bonus line by AllSetEquipped. getAttributeModifiers adds a flat
 * +10 to Attributes.f_22276_ for each worn piece on top of the inherited modifiers.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BearArmor extends WitcherArmor {
    /**
     * Passes everything through unchanged; the weight tag is set later, on the first tooltip build
     * or m_6883_ call.
     */
    public BearArmor(WitcherArmorMaterials material, ArmorItem.Type type, Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> avclasses) {
        super(material, type, properties, reqlvl,maxGlyphs, atts, avclasses);
    }

    @Override
    public void m_7373_(ItemStack itm, Level lvl, List<Component> tips, TooltipFlag flag) {
        // Written on every tooltip build, so any other "armorWeight" value is replaced with
        // "heavy" before super.m_7373_ runs.
        itm.m_41784_().m_128359_("armorWeight", "heavy");
        super.m_7373_(itm, lvl, tips, flag);
    }

    @Override
    public void m_6883_(ItemStack itm, Level lvl, Entity ent, int slt, boolean selected) {
       // Fills the key only when absent, so an existing value is kept; the check runs before
       // super.m_6883_ so that call already sees the tag.
       if(!itm.m_41784_().m_128441_("armorWeight")){
           itm.m_41784_().m_128359_("armorWeight", "heavy");
       }
        super.m_6883_(itm, lvl, ent, slt, selected);
    }

    public static final UUID ATTACK_SPEED_UUID = UUID.fromString("17de84a0-3d60-4d98-98a0-8698c5791335");
    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    /**
     * Builds header, spacer, part count, bonus line and spacer; the two middle lines are green
     * when AllSetEquipped is true and red otherwise. For example, three Bear stacks plus the
     * medallion give " 4 / 5 Equipped Parts" in red.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Bear School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" Quen Damage increased by 200%").m_130940_(ChatFormatting.GREEN));

        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" Quen Damage increased by 200%").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }

    // Counts equipped Bear armor pieces, plus one for a Bear medallion in the witcher's medallion slot.
    private static int getSetEquippedParts(LivingEntity ent){
        // AtomicInteger because the medallion check increments the count inside the ifPresent
        // lambda, where a plain local int could not be changed.
        AtomicInteger count = new AtomicInteger();
        for (ItemStack itm: ent.m_6168_()){
            if(itm.m_41720_() instanceof BearArmor){
                count.getAndIncrement();
            }
        }
       // The medallion adds one only for a Player whose class capability is present, whose active
       // class is a WitcherClass and whose medallion slot passes m_150930_ against
       // ModItems.BEAR_MEDALLION.
       if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClass -> {
                AbstractPlayerClass activeClass = playerClass.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass) {
                    if (witcherClass.getMedallionSlot().m_150930_(ModItems.BEAR_MEDALLION.get())) {
                        count.getAndIncrement();
                    }
                }
            });
        }

        return count.get();
    }
    /**
     * Repeats the count of getSetEquippedParts and requires exactly 5: four Bear stacks plus the
     * medallion qualify, while four stacks without it give 4 and false.
     */
    public static boolean AllSetEquipped(LivingEntity ent){
        AtomicInteger count = new AtomicInteger();
        for (ItemStack itm: ent.m_6168_()){
            if(itm.m_41720_() instanceof BearArmor){
                count.getAndIncrement();
            }
        }


        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClass -> {
                AbstractPlayerClass activeClass = playerClass.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass) {
                    if (witcherClass.getMedallionSlot().m_150930_(ModItems.BEAR_MEDALLION.get())) {
                        count.getAndIncrement();
                    }
                }
            });
        }
        return count.get() == 5;
    }


    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Nothing, not even the inherited modifiers, is returned unless the asked slot matches the
        // stack's own slot from LivingEntity.m_147233_.
        if (LivingEntity.m_147233_(stack) == slot) {
            builder.putAll(super.getAttributeModifiers(slot, stack));

            // Each slot uses its own id from WitcherArmor, so helmet, chest, legs and boots stay
            // separate modifiers and a four-slot set adds +40 in total; other slots get only the
            // inherited modifiers.
            if (slot == EquipmentSlot.HEAD) {
                builder.put(Attributes.f_22276_, new AttributeModifier(WitcherArmor.HELMET_HEALTH_UUID, "Armor modifier", 10, AttributeModifier.Operation.ADDITION));
            } else if (slot == EquipmentSlot.CHEST) {
                builder.put(Attributes.f_22276_, new AttributeModifier(WitcherArmor.CHEST_HEALTH_UUID, "Armor modifier", 10, AttributeModifier.Operation.ADDITION));
            } else if (slot == EquipmentSlot.LEGS) {
                builder.put(Attributes.f_22276_, new AttributeModifier(WitcherArmor.LEG_HEALTH_UUID, "Armor modifier", 10, AttributeModifier.Operation.ADDITION));
            } else if (slot == EquipmentSlot.FEET) {
                builder.put(Attributes.f_22276_, new AttributeModifier(WitcherArmor.BOOTS_HEALTH_UUID, "Armor modifier", 10, AttributeModifier.Operation.ADDITION));
            }
        }

        return builder.build();
    }
}
