// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Unlike the game, the value is not cached but recomputed by m_22135_ on each call, and m_22100_
 * reports a change even when the base stays the same.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() { return attribute; }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
        onDirty.accept(this);
    }

    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

    private void addModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }

    public void m_22125_(AttributeModifier modifier) { addModifier(modifier); }

    public void m_22118_(AttributeModifier modifier) {
        addModifier(modifier);
        permanent.add(modifier.m_22209_());
    }

    public void m_22120_(UUID id) {
        permanent.remove(id);
        if (modifiers.remove(id) != null) onDirty.accept(this);
    }

    public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }

    // Base plus ADDITION, times (1 + each MULTIPLY_BASE), times each (1 + MULTIPLY_TOTAL), clamped.
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }

    // replaceFrom: the base value and the modifiers of the other (a template, or the server's copy for the client's)
    public void m_22102_(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
        permanent.clear();
        permanent.addAll(other.permanent);
        onDirty.accept(this);
    }
}
