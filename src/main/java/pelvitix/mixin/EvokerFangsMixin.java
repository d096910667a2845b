/*
 * Replaces the 6.0 damage constant in EvokerFangs.dealDamageTo with damage scaled by an
 * "entityLevel" value. The level is read from the persistent data of the entity that m_19749_()
 * returns. The config flag EnableVanillaFriendlyLevelSystem turns the scaling off.
 */
package pelvitix.mixin;

import pelvitix.CommonConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(EvokerFangs.class)
public abstract class EvokerFangsMixin extends Entity implements TraceableEntity {


    public EvokerFangsMixin(EntityType<? extends EvokerFangs> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * With require = 0, startup does not fail if the constant is not found; the damage simply
     * stays as it is.
     */
    @ModifyConstant(method = "dealDamageTo", constant = @Constant(floatValue = 6.0F), require = 0)
    private float dealDamageToMixin(float original) {

        if (!CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {

            if (m_9236_() instanceof ServerLevel) {
                if (m_19749_() == null) return 6.0F;
                // Damage is floor(6 × level^0.55). Level 1 gives 6, level 4 gives floor(6 × 2.14)
                // = 12, and level 0 gives 0.
                return (float) Math.floor(6.0 * Math.pow(m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
            }

            // Off a ServerLevel the same formula runs, without the null check above.
            return (float) Math.floor(6.0 * Math.pow(m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));

        } else {

            // With the flag on, vanilla damage of 6 is kept.
            return 6.0F;
        }
    }


}
