/*
 * Replaces the 2.0 constant in Guardian.hurt with half of one of the guardian's attribute values,
 * but only on the server. The config flag EnableVanillaFriendlyLevelSystem restores the constant.
 */
package pelvitix.mixin;

import pelvitix.CommonConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Guardian.class)
public abstract class GuardianMixin extends Monster {

    protected GuardianMixin(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * With require = 0, nothing fails if the constant is absent from hurt.
     */
    @ModifyConstant(method = "hurt", constant = @Constant(floatValue = 2.0F), require = 0)
    private float hurtMixin(float original) {

        if (!CommonConfig.EnableVanillaFriendlyLevelSystem.get()) {

            if (this.m_9236_() instanceof ServerLevel) {

                // The value is half of attribute Attributes.f_22281_; for example, 8 becomes 4.
                return ((float)this.m_21133_(Attributes.f_22281_) / 2.0F);
            }

            // Off the server, the constant passes through unchanged.
            return original;

        } else {

            return 2.0F;
        }
    }
}
