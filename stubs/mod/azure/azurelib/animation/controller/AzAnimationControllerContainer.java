// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.controller;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    @SafeVarargs
    public final void add(AzAnimationController<T>... controllers) {
        for (AzAnimationController<T> controller : controllers) {
            this.controllers.put(controller.name(), controller);
        }
    }

    public @Nullable AzAnimationController<T> getOrNull(String name) {
        return controllers.get(name);
    }
}
