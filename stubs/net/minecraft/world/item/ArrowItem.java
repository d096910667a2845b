// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

// Ammunition for bows. No vanilla arrow entity is stood in for, so each arrow item makes its own.
public abstract class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }

    // createArrow: the entity a bow fires for this item, owned by the shooter
    public abstract AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter);
}
