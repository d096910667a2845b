// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Looks its value up in the registry by id (present once registered there).
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<T> key;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private T value;

    @SuppressWarnings("unchecked")
    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
        this.key = ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) registryKey, name);
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey) {
        return new RegistryObject<>(name, registryKey);
    }

    @SuppressWarnings("unchecked")
    private T lookup() {
        // The first non-null result is kept for good, so a later change to that entry in the
        // registry is not seen, unlike Forge, which updates its references when registries change.
        if (value == null) {
            Registry<?> registry = BuiltInRegistries.f_257047_.m_7745_(registryKey.m_135782_());
            if (registry != null) value = (T) registry.m_7745_(name);
        }
        return value;
    }

    @Override
    public T get() {
        T v = lookup();
        if (v == null) throw new NullPointerException("Registry Object not present: " + name);
        return v;
    }

    public boolean isPresent() {
        return lookup() != null;
    }

    public ResourceLocation getId() {
        return name;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
