// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.controller;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.controller.keyframe.AzKeyframeCallbacks;
import org.jetbrains.annotations.Nullable;

/** Remembers the animation it was last told to play and its keyframe callbacks; nothing is played back. */
public class AzAnimationController<T> {
    private final String name;
    private final @Nullable AzKeyframeCallbacks<? super T> keyframeCallbacks;
    private final StateMachine stateMachine = new StateMachine();
    private @Nullable String currentAnimation;

    private AzAnimationController(String name, @Nullable AzKeyframeCallbacks<? super T> keyframeCallbacks) {
        this.name = name;
        this.keyframeCallbacks = keyframeCallbacks;
    }

    /**
     * The animator argument is ignored in this stub and the controller never refers to one, unlike
     * azurelib, whose controller keeps its animator and plays animations through it.
     */
    public static <T> Builder<T> builder(AzAnimator<?, T> animator, String name) {
        return new Builder<>(name);
    }

    public String name() {
        return name;
    }

    public StateMachine stateMachine() {
        return stateMachine;
    }

    public @Nullable String currentAnimation() {
        return currentAnimation;
    }

    public void setCurrentAnimation(@Nullable String animationName) {
        this.currentAnimation = animationName;
    }

    public class StateMachine {
        public void stop() {
            currentAnimation = null;
        }
    }

    public static class Builder<T> {
        private final String name;
        private @Nullable AzKeyframeCallbacks<? super T> keyframeCallbacks;

        private Builder(String name) {
            this.name = name;
        }

        public Builder<T> setKeyframeCallbacks(AzKeyframeCallbacks<? super T> keyframeCallbacks) {
            this.keyframeCallbacks = keyframeCallbacks;
            return this;
        }

        public AzAnimationController<T> build() {
            return new AzAnimationController<>(name, keyframeCallbacks);
        }
    }
}
