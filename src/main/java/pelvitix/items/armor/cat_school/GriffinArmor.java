/*
 * Griffin School armor pieces that mark themselves as medium weight, plus static set-bonus helpers
 * shared by every piece. Set progress counts worn GriffinArmor stacks, and for a player whose
 * active class is WitcherClass, one more for a Griffin medallion in its medallion slot; exactly
 * five parts complete the set. The tooltip builder colours the bonus green or red from that check.
 * applySetBonus records one stamina-regeneration modifier in a class-wide map and then pushes it
 * onto the entity's attributes, while removeAttributeModifiers takes the same map entries back
 * off.
 */
package pelvitix.items.armor.cat_school;

import com.google.common.collect.Maps;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModItems;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherArmorMaterials;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GriffinArmor extends WitcherArmor {
    /**
     * A fixed UUID, so the modifier gets the same identity each time it is applied.
     */
    public static final UUID STAMINA_REGEN_UUID = UUID.fromString("cdb8328f-c68e-4dec-afc4-746d4837e469");

    /**
     * Passes every argument unchanged to WitcherArmor; this class keeps no per-item state of its
     * own.
     */
    public GriffinArmor(WitcherArmorMaterials material, ArmorItem.Type type, Properties properties, int reqlvl, int maxGlyphs, Map<ResourceLocation, AttributeModifier> atts, List<ResourceLocation> availableClasses) {
        super(material, type, properties, reqlvl, maxGlyphs, atts,availableClasses);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Always overwrites armorWeight with "medium" before the superclass tooltip code runs, so
        // that code sees the value even on stacks that were never ticked.
        stack.m_41784_().m_128359_("armorWeight", "medium");
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Writes only when the key is absent, so an existing armorWeight value is kept here,
        // unlike the tooltip path, which always overwrites it.
        if (!stack.m_41784_().m_128441_("armorWeight")) {
            stack.m_41784_().m_128359_("armorWeight", "medium");
        }
        super.m_6883_(stack, level, entity, slot, selected);
    }

    /**
     * Lines come in order: header, blank spacer, count, bonus, blank spacer. Both branches print
     * the same text and differ only in colour, so the bonus is listed even when inactive. For
     * example, four Griffin pieces and no medallion give " 4 / 5 Equipped Parts" in red.
     */
    public static List<Component> getBonusToolTip(LivingEntity ent) {
        List<Component> tp = new ArrayList<>();
        tp.add(Component.m_237113_("--- Griffin School Set ---"));
        tp.add(Component.m_237113_("   "));
        if (AllSetEquipped(ent)) {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.GREEN));
            tp.add(Component.m_237113_(" Stamina regeneration is increased by 2").m_130940_(ChatFormatting.GREEN));
        } else {
            tp.add(Component.m_237113_(" " + getSetEquippedParts(ent) + " / 5 Equipped Parts").m_130940_(ChatFormatting.RED));
            tp.add(Component.m_237113_(" Stamina regeneration is increased by 2").m_130940_(ChatFormatting.RED));
        }
        tp.add(Component.m_237113_("   "));
        return tp;
    }

    /**
     * The counter is an AtomicInteger because the capability lambda below must increment a value
     * captured from this method. A non-player can score only from armor slots, and a player
     * without the class capability adds nothing for a medallion.
     */
    private static int getSetEquippedParts(LivingEntity ent) {
        AtomicInteger i = new AtomicInteger();
        for (ItemStack itm : ent.m_6168_()) {
            if (itm.m_41720_() instanceof GriffinArmor) {
                i.getAndIncrement();
            }
        }
        // A worn Griffin medallion counts as one set part
        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(given -> {
                IPlayerClass signs = given;
                AbstractPlayerClass activeClass = signs.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass){
                    if(witcherClass.getMedallionSlot().m_150930_(ModItems.GRIFFIN_MEDALLION.get())) {
                        i.getAndIncrement();
                    }
                }
            });
        }
        return i.get();
    }

    /**
     * Repeats the count from getSetEquippedParts and requires exactly 5. For example, four pieces
     * plus a Griffin medallion in a WitcherClass slot return true, while the same pieces without
     * the medallion, or on a non-player, return false.
     */
    public static boolean AllSetEquipped(LivingEntity ent) {
        AtomicInteger i = new AtomicInteger();
        for (ItemStack itm : ent.m_6168_()) {
            if (itm.m_41720_() instanceof GriffinArmor) {
                i.getAndIncrement();
            }
        }
        if(ent instanceof Player player){
            PlayerClassCapability.getPlayerClass(player).ifPresent(given -> {
                IPlayerClass signs = given;
                AbstractPlayerClass activeClass = signs.getActiveClass();
                if (activeClass instanceof WitcherClass witcherClass){
                    if(witcherClass.getMedallionSlot().m_150930_(ModItems.GRIFFIN_MEDALLION.get())) {
                        i.getAndIncrement();
                    }
                }
            });
        }
        return i.get() == 5;
    }

    /**
     * Static, so it is shared by all entities. Keyed by attribute, so repeated
     * addAttributeModifier calls for one attribute replace the entry rather than add a second one.
     * It stays empty until applySetBonus first runs, so removing before then changes nothing.
     */
    private static final Map<Attribute, AttributeModifier> attributeModifiers = Maps.newHashMap();

    public static void applySetBonus(LivingEntity ent) {
        // Stores an amount of 4, which addAttributeModifiers halves to 2, the figure the tooltip
        // shows.
        addAttributeModifier(ModAttributes.STAMINA_REGEN.get(),STAMINA_REGEN_UUID.toString(),4, AttributeModifier.Operation.ADDITION);
        addAttributeModifiers(ent,ent.m_21204_());
    }

    public static void addAttributeModifier(final Attribute attribute, final String name, double amount,
                                            final AttributeModifier.Operation operation) {
        // The name argument must be a UUID string; UUID.fromString throws IllegalArgumentException
        // for anything else. The modifier itself gets an empty name.
        AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(name),"",amount, operation);
        attributeModifiers.put(attribute, attributemodifier);
    }

    /**
     * Takes each stored modifier off the matching attribute instance and skips attributes the
     * entity lacks; the ent parameter is not read.
     */
    public static void removeAttributeModifiers(LivingEntity ent, AttributeMap attributes) {
        for(Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributes.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                attributeinstance.m_22130_(entry.getValue());
            }
        }
    }

    /**
     * Attributes with no instance on this entity are skipped silently.
     */
    public static void addAttributeModifiers(LivingEntity ent, AttributeMap attributes) {
        for(Map.Entry<Attribute, AttributeModifier> entry : attributeModifiers.entrySet()) {
            AttributeInstance attributeinstance = attributes.m_22146_(entry.getKey());
            if (attributeinstance != null) {
                AttributeModifier attributemodifier = entry.getValue();
                // Replace any previous copy; the stored amount is applied at half strength
                attributeinstance.m_22130_(attributemodifier);
                // The new modifier keeps the stored UUID and operation and changes only the name
                // and the amount. For example, a stored 4.0 ADDITION becomes 2.0 ADDITION.
                attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), " ", attributemodifier.m_22218_() / 2.0D, attributemodifier.m_22217_()));
            }
        }
    }



}
