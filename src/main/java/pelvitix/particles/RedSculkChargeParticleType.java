/*
 * Particle type for the red sculk charge, whose options carry a roll. Text and buffer reading go
 * through RedSculkChargeParticleOptions.DESERIALIZER, and the codec is that class's CODEC, so the
 * type adds no format of its own. Provider passes options.roll() into each RedSculkChargeParticle,
 * which stores it once and then leaves further changes to m_5989_.
 */
package pelvitix.particles;

import com.mojang.serialization.Codec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Type of the red sculk charge particle; its options carry the roll.
 */
public class RedSculkChargeParticleType extends ParticleType<RedSculkChargeParticleOptions> {
    public RedSculkChargeParticleType() {
        // true is passed here, while the data-less LineWispParticleType and RainParticleType pass
        // false.
        super(true, RedSculkChargeParticleOptions.DESERIALIZER);
    }

    public Codec<RedSculkChargeParticleOptions> m_7652_() {
        return RedSculkChargeParticleOptions.CODEC;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<RedSculkChargeParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(RedSculkChargeParticleOptions options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RedSculkChargeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, options.roll(), this.sprites);
        }
    }

    // Slows down and plays its sprites over its life, as the game's sculk charge does.
    @OnlyIn(Dist.CLIENT)
    static class RedSculkChargeParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        /**
         * f_107231_ and f_107204_ both get the roll, so the two start equal. m_107257_ gets
         * m_188503_(12) + 8 drawn from the level's f_46441_, not from the particle's own f_107223_
         * that the other particles here use.
         */
        RedSculkChargeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float roll, SpriteSet sprites) {
            super(level, x, y, z, xSpeed, ySpeed, zSpeed);
            this.f_172258_ = 0.96F;
            this.sprites = sprites;
            this.f_107231_ = roll;
            this.f_107204_ = roll;
            this.m_107271_(1.0F);
            this.m_107257_(level.f_46441_.m_188503_(12) + 8);
            this.m_6569_(1.5F);
            this.m_108339_(sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        /**
         * Only the sprite is picked again after the parent step; nothing here shrinks f_107663_ or
         * changes the m_107271_ value, unlike the other particles in this package.
         */
        @Override
        public void m_5989_() {
            super.m_5989_();
            this.m_108339_(this.sprites);
        }
    }
}
