// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.item;

/** Keeps its settings; drawing is not rebuilt. */
public class AzItemRenderer {
    private final AzItemRendererConfig config;

    public AzItemRenderer(AzItemRendererConfig config) {
        this.config = config;
    }
}
