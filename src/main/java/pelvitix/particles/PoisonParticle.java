/*
 * Client particle for a poison cloud, made by PoisonProvider with its shared SpriteSet. The
 * constructor gives f_107225_ a base of 40 plus m_188503_(20), the largest base here. It also
 * makes f_107663_ three times the parent's and sets f_172258_ to 0.92 and f_107226_ to -0.01.
 * m_5989_ runs the parent step, picks the sprite again and lowers the m_107271_ value in step with
 * f_107224_.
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
 * Green cloud puff of a poison cloud: drifts slowly upwards and fades out.
 */
@OnlyIn(Dist.CLIENT)
public class PoisonParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected PoisonParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        this.f_172258_ = 0.92F;
        this.f_107226_ = -0.01F;
        this.f_107663_ *= 3.0F;
        this.f_107225_ = 40 + this.f_107223_.m_188503_(20);
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Float division keeps the fall gradual: with f_107225_ at 50 and f_107224_ at 10 the value is
     * 0.8 × 0.8 = 0.64.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        // Alpha runs from 0.8 down to 0 over the lifetime.
        this.m_107271_(0.8F * (1.0F - (float) this.f_107224_ / (float) this.f_107225_));
    }

    @OnlyIn(Dist.CLIENT)
    public static class PoisonProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public PoisonProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        /**
         * The type argument is unused.
         */
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PoisonParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
