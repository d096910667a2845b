// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class AzBakedModel {
    private final Map<String, AzBone> bones = new HashMap<>();

    public AzBakedModel(List<AzBone> bones) {
        bones.forEach(bone -> this.bones.put(bone.getName(), bone));
    }

    public @Nullable AzBone getBoneOrNull(String name) {
        return bones.get(name);
    }
}
