// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.misc.client.particle;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

// Keeps the particle settings; spawning hands each particle to Level.addParticle (which draws nothing here).
public class ParticleBuilder {
    private final ParticleType<?> type;
    private float r1 = 1, g1 = 1, b1 = 1, r2 = 1, g2 = 1, b2 = 1;
    private float alpha1 = 1, alpha2 = 1;
    private float scale1 = 1, scale2 = 1;
    private int lifetime = 20;
    private boolean alwaysVisible;
    private double offsetXZ, offsetY;
    private double randomVelXZ, randomVelY;
    private double vx, vy, vz;

    private ParticleBuilder(ParticleType<?> type) {
        this.type = type;
    }

    public static ParticleBuilder create(ParticleType<?> type) {
        return new ParticleBuilder(type);
    }

    public static ParticleBuilder create(Supplier<? extends ParticleType<?>> type) {
        return new ParticleBuilder(type.get());
    }

    public ParticleBuilder setColor(float r, float g, float b) {
        return setColor(r, g, b, r, g, b);
    }

    public ParticleBuilder setColor(float r, float g, float b, float r2, float g2, float b2) {
        this.r1 = r; this.g1 = g; this.b1 = b;
        this.r2 = r2; this.g2 = g2; this.b2 = b2;
        return this;
    }

    public ParticleBuilder setAlpha(float alpha) {
        return setAlpha(alpha, alpha);
    }

    public ParticleBuilder setAlpha(float start, float end) {
        this.alpha1 = start;
        this.alpha2 = end;
        return this;
    }

    public ParticleBuilder setScale(float scale) {
        return setScale(scale, scale);
    }

    public ParticleBuilder setScale(float start, float end) {
        this.scale1 = start;
        this.scale2 = end;
        return this;
    }

    public ParticleBuilder setLifetime(int lifetime) {
        this.lifetime = lifetime;
        return this;
    }

    public ParticleBuilder alwaysVisible() {
        this.alwaysVisible = true;
        return this;
    }

    public ParticleBuilder randomOffset(double offset) {
        return randomOffset(offset, offset);
    }

    public ParticleBuilder randomOffset(double xz, double y) {
        this.offsetXZ = xz;
        this.offsetY = y;
        return this;
    }

    public ParticleBuilder randomVelocity(double velocity) {
        return randomVelocity(velocity, velocity);
    }

    public ParticleBuilder randomVelocity(double xz, double y) {
        this.randomVelXZ = xz;
        this.randomVelY = y;
        return this;
    }

    public ParticleBuilder setVelocity(double x, double y, double z) {
        this.vx = x; this.vy = y; this.vz = z;
        return this;
    }

    public ParticleBuilder addVelocity(double x, double y, double z) {
        this.vx += x; this.vy += y; this.vz += z;
        return this;
    }

    public void spawn(Level level, double x, double y, double z) {
        if (!(type instanceof ParticleOptions options)) {
            return;
        }
        level.m_7106_(options, x + spread(offsetXZ), y + spread(offsetY), z + spread(offsetXZ),
                vx + spread(randomVelXZ), vy + spread(randomVelY), vz + spread(randomVelXZ));
    }

    public void repeat(Level level, double x, double y, double z, int times) {
        for (int i = 0; i < times; i++) {
            spawn(level, x, y, z);
        }
    }

    // In the game the server sends these to the clients (speed scales their spread velocity);
    // here each is handed to the level like a client spawn.
    public void spawnServer(ServerLevel level, double x, double y, double z, double speed, int count) {
        repeat(level, x, y, z, Math.max(1, count));
    }

    public void repeatServer(ServerLevel level, double x, double y, double z, double speed, int count, int times) {
        for (int i = 0; i < times; i++) {
            spawnServer(level, x, y, z, speed, count);
        }
    }

    private static double spread(double range) {
        return range == 0 ? 0 : ThreadLocalRandom.current().nextDouble(-range, range);
    }
}
