/*
 * Armor item that never takes durability damage and plays its own equip sound. When it is used on
 * another player, it puts one item from the user's stack into that player's chest slot and drops
 * whatever was there before.
 */
package pelvitix.items;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShackleItem extends ArmorItem {

    public ShackleItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    public SoundEvent m_150681_() {
        return SoundEvents.f_11745_;
    }

    /**
     * Only player targets are equipped. Splitting one item off the user's stack takes it from the
     * user's hand.
     */
    public InteractionResult m_6880_(ItemStack itemStack, Player p, LivingEntity p_41402_, InteractionHand p_41403_) {
        if (p_41402_ instanceof Player) {
            ItemStack previous = p_41402_.m_6844_(EquipmentSlot.CHEST);
            // Always uses the chest slot, whatever armor type the item was built with.
            p_41402_.m_8061_(EquipmentSlot.CHEST, itemStack.m_41620_(1)); // Set the item in the chest slot
            if (!previous.m_41619_()) {
                p_41402_.m_19983_(previous); // Drop the chest item that was replaced
            }
            return InteractionResult.SUCCESS;
        }
        // Non-player targets also get SUCCESS, but nothing changes.
        return InteractionResult.SUCCESS;
    }
}
