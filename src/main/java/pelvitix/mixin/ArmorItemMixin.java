/*
 * Runs at the start of ArmorItem's use and can end it early when the player's level is below the
 * item's requirement. Witcher armor is checked against its required level, and other armor against
 * an "itemLevel" tag. Setting a return value on the cancellable callback skips the rest of vanilla
 * use.
 */
package pelvitix.mixin;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.items.WitcherArmor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ArmorItem.class)
public abstract class ArmorItemMixin {

    @Inject(at = @At("HEAD"), cancellable = true, method = "use")
    public void useMixin(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {

        // The stack is taken from the player for the hand being used.
        ItemStack itemstack = player.m_21120_(hand);
        // Without a level capability, nothing is set and vanilla use runs as normal.
        IEntityLevel lvl = EntityLevelCapability.getLevel(player).orElse(null);

        if (lvl != null) {

            if (itemstack.m_41720_() instanceof WitcherArmor) {

                int armorLevel = ((WitcherArmor) itemstack.m_41720_()).getReqLvl();

                // A required level of zero or less means no requirement. With a required level of
                // 10, a level 7 player is blocked and a level 10 player is not, because the
                // comparison is strict.
                if (armorLevel > 0 && armorLevel > lvl.getLevel()) {

                    cir.setReturnValue(InteractionResultHolder.m_19100_(itemstack));
                }

            } else if (itemstack.m_41784_().m_128441_("itemLevel") && itemstack.m_41784_().m_128451_("itemLevel") > lvl.getLevel()) {

                // Only non-Witcher items reach this tag check, so Witcher armor ignores any
                // "itemLevel" tag. With itemLevel 8 and player level 5, use is ended here.
                cir.setReturnValue(InteractionResultHolder.m_19100_(itemstack));
            }
        }


    }
}
