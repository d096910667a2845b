// Stand-in for DataFixerUpper's serialization (codecs); not the real library: only what the witcherworld mod uses.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;

// A codec for some of the fields of a map (a record's fields, or one field).
public abstract class MapCodec<A> {
    /**
     * Fields come in as a map keyed by String, where the library's MapCodec reads a MapLike keyed
     * by values of the format.
     */
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    // Adds the fields of the value to the given map and returns it.
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return new MapCodecCodec<>(this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).map(to);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encode(from.apply(input), ops, prefix);
            }
        };
    }

    static <T> DataResult<Map<String, T>> fromMap(DynamicOps<T> ops, T input) {
        return ops.getMapValues(input).flatMap(entries -> {
            Map<String, T> map = new LinkedHashMap<>();
            StringJoiner errors = new StringJoiner("; ");
            entries.forEach(e -> ops.getStringValue(e.getFirst()).error().ifPresentOrElse(
                err -> errors.add(err.message()),
                () -> map.put(ops.getStringValue(e.getFirst()).result().orElseThrow(), e.getSecond())));
            return errors.length() == 0 ? DataResult.success(map) : DataResult.error(errors::toString, map);
        });
    }

    static <T> DataResult<T> toMap(DynamicOps<T> ops, T prefix, Map<String, T> fields) {
        Map<T, T> map = new LinkedHashMap<>();
        fields.forEach((k, v) -> map.put(ops.createString(k), v));
        return ops.mergeToMap(prefix, map);
    }

    public record MapCodecCodec<A>(MapCodec<A> codec) implements Codec<A> {
        @Override
        public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
            return codec.encode(input, ops, new LinkedHashMap<>()).flatMap(m -> toMap(ops, prefix, m));
        }

        @Override
        public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
            return fromMap(ops, input).flatMap(m -> codec.decode(ops, m)).map(a -> Pair.of(a, input));
        }
    }
}
