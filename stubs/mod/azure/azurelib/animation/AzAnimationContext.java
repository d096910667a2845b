// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation;

import mod.azure.azurelib.animation.cache.AzBoneCache;

public class AzAnimationContext<T> {
    private final AzBoneCache boneCache = new AzBoneCache();

    public AzBoneCache boneCache() {
        return boneCache;
    }
}
