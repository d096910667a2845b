// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private static final Map<Key<?>, Boolean> DEFAULTS = new HashMap<>();
    public static final Key<BooleanValue> f_46133_ = register("keepInventory", false);
    public static final Key<BooleanValue> f_46124_ = register("doPatrolSpawning", true);
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public GameRules() { DEFAULTS.forEach((k, v) -> rules.put(k, new BooleanValue(v))); }

    private static Key<BooleanValue> register(String id, boolean value) {
        Key<BooleanValue> key = new Key<>(id);
        DEFAULTS.put(key, value);
        return key;
    }

    public BooleanValue m_46170_(Key<BooleanValue> key) { return rules.get(key); }
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public static final class Key<T> {
        private final String id;

        Key(String id) { this.id = id; }

        @Override
        public String toString() { return id; }
    }

    public static class BooleanValue {
        private boolean value;

        /**
         * Here a value keeps its default for good; Minecraft's BooleanValue can be changed with
         * set, as the gamerule command does.
         */
        BooleanValue(boolean value) { this.value = value; }

        public boolean m_46223_() { return value; }
    }
}
