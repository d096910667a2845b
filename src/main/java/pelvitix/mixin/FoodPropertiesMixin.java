package pelvitix.mixin;

import net.minecraft.world.food.FoodProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Lets every food be eaten even when the player is not hungry.
@Mixin(FoodProperties.class)
public class FoodPropertiesMixin {

    /**
     * Injected at RETURN, so the vanilla result is computed first and then always replaced by
     * true.
     */
    @Inject(method = "canAlwaysEat", at = @At("RETURN"), cancellable = true)
    public void canAlwaysEat(CallbackInfoReturnable<Boolean> cir) {

        cir.setReturnValue(true);
    }
}
