// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> m_254861_(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>m_6632_(key).map(Registry::m_255303_);
    }

    // The registries of a game: the built-in ones, and the data-driven ones added to it (add/getOrCreate).
    class Simple implements RegistryAccess {
        private final Map<ResourceLocation, Registry<?>> registries = new LinkedHashMap<>();

        public synchronized <T> Registry<T> add(Registry<T> registry) {
            registries.put(registry.m_123023_().m_135782_(), registry);
            return registry;
        }

        public synchronized <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<T>> key) {
            return this.<T>m_6632_(key).orElseGet(() -> add(new MappedRegistry<>(key)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = registries.get(key.m_135782_());
            if (r == null) r = BuiltInRegistries.f_257047_.m_7745_(key.m_135782_());
            return Optional.ofNullable((Registry<E>) r);
        }
    }
}
