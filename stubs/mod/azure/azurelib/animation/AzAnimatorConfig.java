// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation;

public final class AzAnimatorConfig {
    private AzAnimatorConfig() {
    }

    public static AzAnimatorConfig defaultConfig() {
        return new AzAnimatorConfig();
    }
}
