/*
 * Client particle for the Igni wave, made by IgniProvider with its shared SpriteSet. The
 * constructor sets f_172258_ to 0.85 and f_107226_ to -0.05, where the other particles here use 0
 * or -0.01. It also makes f_107663_ 1.5 times the parent's and sets f_107225_ to 10 plus
 * m_188503_(8). m_5989_ runs the parent step, picks the sprite again and shrinks f_107663_.
 */
package pelvitix.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Flame of the Igni wave: flies on with the wave's speed, slows down, rises a little and shrinks.
 */
@OnlyIn(Dist.CLIENT)
public class IgniParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected IgniParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        this.f_172258_ = 0.85F;
        this.f_107226_ = -0.05F;
        this.f_107663_ *= 1.5F;
        this.f_107225_ = 10 + this.f_107223_.m_188503_(8);
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * The 0.94 factor compounds per call: after 10 calls f_107663_ is about 0.54 of its starting
     * value.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        this.f_107663_ *= 0.94F;
    }

    @OnlyIn(Dist.CLIENT)
    public static class IgniProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public IgniProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        /**
         * The type argument is unused; every particle gets the provider's SpriteSet.
         */
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new IgniParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
