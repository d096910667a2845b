// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;

/**
 * Unlike the game, templates built by the Builder are not frozen, so changing one later throws
 * nothing.
 */
public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }

    // A fresh instance with the template's base value, or null when the attribute is not supplied.
    @Nullable
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance template = instances.get(attribute);
        if (template == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.m_22102_(template);
        return instance;
    }

    public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new HashMap<>();

        public Builder() { }

        public Builder(AttributeSupplier copy) { builder.putAll(copy.instances); }

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }

        public Builder m_22268_(Attribute attribute, double value) {
            AttributeInstance instance = new AttributeInstance(attribute, i -> { });
            instance.m_22100_(value);
            builder.put(attribute, instance);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
    }
}
