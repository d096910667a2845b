// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    // The physical side; the launcher plays a client with an integrated server and may change it.
    public static Dist dist = Dist.CLIENT;
}
