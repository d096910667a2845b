// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// The launcher registers PARTICLES on the mod event bus, as the library does for itself.
public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bjornlib");

    public static final RegistryObject<SimpleParticleType> WISP_PARTICLE = PARTICLES.register("wisp", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SMOKE_PARTICLE = PARTICLES.register("smoke", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPARK_PARTICLE = PARTICLES.register("spark", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HEART_PARTICLE = PARTICLES.register("heart", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FLAME_PARTICLE = PARTICLES.register("flame", () -> new SimpleParticleType(false));
}
