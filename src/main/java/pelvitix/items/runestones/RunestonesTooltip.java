package pelvitix.items.runestones;

import pelvitix.items.WitcherWeapon;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Tooltip row of a weapon's runestone slots, serving as both the tooltip data and its renderer: one
 * 18-pixel slot per runestone it can hold, the set ones drawn in them, newest first.
 */
public class RunestonesTooltip implements TooltipComponent, ClientTooltipComponent {
    private final NonNullList<ItemStack> runes;
    private final ItemStack weapon;

    public RunestonesTooltip(NonNullList<ItemStack> runes, ItemStack weapon) {
        this.runes = runes;
        this.weapon = weapon;
    }

    private int slots() {
        return this.weapon.m_41720_() instanceof WitcherWeapon item ? Math.max(item.getMaxRunes(), this.runes.size()) : this.runes.size();
    }

    @Override
    public int m_142103_() {
        return slots() > 0 ? 20 : 0;
    }

    @Override
    public int m_142069_(Font font) {
        return slots() * 18;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        for (int i = 0; i < slots(); i++) {
            int slotX = x + i * 18;
            guiGraphics.m_280509_(slotX, y, slotX + 18, y + 18, 0x80000000);
            if (i < this.runes.size()) {
                guiGraphics.m_280203_(this.runes.get(i), slotX + 1, y + 1);
            }
        }
    }
}
