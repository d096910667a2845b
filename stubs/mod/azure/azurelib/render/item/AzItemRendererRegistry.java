// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import org.jetbrains.annotations.Nullable;

/** Item -> renderer, each renderer made once, on first lookup. */
public final class AzItemRendererRegistry {
    private static final Map<Item, Supplier<? extends AzItemRenderer>> PROVIDERS = new HashMap<>();
    private static final Map<Item, AzItemRenderer> RENDERERS = new HashMap<>();

    private AzItemRendererRegistry() {
    }

    public static void register(Supplier<? extends AzItemRenderer> provider, Item item, Item... items) {
        PROVIDERS.put(item, provider);
        for (Item other : items) {
            PROVIDERS.put(other, provider);
        }
    }

    public static @Nullable AzItemRenderer getOrNull(Item item) {
        Supplier<? extends AzItemRenderer> provider = PROVIDERS.get(item);
        return provider == null ? null : RENDERERS.computeIfAbsent(item, i -> provider.get());
    }
}
