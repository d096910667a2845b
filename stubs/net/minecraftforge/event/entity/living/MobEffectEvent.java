// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobEffectEvent extends LivingEvent {
    @Nullable protected final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity living, @Nullable MobEffectInstance effectInstance) {
        super(living);
        this.effectInstance = effectInstance;
    }

    @Nullable
    public MobEffectInstance getEffectInstance() { return effectInstance; }

    // Posted before an effect is removed (not when it runs out); cancelling keeps it.
    @Cancelable
    public static class Remove extends MobEffectEvent {
        private final MobEffect effect;

        public Remove(LivingEntity living, MobEffect effect) {
            super(living, living.m_21124_(effect));
            this.effect = effect;
        }

        public Remove(LivingEntity living, MobEffectInstance instance) {
            super(living, instance);
            this.effect = instance.m_19544_();
        }

        public MobEffect getEffect() { return effect; }
    }

    // Posted when an effect is added or an existing one is updated.
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity living, @Nullable MobEffectInstance oldInstance, MobEffectInstance newInstance, @Nullable Entity source) {
            super(living, newInstance);
        }
    }

    // Posted when an effect runs out.
    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity living, MobEffectInstance instance) { super(living, instance); }
    }
}
