// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

// Keeps memories, each until it expires (or for good). The behaviours are run by the brain the provider makes.
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Memory> memories = new HashMap<>();

    private static final class Memory {
        final Object value;
        long ttl;

        Memory(Object value, long ttl) {
            this.value = value;
            this.ttl = ttl;
        }
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21874_(MemoryModuleType<U> type) {
        Memory memory = memories.get(type);
        return memory == null ? Optional.empty() : Optional.of((U) memory.value);
    }

    public <U> void m_21882_(MemoryModuleType<U> type, U value, long ttl) { memories.put(type, new Memory(value, ttl)); }

    public <U> void setMemory(MemoryModuleType<U> type, U value) { m_21882_(type, value, Long.MAX_VALUE); }

    public boolean checkMemory(MemoryModuleType<?> type, MemoryStatus status) {
        return switch (status) {
            case VALUE_PRESENT -> memories.containsKey(type);
            case VALUE_ABSENT -> !memories.containsKey(type);
            case REGISTERED -> true;
        };
    }

    public <U> void m_21936_(MemoryModuleType<U> type) { memories.remove(type); }

    // One brain tick: memories with an expiry count down and are forgotten at zero.
    public void m_21865_(ServerLevel level, E entity) {
        for (Iterator<Memory> it = memories.values().iterator(); it.hasNext(); ) {
            Memory memory = it.next();
            if (--memory.ttl <= 0) it.remove();
        }
    }

    public static class Provider<E extends LivingEntity> {
        public Brain<E> m_22073_() { return new Brain<>(); }
    }
}
