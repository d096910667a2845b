// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Fluids {
    public static final Fluid f_76191_ = Registry.register(BuiltInRegistries.f_257020_, "empty", new Fluid());
    public static final Fluid f_76193_ = Registry.register(BuiltInRegistries.f_257020_, "water", new Fluid());
}
