/*
 * Rewrites the 6.0f constant in LargeFireball's onHitEntity so that hit damage scales with the
 * owner's entityLevel, read from its persistent data. When
 * CommonConfig.EnableVanillaFriendlyLevelSystem is on, the original 6.0f is kept.
 */
package pelvitix.mixin;

import pelvitix.CommonConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = LargeFireball.class)
public abstract class LargeFireballMixin extends Fireball {

    /**
     * The constructors only forward their arguments to Fireball's constructors, using
     * EntityType.f_20527_ where none is passed in, so that this class can extend Fireball.
     */
    public LargeFireballMixin(EntityType<? extends SmallFireball> entityType, Level level) {
        super(entityType, level);
    }

    public LargeFireballMixin(Level p_37057_, LivingEntity p_37058_, double p_37059_, double p_37060_, double p_37061_) {
        super(EntityType.f_20527_, p_37058_, p_37059_, p_37060_, p_37061_, p_37057_);
    }

    public LargeFireballMixin(Level p_37048_, double p_37049_, double p_37050_, double p_37051_, double p_37052_, double p_37053_, double p_37054_) {
        super(EntityType.f_20527_, p_37049_, p_37050_, p_37051_, p_37052_, p_37053_, p_37054_, p_37048_);
    }

    /**
     * require = 0 tells Mixin not to fail when the constant is not found, so the game still loads
     * without this change.
     */
    @ModifyConstant(method = "onHitEntity", constant = @Constant(floatValue = 6.0f), require = 0)
    private float onEntityHitMixin(float original) {
        if(!CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {
            if(this.m_9236_() instanceof ServerLevel){
                // With no owner there is no level to read, so the vanilla value is kept.
                if(this.m_19749_() == null){
                    return 6.0f;
                }
                // Damage is floor(6 * level^0.55): level 1 gives 6, level 10 gives floor(6 *
                // 3.548) = 21, and level 0 gives 0.
                return (float) Math.floor(6.0 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
            }
            return (float) Math.floor(6.0 * Math.pow(this.m_19749_().getPersistentData().m_128451_("entityLevel"), 0.55));
        }
        // When the vanilla-friendly level system is enabled, the constant is left as it was.
        return 6.0f;
    }



}
