/*
 * Wolf School armor pieces that mark themselves as medium weight, plus static helpers that report
 * Wolf set progress. Each worn WolfArmor stack counts as one part. A player whose active class is
 * WitcherClass also gets one part for a Wolf medallion in the medallion slot, and exactly five
 * parts complete the set. The tooltip shows the bomb bonus in green or red from that check; unlike
 * the Griffin set, this class holds no attribute modifiers.
 */
package pelvitix.items.armor.cat_school;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherArmorMaterials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WolfArmor extends WitcherArmor {
    /**
     * Every argument goes unchanged to WitcherArmor.
     */
    public WolfArmor(WitcherArmorMaterials material, ArmorItem.Type type, Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> availableClasses) {
        super(material, type, properties, reqlvl, maxGlyphs, atts,availableClasses);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Always writes "medium" before the superclass tooltip code runs, so showing the tooltip
        // also resets any other armorWeight value on the stack.
        stack.m_41784_().m_128359_("armorWeight", "medium");
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Ticks only fill in a missing armorWeight and leave any present value as it is.
        if (!stack.m_41784_().m_128441_("armorWeight")) {
            stack.m_41784_().m_128359_("armorWeight", "medium");
        }
        super.m_6883_(stack, level, entity, slot, selected);
    }

    /**
     * Both branches print identical text and differ only in colour. For example, three Wolf pieces
     * plus a Wolf medallion give " 4 / 5 Equipped Parts" and the bomb line, both in red.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Wolf School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" Bombs are thrown without any delay").m_130940_(ChatFormatting.GREEN));
        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" Bombs are thrown without any delay").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }

    /**
     * AtomicInteger lets the capability lambda increment a counter from the enclosing method. A
     * non-player scores only from armor slots, and a missing class capability adds nothing.
     */
    private static int getSetEquippedParts(LivingEntity ent) {
        AtomicInteger i = new AtomicInteger();
        for (ItemStack itm : ent.m_6168_()) {
            if (itm.m_41720_() instanceof WolfArmor) {
                i.getAndIncrement();
            }
        }
        // A worn Wolf medallion counts as one set part
        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(given -> {
                IPlayerClass signs = given;
                AbstractPlayerClass activeClass = signs.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass){
                    if(witcherClass.getMedallionSlot().m_150930_(ModItems.WOLF_MEDALLION.get())) {
                        i.getAndIncrement();
                    }
                }
            });
        }
        return i.get();
    }

    /**
     * Counts the same way as getSetEquippedParts and is true only when the total is exactly 5.
     */
    public static boolean AllSetEquipped(LivingEntity ent) {
        AtomicInteger i = new AtomicInteger();
        for (ItemStack itm : ent.m_6168_()) {
            if (itm.m_41720_() instanceof WolfArmor) {
                i.getAndIncrement();
            }
        }
        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(given -> {
                IPlayerClass signs = given;
                AbstractPlayerClass activeClass = signs.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass){
                    if(witcherClass.getMedallionSlot().m_150930_(ModItems.WOLF_MEDALLION.get())) {
                        i.getAndIncrement();
                    }
                }
            });
        }
        return i.get() == 5;
    }





}
