package pelvitix.items;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bow that takes 50 ticks to draw fully (a vanilla bow 20) and shoots faster arrows. The
 * "pull" model property divides by the same 50.
 */
public class LongBowItem extends BowItem {

    public LongBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = player.m_6298_(stack);
        if (ammo.m_41619_()) return;
        float power = getPowerForTime(this.m_8105_(stack) - timeLeft);
        if (power < 0.1F) return;
        if (!level.f_46443_) {
            AbstractArrow arrow = ((ArrowItem) ammo.m_41720_()).m_6394_(level, ammo, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.6F, 1.0F);
            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            level.m_7967_(arrow);
        }
        if (!player.m_7500_()) {
            ammo.m_41774_(1);
        }
    }

    /**
     * The vanilla draw curve stretched to 50 ticks: 25 ticks give 0.42, 50 or more give 1.
     */
    public static float getPowerForTime(int charge) {
        float f = (float) charge / 50.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}
