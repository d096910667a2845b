// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = Registry.register(BuiltInRegistries.f_257034_, "heart", new SimpleParticleType(false));
    public static final ParticleType<ItemParticleOption> f_123752_ = Registry.register(BuiltInRegistries.f_257034_, "item", new ParticleType<>(false, ItemParticleOption.DESERIALIZER));
    public static final SimpleParticleType f_123762_ = Registry.register(BuiltInRegistries.f_257034_, "smoke", new SimpleParticleType(false));
    public static final SimpleParticleType f_123797_ = Registry.register(BuiltInRegistries.f_257034_, "crit", new SimpleParticleType(false));
    public static final SimpleParticleType f_123798_ = Registry.register(BuiltInRegistries.f_257034_, "damage_indicator", new SimpleParticleType(true));
}
