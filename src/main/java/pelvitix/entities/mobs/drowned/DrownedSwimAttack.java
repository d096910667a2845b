/*
 * Vanilla melee goal limited to times when the drowned's m_6069_ check is true, with its own
 * strike that plays the water attack animation and drives a hit target downward.
 */
package pelvitix.entities.mobs.drowned;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class DrownedSwimAttack extends MeleeAttackGoal{
    private final DrownedEntity drowned;

    public DrownedSwimAttack(DrownedEntity entity, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(entity, speedModifier, followingTargetEvenIfNotSeen);
        this.drowned = entity;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    @Override
    public boolean m_8036_() {
        if (!this.drowned.m_6069_()) {
            return false;
        }

        return super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if (!this.drowned.m_6069_()) {
            return false;
        }
            return super.m_8045_();

    }

    @Override
    protected void m_6739_(LivingEntity target, double distToEnemySqr) {
        double d0 = this.m_6639_(target);
            // A swing needs the squared distance to be within m_6639_'s value and m_25565_ to be
            // at 0, and m_25563_ restarts that wait. A hit that m_7327_ confirms sets the target's
            // motion to (0, -0.85, 0).
            if (distToEnemySqr <= d0 && this.m_25565_() <= 0) {
                this.m_25563_();
                this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
                this.drowned.dispatcher.attackWater(drowned);

                if (this.f_25540_.m_7327_(target)) {
                    target.m_20334_(0, -0.85, 0);
                }
            }
    }
}
