/*
 * Defines a particle type that is also its own options value, plus the client provider and
 * particle it feeds. Reading options from a command string or a network buffer returns the type
 * itself, the codec decodes to the same instance, and m_7711_ writes nothing, so a spawn carries
 * no data beyond the type. Provider keeps one SpriteSet and turns each spawn into a
 * SensesParticle, which fades on f_107224_ over f_107225_.
 */
package pelvitix.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Mark shown by the witcher senses on what they find: hovers and fades out. The type is its own options, as a simple particle type is.
 */
public class SensesParticleType extends ParticleType<SensesParticleType> implements ParticleOptions {
    /**
     * Both methods ignore the reader and buffer and cast the type back. The cast holds because
     * this private deserializer is passed only to this class's constructor.
     */
    private static final ParticleOptions.Deserializer<SensesParticleType> DESERIALIZER = new ParticleOptions.Deserializer<SensesParticleType>() {
        @Override
        public SensesParticleType m_5739_(ParticleType<SensesParticleType> type, StringReader reader) {
            return (SensesParticleType) type;
        }

        @Override
        public SensesParticleType m_6507_(ParticleType<SensesParticleType> type, FriendlyByteBuf buffer) {
            return (SensesParticleType) type;
        }
    };

    /**
     * Codec.unit stores nothing and decodes to the supplied value, here this instance, so the
     * codec must be per instance rather than static.
     */
    private final Codec<SensesParticleType> codec = Codec.unit(this::m_6012_);

    public SensesParticleType() {
        super(false, DESERIALIZER);
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
    }

    @Override
    public String m_5942_() {
        return ForgeRegistries.PARTICLE_TYPES.getKey(this).toString();
    }

    @Override
    public SensesParticleType m_6012_() {
        return this;
    }

    public Codec<SensesParticleType> m_7652_() {
        return this.codec;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SensesParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SensesParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SensesParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }

    @OnlyIn(Dist.CLIENT)
    static class SensesParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        SensesParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
            super(level, x, y, z, xSpeed, ySpeed, zSpeed);
            this.sprites = sprites;
            this.f_107226_ = 0.0F;
            this.f_172258_ = 0.9F;
            this.f_107225_ = 44;
            this.m_108339_(sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        @Override
        public void m_5989_() {
            // super.m_5989_() runs first so the sprite and the fade both use this tick's
            // f_107224_. The float casts matter: with f_107225_ = 44, f_107224_ = 11 gives 1 -
            // 11/44 = 0.75, whereas integer division would give 0 and leave alpha at 1 until the
            // last tick.
            super.m_5989_();
            this.m_108339_(this.sprites);
            // Alpha runs from 1 down to 0 over the lifetime.
            this.m_107271_(1.0F - (float) this.f_107224_ / (float) this.f_107225_);
        }
    }
}
