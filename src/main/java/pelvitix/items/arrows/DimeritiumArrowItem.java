package pelvitix.items.arrows;

import pelvitix.entities.projectiles.arrows.DimeritiumArrow;
import pelvitix.init.ModEntities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ammunition that bows fire as a DimeritiumArrow.
 */
public class DimeritiumArrowItem extends ArrowItem {

    public DimeritiumArrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // Set off from the shooter's eyes, as a bow's arrow is.
        DimeritiumArrow arrow = new DimeritiumArrow(ModEntities.DIMERITIUM_ARROW.get(), level);
        arrow.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        arrow.m_5602_(shooter);
        return arrow;
    }
}
