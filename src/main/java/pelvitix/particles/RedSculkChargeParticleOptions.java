package pelvitix.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModParticles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * Options of a red sculk charge particle: the roll (rotation) it is drawn with.
 */
public record RedSculkChargeParticleOptions(float roll) implements ParticleOptions {
    public static final Codec<RedSculkChargeParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("roll").forGetter(options -> options.roll)
    ).apply(instance, RedSculkChargeParticleOptions::new));

    @Override
    public ParticleType<RedSculkChargeParticleOptions> m_6012_() {
        return ModParticles.RED_SCULK_CHARGE.get();
    }
}
