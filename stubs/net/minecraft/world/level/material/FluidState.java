// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
    public boolean m_205070_(TagKey<Fluid> tag) { return BuiltInRegistries.f_257020_.m_263177_(fluid).m_203656_(tag); }
}
