// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

// Entries in registration order (the numeric id is the position); tags bound by bindTag.
public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * No freeze check here: vanilla throws once a registry is frozen, while this stub accepts
     * registrations at any time.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        ResourceLocation id = entryKey.m_135782_();
        if (byLocation.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.m_135782_());
        Holder.Reference<T> ref = new Holder.Reference<>(entryKey, value);
        byLocation.put(id, ref);
        byValue.put(value, ref);
        byId.add(ref);
        return ref;
    }

    // Sets a tag's contents (replacing what it had), as tag loading does.
    public synchronized void bindTag(TagKey<T> tag, Collection<T> values) {
        HolderSet.Named<T> set = tags.computeIfAbsent(tag, HolderSet.Named::new);
        set.contents().forEach(h -> ((Holder.Reference<T>) h).tags.remove(tag));
        List<Holder<T>> holders = new ArrayList<>();
        for (T v : values) {
            Holder.Reference<T> ref = byValue.get(v);
            if (ref == null) throw new IllegalArgumentException("Tag " + tag.location() + " names an unregistered value " + v);
            ref.tags.add(tag);
            holders.add(ref);
        }
        set.bind(holders);
    }

    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    public ResourceLocation m_7981_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.m_205785_().m_135782_();
    }

    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byLocation.get(id);
        return ref == null ? null : ref.m_203334_();
    }

    public boolean m_7804_(ResourceLocation id) {
        return byLocation.containsKey(id);
    }

    public Set<ResourceLocation> m_6566_() {
        // Returns a mutable copy, while vanilla returns an unmodifiable view of its keys, so a
        // caller that changes the set gets no error here.
        return new LinkedHashSet<>(byLocation.keySet());
    }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byLocation.get(entryKey.m_135782_()));
    }

    public Holder<T> m_263177_(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.m_205709_(value);
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    // A tag named before tags are bound gets its (empty) set now; bindTag fills that same set.
    public synchronized HolderSet.Named<T> m_254956_(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    public HolderLookup.RegistryLookup<T> m_255303_() {
        return this;
    }

    public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> entryKey) {
        return m_203636_(entryKey);
    }

    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.stream().map(Holder.Reference::m_203334_).toList().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.m_135782_() + " (" + byId.size() + ")]";
    }
}
