// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.controller.keyframe;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;

public class AzKeyframeCallbacks<T> {
    private final Consumer<AzSoundKeyframeEvent<T>> soundKeyframeHandler;

    private AzKeyframeCallbacks(Consumer<AzSoundKeyframeEvent<T>> soundKeyframeHandler) {
        this.soundKeyframeHandler = soundKeyframeHandler;
    }

    // Bounded by Entity so that a builder chain without a type witness sees an entity in its events.
    public static <T extends Entity> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private Consumer<AzSoundKeyframeEvent<T>> soundKeyframeHandler = event -> {
        };

        public Builder<T> setSoundKeyframeHandler(Consumer<AzSoundKeyframeEvent<T>> handler) {
            this.soundKeyframeHandler = handler;
            return this;
        }

        public AzKeyframeCallbacks<T> build() {
            return new AzKeyframeCallbacks<>(soundKeyframeHandler);
        }
    }
}
