/*
 * Registers the mod's particle types in one DeferredRegister under "witcherworld". Plain visual
 * particles use SimpleParticleType, while those needing their own data use dedicated type classes
 * created by constructor reference. A registered type only renders once a client-side provider is
 * bound to it.
 */
package pelvitix.init;

import pelvitix.particles.LineWispParticleType;
import pelvitix.particles.RainParticleType;
import pelvitix.particles.RedSculkChargeParticleType;
import pelvitix.particles.SensesParticleType;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * The id strings given to register are what particle JSON files and provider lookups use; the
     * Java field names play no part in that.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES
            = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "witcherworld");

    /**
     * The false argument is the overrideLimiter flag, so these particles obey the client's usual
     * particle limits and distance culling.
     */
    public static RegistryObject<SimpleParticleType> IGNI_PARTICLE = PARTICLES.register("igni_particle",
            () -> new SimpleParticleType(false));
    public static RegistryObject<SimpleParticleType> AARD_PARTICLE = PARTICLES.register("aard_particle",
            () -> new SimpleParticleType(false));
    /**
     * Registered as "fire_explosion", so assets and other code must use that id rather than the
     * field's spelling.
     */
    public static RegistryObject<SimpleParticleType> FIRE_EXPLOOSION_PARTICLE = PARTICLES.register("fire_explosion",
            () -> new SimpleParticleType(false));
    public static RegistryObject<SimpleParticleType> POISON = PARTICLES.register("poison_particle",
            () -> new SimpleParticleType(false));
    public static RegistryObject<SimpleParticleType> SIGN = PARTICLES.register("sign_particle",
            () -> new SimpleParticleType(false));
    /**
     * Built by LineWispParticleType's no-argument constructor, and its options and codec come from
     * that class.
     */
    public static RegistryObject<LineWispParticleType> LINE_WISP_PARTICLE = PARTICLES.register("line_wisp_particle",
            LineWispParticleType::new);
    public static RegistryObject<SimpleParticleType> PENITENCE_PARTICLE = PARTICLES.register("penitence_particle",
            () -> new SimpleParticleType(false));

    public static RegistryObject<SimpleParticleType> DIMENSIONAL_BOMB_PARTICLE = PARTICLES.register("dimensional_bomb_particle",
            () -> new SimpleParticleType(false));
    public static RegistryObject<RainParticleType> RAIN_PARTICLE = PARTICLES.register("rain_particle",
            RainParticleType::new);

    public static RegistryObject<SensesParticleType> SENSES_PARTICLE = PARTICLES.register("senses_particle",
            SensesParticleType::new);

    public static RegistryObject<RedSculkChargeParticleType> RED_SCULK_CHARGE = PARTICLES.register("red_sculk_charge",
            RedSculkChargeParticleType::new);
    /**
     * The only type passing true, so these pop particles bypass the limiter and spawn where a
     * false type would be skipped.
     */
    public static RegistryObject<SimpleParticleType> RED_SCULK_CHARGE_POP = PARTICLES.register("red_sculk_charge_pop",
            () -> new SimpleParticleType(true));
}
