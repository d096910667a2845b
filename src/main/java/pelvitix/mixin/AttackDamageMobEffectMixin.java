/*
 * Adds a setter for AttackDamageMobEffect's multiplier field; @Mutable allows writing it even if
 * it is final.
 */
package pelvitix.mixin;

import net.minecraft.world.effect.AttackDamageMobEffect;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AttackDamageMobEffect.class)
public interface AttackDamageMobEffectMixin {

    @Accessor("multiplier")
    @Mutable
    void setModifier(double modifier);
}
