// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

// An id <-> value map (see MappedRegistry, the one implementation).
public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    ResourceLocation m_7981_(T value);

    T m_7745_(ResourceLocation id);

    boolean m_7804_(ResourceLocation id);

    Set<ResourceLocation> m_6566_();

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    Holder<T> m_263177_(T value);

    Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag);

    HolderLookup.RegistryLookup<T> m_255303_();

    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + m_123023_() + ": " + key));
    }

    default Stream<T> m_123024_() {
        return StreamSupport.stream(spliterator(), false);
    }

    default Codec<T> m_194605_() {
        return ResourceLocation.f_135803_.flatXmap(
                id -> Optional.ofNullable(m_7745_(id)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + m_123023_() + ": " + id)),
                v -> Optional.ofNullable(m_7981_(v)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + m_123023_() + ": " + v)));
    }

    default ResourceLocation getKey(T value) {
        return m_7981_(value);
    }

    // Registers under the id ("minecraft" namespace when it has none) and returns the value.
    static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(registry, new ResourceLocation(id), value);
    }

    /**
     * The cast is to MappedRegistry, so any other Registry throws ClassCastException; vanilla
     * casts to WritableRegistry and registers with a stable lifecycle.
     */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        ((MappedRegistry<V>) registry).register(ResourceKey.m_135785_(registry.m_123023_(), id), value);
        return value;
    }
}
