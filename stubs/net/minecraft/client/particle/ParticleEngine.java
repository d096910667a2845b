// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

// Particle factories per type and the particles they made (kept, not ticked or drawn).
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final List<TrackingEmitter> trackingEmitters = new ArrayList<>();
    private ClientLevel level;

    public void m_107342_(ClientLevel level) {
        this.level = level;
    }

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.m_107419_(new MutableSpriteSet()));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    public void m_107344_(Particle particle) {
        particles.add(particle);
    }

    // The game spawns a burst of particles around the entity for a few ticks; here the request is kept.
    public void m_107329_(Entity entity, ParticleOptions options) {
        trackingEmitters.add(new TrackingEmitter(entity, options));
    }

    private record TrackingEmitter(Entity entity, ParticleOptions options) {
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    // The game fills sprite sets from the particle atlas; no textures are loaded, so every sprite is the missing one.
    static class MutableSpriteSet implements SpriteSet {
        private static final TextureAtlasSprite MISSING = new TextureAtlasSprite(new ResourceLocation("missingno"));

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return MISSING;
        }
    }
}
