// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.controller.keyframe;

import mod.azure.azurelib.core.keyframe.event.data.SoundKeyframeData;

public class AzSoundKeyframeEvent<T> {
    private final T animatable;
    private final SoundKeyframeData keyframeData;

    public AzSoundKeyframeEvent(T animatable, SoundKeyframeData keyframeData) {
        this.animatable = animatable;
        this.keyframeData = keyframeData;
    }

    public T getAnimatable() {
        return animatable;
    }

    public SoundKeyframeData getKeyframeData() {
        return keyframeData;
    }
}
