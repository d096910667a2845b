// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    // attributeModifiers: the mod's accessor mixin targets it (its refmap maps the name)
    private final Map<Attribute, AttributeModifier> f_19446_ = new HashMap<>();
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    // The vanilla effects with a per-tick action (see MobEffects); others do nothing here.
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            // Wither hurts with the magic source here. The game uses its own wither damage type,
            // so death messages and type checks differ.
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        }
    }

    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        m_6742_(target, amplifier);
    }

    public boolean m_6584_(int duration, int amplifier) {
        int interval = this == MobEffects.f_19605_ ? 50 : this == MobEffects.f_19614_ ? 25 : this == MobEffects.f_19615_ ? 40 : -1;
        if (interval < 0) return false;
        interval >>= amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    public boolean m_8093_() { return false; }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        f_19446_.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : f_19446_.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(e.getKey());
            if (instance != null) instance.m_22130_(e.getValue());
        }
    }

    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : f_19446_.entrySet()) {
            AttributeInstance instance = attributes.m_22146_(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.m_22130_(m);
            instance.m_22118_(new AttributeModifier(m.m_22209_(), m.m_22214_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
        }
    }

    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.m_22218_() * (amplifier + 1); }
}
