// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.f_43598_) {
            if (stack.m_41783_() != null) stack.m_41783_().m_128473_("Potion");
        } else {
            stack.m_41784_().m_128359_("Potion", "minecraft:" + potion.name);
        }
        return stack;
    }
}
