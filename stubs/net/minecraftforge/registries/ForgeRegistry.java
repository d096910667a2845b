// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

// A view over the built-in registry of the same key (same storage).
class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    private Registry<V> registry() {
        return BuiltInRegistries.getOrCreate(key);
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public V getValue(ResourceLocation id) {
        return registry().m_7745_(id);
    }

    public ResourceLocation getKey(V value) {
        return registry().m_7981_(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return registry().m_7804_(id);
    }

    public Collection<V> getValues() {
        // A list copied at the call, so entries registered afterwards are not in it.
        return registry().m_123024_().toList();
    }

    public Set<ResourceLocation> getKeys() {
        return registry().m_6566_();
    }

    public Iterator<V> iterator() {
        return registry().iterator();
    }

    public ITagManager<V> tags() {
        return tag -> new ITag<>() {
            // Each method rebuilds the list from the registry's current tag binding, so a tag with
            // no binding reads as empty.
            private List<V> values() {
                return registry().m_203431_(tag).map(HolderSet::m_203614_).orElseGet(Stream::empty).map(Holder::m_203334_).toList();
            }

            public TagKey<V> getKey() {
                return tag;
            }

            public Stream<V> stream() {
                return values().stream();
            }

            public boolean contains(V value) {
                return values().contains(value);
            }

            public boolean isEmpty() {
                return values().isEmpty();
            }

            public Iterator<V> iterator() {
                return values().iterator();
            }
        };
    }
}
