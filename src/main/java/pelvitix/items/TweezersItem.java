/*
 * Tweezers that strip every glyph from witcher armor or every rune from a witcher weapon when
 * carried onto that item with a right click. Each strip costs the tweezers one durability, and
 * every removed piece is then kept with the tweezers' chance, going into the player's inventory or
 * dropping at their position if the inventory cannot take it. The tooltip shows that chance as a
 * percentage.
 */
package pelvitix.items;

import pelvitix.events.PlayerEvents;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TweezersItem extends Item {
    /**
     * The recovery chance as a percentage. It is passed to PlayerEvents.probably once for each
     * removed item.
     */
    private final int chance;

    public TweezersItem(Properties pProperties, int chance) {
        super(pProperties);
        this.chance = chance;
    }

    public int getChance() {
        return this.chance;
    }

    @Override
    public boolean m_142207_(ItemStack pStack, Slot pSlot, ClickAction pAction, Player pPlayer) {
        if(pAction == ClickAction.SECONDARY) {
            if (pSlot.m_7993_().m_41720_() instanceof WitcherArmor armor){
                // Armor that cannot hold any glyphs is not touched and falls through to the
                // superclass.
                if(armor.getMaxGlyphs() > 0) {
                    // Costs one durability. The callback runs if the tweezers break.
                    pStack.m_41622_(1, pPlayer, (p_150686_) -> {
                        p_150686_.m_21190_(pPlayer.m_7655_());
                    });
                    // The glyphs are taken off before any rolls, so a piece whose roll fails is
                    // gone for good.
                    var list = WitcherArmor.removeGlyphs(pSlot.m_7993_()).toList();
                    for (ItemStack item: list) {
                        if (PlayerEvents.probably(this.getChance())) {
                            // A piece the inventory cannot fully take is dropped as an item entity
                            // at the player's block position.
                            if (!pPlayer.m_36356_(item)) {
                                ItemEntity itemEntity = new ItemEntity(pPlayer.m_9236_(),
                                        pPlayer.m_20183_().m_123341_(),
                                        pPlayer.m_20183_().m_123342_(),
                                        pPlayer.m_20183_().m_123343_(),
                                        item);
                                pPlayer.m_9236_().m_7967_(itemEntity);
                            }
                        }
                    }
                    return true;
                }
            }
            else if (pSlot.m_7993_().m_41720_() instanceof WitcherWeapon weapon) {
                // Mirrors the armor branch, but for runes, and requires a weapon that can hold at
                // least one rune.
                if (weapon.getMaxRunes() > 0) {
                    pStack.m_41622_(1, pPlayer, (p_150686_) -> {
                        p_150686_.m_21190_(pPlayer.m_7655_());
                    });
                    var list = WitcherWeapon.removeRunes(pSlot.m_7993_()).toList();
                    for (ItemStack item: list) {
                        if (PlayerEvents.probably(this.getChance())) {
                            if (!pPlayer.m_36356_(item)) {
                                ItemEntity itemEntity = new ItemEntity(pPlayer.m_9236_(),
                                        pPlayer.m_20183_().m_123341_(),
                                        pPlayer.m_20183_().m_123342_(),
                                        pPlayer.m_20183_().m_123343_(),
                                        item);
                                pPlayer.m_9236_().m_7967_(itemEntity);
                            }
                        }
                    }
                    return true;
                }
            }
        }
        // The superclass result is returned only when nothing was stripped, so such a click is not
        // reported as consumed here.
        return super.m_142207_(pStack, pSlot, pAction, pPlayer);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Shows the same chance value used for each recovery roll, for example "40% chance of
        // recovering runes/glyphs".
        pTooltipComponents.add(Component.m_237113_(this.getChance() + "% chance of recovering runes/glyphs").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
