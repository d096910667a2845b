// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

// Every combination of property values, each made once; states find their neighbours here.
public class StateDefinition<O, S> {
    /**
     * Properties come in the builder's hash order, not sorted by name as in Minecraft, so the
     * order of states from m_61056_ may differ.
     */
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateDefinition(O owner, Map<String, Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) states.put(Map.copyOf(c), factory.apply(owner, Map.copyOf(c)));
    }

    public S m_61090_() { return states.values().iterator().next(); }
    public Collection<S> m_61056_() { return states.values(); }
    public Property<?> m_61081_(String name) { return properties.get(name); }

    S find(Map<Property<?>, Comparable<?>> values) { return states.get(Map.copyOf(values)); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new HashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            // A second property with a name already added silently replaces the first; Minecraft
            // throws IllegalArgumentException and also checks names and value counts.
            for (Property<?> p : props) properties.put(p.m_61708_(), p);
            return this;
        }

        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, new LinkedHashMap<>(properties), factory);
        }
    }
}
