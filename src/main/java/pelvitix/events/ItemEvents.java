/*
 * Rewrites item tooltips on the client, in three parts. For TieredItem stacks it removes the lines
 * for three mod attributes, adds a green or red level-requirement line, and adds a class warning
 * for WitcherWeapon. For ArmorItem stacks it inserts a weight header, reprints one attribute line
 * with its raw modifier value, and adds the same level and class lines, with WitcherArmor taking
 * its fallback level from the item. It finally inserts school-specific bonus lines for the four
 * armor families. Every step edits the one tooltip list in place, so the fixed insert indices
 * depend on what earlier steps added.
 */
package pelvitix.events;

import com.google.common.collect.Multimap;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.armor.cat_school.WolfArmor;

import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ItemEvents {

    /**
     * Runs once per tooltip build. Colour always encodes the comparison between the viewer's level
     * and the requirement, and all class checks read the local client player rather than the event
     * entity.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void handleTooltip(ItemTooltipEvent event) {
        List<Component> tooltip = event.getToolTip();

        if (event.getItemStack().m_41720_() instanceof TieredItem) {
            // Matches by the string form of each line's contents, so any line whose text form
            // contains one of the three attribute description ids is dropped, whatever its
            // position.
            tooltip.removeIf(s -> s.m_214077_().toString().contains(ModAttributes.CRITICAL_CHANCE.get().m_22087_()) || s.m_214077_().toString().contains(ModAttributes.BLEED_CHANCE.get().m_22087_()) || s.m_214077_().toString().contains(ModAttributes.POISON_CHANCE.get().m_22087_()));
            // The requirement line appears when the stack tag has itemLevel or the weapon's own
            // required level is positive. A null event entity skips the level line entirely.
            if ((event.getItemStack().m_41784_().m_128441_("itemLevel") || ((event.getItemStack().m_41720_() instanceof WitcherWeapon) && ((WitcherWeapon) event.getItemStack().m_41720_()).getReqLvl() > 0)) && event.getEntity() != null) {
                IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);
                if (lvl != null) {
                    // A missing itemLevel entry reads as 0. The line below then falls back to the
                    // weapon's required level: no tag and getReqLvl 12 gives itemLvl 12, and a
                    // stored 0 is also replaced.
                    int itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");
                    if (event.getItemStack().m_41720_() instanceof WitcherWeapon && itemLvl == 0) {
                        itemLvl = ((WitcherWeapon) event.getItemStack().m_41720_()).getReqLvl();
                    }
                    // Green when the viewer's level meets or exceeds the requirement, red
                    // otherwise: level 12 against 12 is green, 11 against 12 is red.
                    if (lvl.getLevel() >= itemLvl) {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                    } else {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                    }
                }
            }
            if (event.getItemStack().m_41720_() instanceof WitcherWeapon) {
                // Without a class capability on the local player, pcla is null and no class
                // warning is added.
                IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                WitcherWeapon witcherWeapon = (WitcherWeapon) event.getItemStack().m_41720_();
                // canUse holds class ids. The warning is added only when the active class id is
                // absent, and it lists the weapon's allowed classes by name.
                if (pcla != null && !witcherWeapon.canUse.contains(pcla.getActiveClass().getId())) {
                    tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.not_your_class").getString() + " " + witcherWeapon.getAvailableClassesName()).m_130940_(ChatFormatting.RED));
                }
            }
        }

        if (event.getItemStack().m_41720_() instanceof ArmorItem) {

            if (event.getItemStack().m_41784_().m_128441_("armorWeight")) {
                // The header goes at index 2 and a blank line at index 3, which needs the list to
                // already hold at least two lines for add at index 2 to succeed.
                tooltip.add(2, Component.m_237113_("---- " + Component.m_237115_("witcherworld.armor." + event.getItemStack().m_41784_().m_128461_("armorWeight")).getString() + " ----").m_130940_(ChatFormatting.DARK_GRAY));
                tooltip.add(3, Component.m_237113_(""));
            }

            // Each matching line is removed and a replacement is inserted at the same index, so
            // the lines after it keep their positions. The replacement text carries the translated
            // name rather than the description id.
            for (int i = 0; i < tooltip.size(); i++) {
                if (tooltip.get(i).m_214077_().toString().contains(Attributes.f_22279_.m_22087_())) {
                    tooltip.remove(i);
                    // Fetches the stack's modifiers for the slot the stack equips into. next()
                    // needs at least one modifier for this attribute there, and only the first one
                    // is shown.
                    Multimap<Attribute, AttributeModifier> map = event.getItemStack().m_41638_(LivingEntity.m_147233_(event.getItemStack()));
                    Collection<AttributeModifier> mod = map.get(Attributes.f_22279_);
                    double value = mod.iterator().next().m_22218_();
                    // The amount is printed as stored, with no percentage or sign formatting: 0.1
                    // shows as "0.1 ..." in blue and -0.05 as "-0.05 ..." in red.
                    if (value >= 0) {
                        tooltip.add(i, Component.m_237113_(value + " " + Component.m_237115_(Attributes.f_22279_.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                    } else {
                        tooltip.add(i, Component.m_237113_(value + " " + Component.m_237115_(Attributes.f_22279_.m_22087_()).getString()).m_130940_(ChatFormatting.RED));
                    }
                }
            }

            // Armor that is not WitcherArmor gets a requirement line only from the itemLevel tag.
            // It has no item-level fallback.
            if (!(event.getItemStack().m_41720_() instanceof WitcherArmor) && event.getItemStack().m_41784_().m_128441_("itemLevel") && event.getEntity() != null) {
                IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);
                if (lvl != null) {
                    int itemLvl = 0;
                    if (event.getItemStack().m_41784_().m_128441_("itemLevel")) {
                        itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");
                    }
                    if (lvl.getLevel() >= itemLvl) {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                    } else {
                        tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                    }
                }
            }

            if (event.getItemStack().m_41720_() instanceof WitcherArmor) {

                // For WitcherArmor the tag value wins over the item value: tag 5 with getReqLvl 10
                // gives 5. Unlike the weapon branch, a stored 0 stays 0.
                if ((event.getItemStack().m_41784_().m_128441_("itemLevel") || ((WitcherArmor) event.getItemStack().m_41720_()).getReqLvl() > 0) && event.getEntity() != null) {
                    IEntityLevel lvl = EntityLevelCapability.getLevel(event.getEntity()).orElse(null);
                    if (lvl != null) {
                        int itemLvl = 0;
                        if (event.getItemStack().m_41784_().m_128441_("itemLevel")) {
                            itemLvl = event.getItemStack().m_41784_().m_128451_("itemLevel");
                        } else if (((WitcherArmor) event.getItemStack().m_41720_()).getReqLvl() > 0) {
                            itemLvl = ((WitcherArmor) event.getItemStack().m_41720_()).getReqLvl();
                        }
                        if (lvl.getLevel() >= itemLvl) {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.GREEN));
                        } else {
                            tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.requiereLvl").getString() + " " + itemLvl).m_130940_(ChatFormatting.RED));
                        }
                    }
                }

                IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
                WitcherArmor witcherArmor = (WitcherArmor) event.getItemStack().m_41720_();
                // Same class check as for weapons, but against availableClasses.
                if (pcla != null && !witcherArmor.availableClasses.contains(pcla.getActiveClass().getId())) {
                    tooltip.add(Component.m_237113_(Component.m_237115_("witcherworld.not_your_class").getString() + " " + witcherArmor.getAvailableClassesName()).m_130940_(ChatFormatting.RED));
                }
            }
        }

        // Bonus lines go in at index 4, after the header and blank line when those were added.
        // Only the first matching family contributes, in the order Feline, Wolf, Bear, Griffin,
        // and the list must hold at least four lines.
        if ((event.getItemStack().m_41720_() instanceof WitcherArmor) && event.getEntity() != null) {
            if (event.getItemStack().m_41720_() instanceof FelineArmor) {
                tooltip.addAll(4, FelineArmor.getBonusToolTip(event.getEntity()));
            } else if (event.getItemStack().m_41720_() instanceof WolfArmor) {
                tooltip.addAll(4, WolfArmor.getBonusToolTip(event.getEntity()));
            } else if (event.getItemStack().m_41720_() instanceof BearArmor) {
                tooltip.addAll(4, BearArmor.getBonusToolTip(event.getEntity()));
            } else if (event.getItemStack().m_41720_() instanceof GriffinArmor) {
                tooltip.addAll(4, GriffinArmor.getBonusToolTip(event.getEntity()));
            }
        }
    }

}
