// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation;

import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import net.minecraft.resources.ResourceLocation;

/** K is the key type of the animatable (UUID for entities), T the animatable. */
public abstract class AzAnimator<K, T> {
    private final AzAnimatorConfig config;
    private final AzAnimationContext<T> context = new AzAnimationContext<>();
    private final AzAnimationControllerContainer<T> animationControllerContainer = new AzAnimationControllerContainer<>();

    protected AzAnimator(AzAnimatorConfig config) {
        this.config = config;
        registerControllers(animationControllerContainer);
    }

    public abstract void registerControllers(AzAnimationControllerContainer<T> animationControllerContainer);

    public abstract ResourceLocation getAnimationLocation(T animatable);

    public void setCustomAnimations(T animatable, float partialTicks) {
    }

    public AzAnimationContext<T> context() {
        return context;
    }

    public AzAnimationControllerContainer<T> getAnimationControllerContainer() {
        return animationControllerContainer;
    }
}
