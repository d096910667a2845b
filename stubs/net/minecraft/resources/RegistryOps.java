// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.resources;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;

// A format (delegated to) that also carries the registries, so codecs can look entries up while decoding.
public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final HolderLookup.Provider lookupProvider;

    private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        this.delegate = delegate;
        this.lookupProvider = lookupProvider;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        return new RegistryOps<>(delegate, lookupProvider);
    }

    // getter: the lookup of a registry, for codecs that resolve ids or tags while decoding.
    public <E> Optional<HolderGetter<E>> m_255103_(ResourceKey<? extends Registry<? extends E>> key) {
        return lookupProvider.<E>m_254861_(key).map(lookup -> lookup);
    }

    // A record field that reads nothing and gives the registry's getter from the ops decoding it.
    public static <E, O> RecordCodecBuilder<O, HolderGetter<E>> m_255175_(ResourceKey<? extends Registry<? extends E>> key) {
        return RecordCodecBuilder.of(o -> null, new MapCodec<>() {
            public <T1> DataResult<HolderGetter<E>> decode(DynamicOps<T1> ops, Map<String, T1> input) {
                if (!(ops instanceof RegistryOps<T1> r)) return DataResult.error(() -> "Not a registry ops");
                return r.lookupProvider.<E>m_254861_(key).<DataResult<HolderGetter<E>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry: " + key));
            }

            public <T1> DataResult<Map<String, T1>> encode(HolderGetter<E> input, DynamicOps<T1> ops, Map<String, T1> prefix) {
                return DataResult.success(prefix);
            }
        });
    }

    /**
     * Only the methods below are passed to the delegate. The rest, such as createBoolean or
     * getMap, take the DynamicOps defaults, so a boolean becomes a byte even where the delegate
     * has booleans. The game's RegistryOps passes those to the delegate too.
     */
    public T empty() {
        return delegate.empty();
    }

    public T createNumeric(Number value) {
        return delegate.createNumeric(value);
    }

    public T createString(String value) {
        return delegate.createString(value);
    }

    public T createList(Stream<T> input) {
        return delegate.createList(input);
    }

    public T createMap(Map<T, T> map) {
        return delegate.createMap(map);
    }

    public DataResult<Number> getNumberValue(T input) {
        return delegate.getNumberValue(input);
    }

    public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    public DataResult<Stream<T>> getStream(T input) {
        return delegate.getStream(input);
    }

    public DataResult<Stream<Pair<T, T>>> getMapValues(T input) {
        return delegate.getMapValues(input);
    }

    public DataResult<T> mergeToMap(T map, Map<T, T> values) {
        return delegate.mergeToMap(map, values);
    }

    public <U> U convertTo(DynamicOps<U> outOps, T input) {
        return delegate.convertTo(outOps, input);
    }
}
