/*
 * The kikimore kind that returns true from huntsPlayers(), so its brain gets the extra
 * living-entity sensor on top of the shared ones. It also supplies its own attribute set.
 */
package pelvitix.entities.mobs.kikimore.warrior;

import pelvitix.entities.mobs.kikimore.KikimoreEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The large, armoured nest guard: attacks players on sight.
 */
public class KikimoreWarrior extends KikimoreEntity {
    public KikimoreWarrior(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected boolean huntsPlayers() {
        return true;
    }

    /**
     * Compared with KikimoreWorker, f_22277_, f_22276_, f_22281_ and f_22284_ are higher (32, 50,
     * 8, 6 against 24, 14, 2, 1), f_22279_ is lower (0.26 against 0.3), and there is an extra
     * f_22278_ entry of 0.5.
     */
    public static AttributeSupplier.Builder registerAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.26F)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22278_, 0.5D);
    }
}
