// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;
    private final Set<AttributeInstance> dirty = new HashSet<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> supplier.m_22250_(this::onAttributeModified, a));
    }

    // A changed attribute that is synced waits to be sent to the clients.
    private void onAttributeModified(AttributeInstance instance) {
        if (instance.m_22099_().m_22086_()) dirty.add(instance);
    }

    // getDirtyAttributes: what the server's entity tracking sends, then clears
    public Set<AttributeInstance> m_22145_() { return dirty; }

    public boolean m_22171_(Attribute attribute) { return attributes.get(attribute) != null || supplier.m_22258_(attribute); }
}
