/*
 * Land melee goal: the drowned circles its target for a random number of ticks and walks each tick
 * to a new point on a ring around it, then charges. Coming within reach with line of sight deals
 * damage, and m_8056_ rerolls the orbit, so circling and striking repeat. The goal holds only
 * while m_6069_ is false, which is the reverse of DrownedSwimAttack's gate.
 */
package pelvitix.entities.mobs.drowned;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class DrownedMeleeAttack extends Goal{

    private final DrownedEntity drowned;

    private int pursuitTime = 0;
    private int maxPursuitTime = 0;
    private BlockPos pursuitPos = null;
    private boolean clockwise = false;
    private int startingOrbit = 0;

    public DrownedMeleeAttack(DrownedEntity drowned) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.drowned = drowned;
    }

    @Override
    public boolean m_8036_() {
        // Starting uses the same test as continuing, so any set target is enough.
        return m_8045_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.drowned.m_5448_();

        if (this.drowned.m_6069_()) {
            return false;
        }

        return target != null;
    }

    @Override
    public void m_8056_() {
        this.pursuitPos = null;
        this.pursuitTime = 0;
        this.maxPursuitTime = 30 + this.drowned.m_217043_().m_188503_(15);
        this.clockwise = this.drowned.m_217043_().m_188499_();
        this.startingOrbit = this.drowned.m_217043_().m_188503_(360);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.drowned.m_5448_();

        boolean reachedTarget = false;

        if (target != null && target.m_6084_()) {
            if (this.pursuitTime < this.maxPursuitTime) { // Circle target briefly
                this.pursuitTime++;
                this.pursuitPos = getBlockNearTarget(target);
                // At 1 block away extraSpeed is 0.2 × 3 = 0.6, which gives speed 1.6; from 4
                // blocks out it is 0.
                float extraSpeed = 0.2f * Math.max(4f - this.drowned.m_20270_(target), 0f); // Speed up when close to the target

                // A null point means no usable ground was found near the orbit, so the drowned
                // paths straight at the target.
                if (this.pursuitPos != null) {
                    this.drowned.m_21573_().m_26519_(this.pursuitPos.m_123341_(), this.pursuitPos.m_123342_(), this.pursuitPos.m_123343_(), 1f + extraSpeed);
                } else {
                    this.drowned.m_21573_().m_5624_(target, 1f + extraSpeed);
                }
            } else if (this.pursuitTime == this.maxPursuitTime) { // Try to hit the target
                // Once the orbit time is spent, the drowned faces the target and charges at 1.5
                // until it is within 2 blocks.
                this.drowned.m_21391_(target, 180f, 10f);

                if (this.drowned.m_20270_(target) > 2f) {
                    this.drowned.m_21573_().m_5624_(target, 1.5f);
                } else {
                    reachedTarget = true;
                }
            } else { // Missed target, run by
                this.drowned.m_21573_().m_5624_(target, 1.5f);
            }

            // Reach is both widths plus 0.3, for example 0.6 + 0.6 + 0.3 = 1.5. It is tested in
            // every phase, and the final reset starts a fresh orbit with new random values.
            if (this.drowned.m_20270_(target) <= this.drowned.m_20205_() + target.m_20205_() + 0.3f
                    && this.drowned.m_142582_(target)) {
                this.drowned.setAttackingState(5);
                target.m_6469_(this.drowned.m_269291_().m_269333_(this.drowned), (float)this.drowned.m_21133_(Attributes.f_22281_));
                this.drowned.dispatcher.attack(drowned);
                this.m_8056_();
            }

            if (!reachedTarget && this.drowned.m_20270_(target) <= this.drowned.m_20205_() + target.m_20205_() + 0.3f
                    && this.drowned.m_142582_(target) && this.pursuitTime == this.maxPursuitTime) {
                if (this.drowned.m_7327_(target)) {
                    this.drowned.setAttackingState(5);
                    this.drowned.dispatcher.attack(drowned);
                }
                this.m_8056_();
            }
        }
    }

    public BlockPos getBlockNearTarget(LivingEntity target) {
        // The radius is rolled again on every call, so the ring's size changes from tick to tick.
        float radius = this.drowned.m_217043_().m_188503_(7) + 3f + target.m_20205_(); // Keep Drowned from stepping on target's toes
        // The orbit makes one full turn over the pursuit time: startingOrbit 90 at pursuitTime 15
        // of 30 gives 90 + 0.5 × 360 = 270 degrees, negated when clockwise.
        int orbit = (int)(this.startingOrbit + (float)this.pursuitTime / this.maxPursuitTime * 360);
        float angle = 0.017453292F * (this.clockwise ? -orbit : orbit);
        double extraX = radius * Mth.m_14031_((float)(Math.PI + angle));
        double extraZ = radius * Mth.m_14089_(angle);
        BlockPos circlePos = BlockPos.m_274561_(target.m_20185_() + extraX, target.m_20188_(), target.m_20189_() + extraZ);

        // Raise the position out of any solid blocks
        while (!this.drowned.m_9236_().m_8055_(circlePos).m_60795_() && circlePos.m_123342_() < this.drowned.m_9236_().m_151558_()) {
            // The level's m_151558_ bound ends this climb, and Y 1 ends the descent below.
            circlePos = circlePos.m_7494_();
        }

        // Lower the circling Drowned to the ground
        while (!this.drowned.m_9236_().m_8055_(circlePos.m_7495_()).m_60634_(this.drowned.m_9236_(), circlePos.m_7495_(), this.drowned)
                && circlePos.m_123342_() > 1) {
            circlePos = circlePos.m_7495_();
        }

        // A point is used only if its m_21692_ score is above -1; a null return makes m_8037_ path
        // straight to the target.
        if (this.drowned.m_21692_(circlePos) > -1) {
            return circlePos;
        }
        return null;
    }

    @Override
    public void m_8041_() {

    }
}
