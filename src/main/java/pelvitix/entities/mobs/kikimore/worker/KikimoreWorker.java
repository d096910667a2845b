/*
 * The kikimore kind that returns false from huntsPlayers(), so getSensors() leaves out the
 * living-entity sensor and keeps the players, hurt-by and egg sensors.
 */
package pelvitix.entities.mobs.kikimore.worker;

import pelvitix.entities.mobs.kikimore.KikimoreEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The small nest worker: keeps to the eggs and only fights back when hurt.
 */
public class KikimoreWorker extends KikimoreEntity {
    public KikimoreWorker(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean huntsPlayers() {
        return false;
    }

    /**
     * Five entries with the warrior's keys except f_22278_. Each value is lower than the warrior's
     * except f_22279_, which is 0.3 against 0.26.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22276_, 14.0D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22284_, 1.0D);
    }
}
