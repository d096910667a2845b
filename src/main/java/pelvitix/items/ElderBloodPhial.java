/*
 * A drinkable phial. m_7203_ hands use to ItemUtils.m_150959_, and finishing the drink in m_5922_
 * takes one item. For a player with m_7500_ true whose active class is an OldBloodClass without
 * elder unlocked, it unlocks elder and plays a message and a sound. Any other player gets the
 * ELDER_BLOOD effect.
 */
package pelvitix.items;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.init.ModMobEffect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ElderBloodPhial extends Item {

    public ElderBloodPhial(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {

        return ItemUtils.m_150959_(level, player, usedHand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The stack is shrunk for every entity, before the branch, so even a non-player drinker
        // uses up one phial.
        stack.m_41774_(1);

        if (livingEntity instanceof Player) {
            if (((Player) livingEntity).m_7500_()) {
                IPlayerClass playerClass = PlayerClassCapability.getPlayerClass((Player) livingEntity).orElse(null);

                if (playerClass != null)
                    if (playerClass.getActiveClass() instanceof OldBloodClass oldBloodClass && !oldBloodClass.isElderUnlocked()) {
                        oldBloodClass.unlockElder(true);
                        ((Player) livingEntity).m_5661_(Component.m_237115_("witcherworld.unlock_elder").m_130940_(ChatFormatting.AQUA), true);

                        ((Player) livingEntity).m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    }

            } else livingEntity.m_7292_(new MobEffectInstance(ModMobEffect.ELDER_BLOOD.get(), 6500 + livingEntity.m_217043_().m_188503_(6800)));

        }

        return super.m_5922_(stack, level, livingEntity);
    }


    @Override
    public int m_8105_(ItemStack stack) {
        // This is a fixed use duration, the same for every stack.
        return 102;
    }


    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public boolean m_41472_() {
        return false;
    }
}
