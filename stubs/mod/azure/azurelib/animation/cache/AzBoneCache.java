// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.cache;

import java.util.List;
import mod.azure.azurelib.model.AzBakedModel;

/** Holds the baked model of the animatable; no geo file is loaded here, so it starts without bones. */
public class AzBoneCache {
    private final AzBakedModel bakedModel = new AzBakedModel(List.of());

    public AzBakedModel getBakedModel() {
        return bakedModel;
    }
}
