// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation;

import java.util.Map;
import java.util.WeakHashMap;
import org.jetbrains.annotations.Nullable;

/** Keeps the animator attached to each animatable (the real library stores it on the object itself). */
public final class AzAnimatorAccessor {
    private static final Map<Object, AzAnimator<?, ?>> ANIMATORS = new WeakHashMap<>();

    private AzAnimatorAccessor() {
    }

    @SuppressWarnings("unchecked")
    public static <T> @Nullable AzAnimator<?, T> getOrNull(T animatable) {
        return (AzAnimator<?, T>) ANIMATORS.get(animatable);
    }

    public static <T> void setAnimator(T animatable, AzAnimator<?, T> animator) {
        ANIMATORS.put(animatable, animator);
    }
}
