/*
 * Replaces IForgeItem's default canEquip for every item that does not override it. A stack fits
 * when Mob.m_147233_ matches the requested slot, and players also need enough level for a nonzero
 * "itemLevel" tag.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(IForgeItem.class)
public interface IForgeItemMixin {

    /**
     * The method name is Forge's own, so remap is false.
     */
    @Overwrite(remap = false)
    default boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {

        // Non-player entities get only the slot comparison, with no level rules.
        if (entity instanceof Player) {

            // Players without a level capability also fall back to the slot comparison.
            IEntityLevel lvl = EntityLevelCapability.getLevel((Player)entity).orElse(null);

            if (lvl != null) {

                // The existing tag is checked for null before it is read, so untagged stacks are
                // judged by slot alone.
                if (stack.m_41783_() != null && stack.m_41783_().m_128441_("itemLevel")) {

                    // An itemLevel of 0 means no level requirement.
                    if (stack.m_41784_().m_128451_("itemLevel") == 0) {

                        return Mob.m_147233_(stack) == armorType;

                    } else {

                        // The requirement is inclusive: itemLevel 5 fits a level 5 player, while a
                        // level 4 player gets false whatever the slot.
                        if (stack.m_41784_().m_128451_("itemLevel") <= lvl.getLevel()) {

                            return Mob.m_147233_(stack) == armorType;

                        } else {

                            return false;
                        }
                    }

                } else {

                    return Mob.m_147233_(stack) == armorType;
                }

            } else {

                return Mob.m_147233_(stack) == armorType;
            }

        } else {

            return Mob.m_147233_(stack) == armorType;
        }
    }
}
