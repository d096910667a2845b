// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    // Enchantments are not stood in for, so the stack comes back as given
    public static ItemStack m_220292_(RandomSource random, ItemStack stack, int level, boolean allowTreasure) {
        return stack;
    }
}
