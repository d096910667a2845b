package pelvitix.entities.projectiles.arrows;

import pelvitix.entities.projectiles.bombs.DimeritiumBomb;
import pelvitix.init.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Arrow with a dimeritium head: besides the arrow's own damage, the living entity it strikes
 * loses its magic as in a dimeritium bomb's cloud.
 */
public class DimeritiumArrow extends AbstractArrow {
    public DimeritiumArrow(EntityType<? extends DimeritiumArrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            DimeritiumBomb.suppressMagic(target);
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItems.DIMERITIUM_ARROW.get());
    }
}
