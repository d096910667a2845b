/*
 * Oil item whose charges are kept in its stack's NBT. The inventory tick sets the current and
 * maximum charges once from the constructor value. Right-clicking the oil with a carried item from
 * the oil_refillable tag restores the charges to the maximum for players whose class has the Oil
 * Replenishment ability, using up one carried item. The tooltip, built on the client from the
 * local player's class, explains refilling and lists the tag's items when Shift is held.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.witcher.alchemy.oils.OilReplenishment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class OilItem extends Item {

    private WitcherOils.Oils oil;
    private final int oilUses;

    /**
     * Items in this tag serve as refill material, and the tooltip lists them.
     */
    public static final TagKey<Item> OIL_REFILLABLE = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("witcherworld", "oil_refillable"));

    public OilItem(Properties properties, WitcherOils.Oils oil,  int uses) {
        super(properties);
        this.oil = oil;
        this.oilUses = uses;
    }

    public WitcherOils.Oils getOil() {
        return this.oil;
    }
    public int getOilUses() {
        return oilUses;
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slotId, boolean selected) {
        super.m_6883_(itemStack, level, entity, slotId, selected);
        // Creates the stack's tag if it is missing, so the writes below always have a tag to write
        // to.
        CompoundTag tag = itemStack.m_41784_();

        // The init flag stops later ticks from resetting oilUses back to full after charges have
        // been spent.
        if(!tag.m_128441_("witcherOil_init")) {
            tag.m_128405_("oilUsesMax", this.oilUses);
            tag.m_128405_("oilUses", this.oilUses);
            tag.m_128379_("witcherOil_init", true);
        }
    }

    @Override
    public boolean m_142305_(ItemStack stack, ItemStack carried, Slot slot, ClickAction action, Player player,
                             SlotAccess slotAccess) {
        // Handles only right clicks on slots the player may take from. Every such click returns
        // true and so counts as handled, even when nothing is refilled.
        if (action == ClickAction.SECONDARY && (slot == null || slot.m_150651_(player))) {
            IPlayerClass pcla = PlayerClassCapability.getPlayerClass(player).orElse(null);
            if (pcla != null) {
                if (!carried.m_41619_() && carried.m_204117_(OIL_REFILLABLE)) {
                    // A non-empty result from getAbility is what allows the refill.
                    if(!pcla.getAbility(OilReplenishment.INSTANCE).isEmpty()) {
                        // A stack that has never ticked has no keys, so both values read 0 and the
                        // check below blocks the refill.
                        int count = stack.m_41784_().m_128451_("oilUses");
                        int maxCount = stack.m_41784_().m_128451_("oilUsesMax");
                        // For example, at 2 of 5 uses one carried item is removed and oilUses
                        // becomes 5. An oil at 5 of 5 uses keeps the carried item.
                        if (count < maxCount) {
                            carried.m_41774_(1);
                            stack.m_41784_().m_128405_("oilUses", maxCount);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> components, TooltipFlag flag) {
        // The refill lines come before the lines the superclass adds.
        components.addAll(getBonusToolTip(stack));
        super.m_7373_(stack, level, components, flag);
    }


    @OnlyIn(Dist.CLIENT)
    public static List<Component> getBonusToolTip(ItemStack itemStack) {
        List<Component> tp = new ArrayList<>();
        // Reads the local client player. A player without the class capability gets no extra
        // lines.
        IPlayerClass pcla = PlayerClassCapability.getPlayerClass(Minecraft.m_91087_().f_91074_).orElse(null);
        if (pcla == null) return tp;

        if (!pcla.getAbility(OilReplenishment.INSTANCE).isEmpty()) {
            tp.add(Component.m_237113_("--- Refill ---").m_130940_(ChatFormatting.DARK_GRAY));
            tp.add(Component.m_237113_("   "));
            tp.add(Component.m_237113_("Right click on this oil with any fat"));
            // Without Shift the tooltip only shows a hint. With Shift it lists the translated name
            // of every item in the refill tag.
            if (!Screen.m_96638_()) {
                tp.add(Component.m_237113_("   "));
                tp.add(Component.m_237113_("Press Shift for more info:").m_130940_(ChatFormatting.DARK_RED));
                tp.add(Component.m_237113_("   "));
            } else {
                tp.add(Component.m_237113_("   "));
                ForgeRegistries.ITEMS.tags().getTag(OIL_REFILLABLE).stream()
                        .forEach(item -> tp.add(
                                        Component.m_237113_("- " + Component.m_237115_(item.m_5524_()).getString())
                                                .m_130940_(ChatFormatting.DARK_PURPLE)
                                )
                        );
                tp.add(Component.m_237113_("   "));
            }
        } else {
            tp.add(Component.m_237113_("--- Refill ---").m_130940_(ChatFormatting.DARK_GRAY));
            tp.add(Component.m_237113_("   "));
            tp.add(Component.m_237113_("You cannot refill this oil; you do not have the")
                    .m_7220_(Component.m_237113_(" Oil Replenishment").m_130940_(ChatFormatting.UNDERLINE))
                    .m_130946_(" ability equipped")
                    .m_130940_(ChatFormatting.DARK_RED));
        }


        return tp;
    }
}
