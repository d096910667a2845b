// Stand-in for DataFixerUpper's serialization (codecs); not the real library: only what the witcherworld mod uses.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    // A codec for a plain value: one read and one write function of the format.
    abstract class Primitive<A> implements Codec<A> {
        protected abstract <T> DataResult<A> read(DynamicOps<T> ops, T input);

        protected abstract <T> T write(DynamicOps<T> ops, A value);

        @Override
        public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(write(ops, input));
        }

        @Override
        public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
            return read(ops, input).map(a -> Pair.of(a, ops.empty()));
        }
    }

    Codec<Boolean> BOOL = new Primitive<>() {
        protected <T> DataResult<Boolean> read(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
        protected <T> T write(DynamicOps<T> ops, Boolean value) { return ops.createBoolean(value); }
    };
    Codec<Integer> INT = new Primitive<>() {
        protected <T> DataResult<Integer> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
        protected <T> T write(DynamicOps<T> ops, Integer value) { return ops.createInt(value); }
    };
    Codec<Float> FLOAT = new Primitive<>() {
        protected <T> DataResult<Float> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::floatValue); }
        protected <T> T write(DynamicOps<T> ops, Float value) { return ops.createFloat(value); }
    };
    Codec<Double> DOUBLE = new Primitive<>() {
        protected <T> DataResult<Double> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::doubleValue); }
        protected <T> T write(DynamicOps<T> ops, Double value) { return ops.createDouble(value); }
    };
    Codec<String> STRING = new Primitive<>() {
        protected <T> DataResult<String> read(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
        protected <T> T write(DynamicOps<T> ops, String value) { return ops.createString(value); }
    };

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }

            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of((S) s, p.getSecond())));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                StringJoiner errors = new StringJoiner("; ");
                for (A a : input) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    r.error().ifPresent(e -> errors.add(e.message()));
                    r.resultOrPartial(e -> { }).ifPresent(out::add);
                }
                // The prefix argument is ignored here, so the result is always a new list, while
                // the library's list codec appends the elements to the prefix it is given.
                T list = ops.createList(out.stream());
                return errors.length() == 0 ? DataResult.success(list) : DataResult.error(errors::toString, list);
            }

            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    StringJoiner errors = new StringJoiner("; ");
                    stream.forEach(t -> {
                        DataResult<A> r = element.parse(ops, t);
                        r.error().ifPresent(e -> errors.add(e.message()));
                        // An element that fails is dropped here even when it has a partial value,
                        // which the library would still add to the list.
                        r.result().ifPresent(out::add);
                    });
                    // The library gives back the failed elements as a list for the remainder,
                    // where this stub always gives ops.empty().
                    Pair<List<A>, T> pair = Pair.of(out, ops.empty());
                    return errors.length() == 0 ? DataResult.success(pair) : DataResult.error(errors::toString, pair);
                });
            }
        };
    }

    // A codec for one fixed value: nothing is written, and reading gives the value.
    static <A> Codec<A> unit(java.util.function.Supplier<A> value) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix);
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(value.get(), input));
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<T, T> out = new LinkedHashMap<>();
                StringJoiner errors = new StringJoiner("; ");
                input.forEach((k, v) -> {
                    DataResult<T> key = keyCodec.encodeStart(ops, k);
                    DataResult<T> value = valueCodec.encodeStart(ops, v);
                    key.error().ifPresent(e -> errors.add(e.message()));
                    value.error().ifPresent(e -> errors.add(e.message()));
                    if (key.result().isPresent() && value.result().isPresent()) out.put(key.result().get(), value.result().get());
                });
                return ops.mergeToMap(prefix, out).flatMap(m -> errors.length() == 0 ? DataResult.success(m) : DataResult.error(errors::toString, m));
            }

            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    StringJoiner errors = new StringJoiner("; ");
                    entries.forEach(e -> {
                        DataResult<K> key = keyCodec.parse(ops, e.getFirst());
                        DataResult<V> value = valueCodec.parse(ops, e.getSecond());
                        key.error().ifPresent(err -> errors.add(err.message()));
                        value.error().ifPresent(err -> errors.add(err.message()));
                        if (key.result().isPresent() && value.result().isPresent()) out.put(key.result().get(), value.result().get());
                    });
                    Pair<Map<K, V>, T> pair = Pair.of(out, input);
                    return errors.length() == 0 ? DataResult.success(pair) : DataResult.error(errors::toString, pair);
                });
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input.keySet());
                return self.parse(ops, value);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encodeStart(ops, input).map(t -> { prefix.put(name, t); return prefix; });
            }
        };
    }

    // Absent, or present but unreadable, gives Optional.empty(); empty is not written.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return DataResult.success(value == null ? Optional.empty() : self.parse(ops, value).result());
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                if (input.isEmpty()) return DataResult.success(prefix);
                return self.encodeStart(ops, input.get()).map(t -> { prefix.put(name, t); return prefix; });
            }
        };
    }

    // The default value is not written.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a == null || a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }

    // Polymorphic values: the map holds the type under typeKey, with the fields of a record codec
    // beside it, or the value of any other codec under "value".
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        Codec<A> keyCodec = this;
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
                A key = type.apply(input);
                Codec<E> valueCodec = (Codec<E>) codec.apply(key);
                return keyCodec.encodeStart(ops, key).flatMap(k -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    fields.put(typeKey, k);
                    DataResult<Map<String, T>> result = valueCodec instanceof MapCodec.MapCodecCodec<E> record
                        ? record.codec().encode(input, ops, fields)
                        : valueCodec.encodeStart(ops, input).map(v -> { fields.put("value", v); return fields; });
                    return result.flatMap(m -> MapCodec.toMap(ops, prefix, m));
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
                return MapCodec.fromMap(ops, input).flatMap(fields -> {
                    T k = fields.get(typeKey);
                    if (k == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input);
                    return keyCodec.parse(ops, k).flatMap(key -> {
                        Codec<E> valueCodec = (Codec<E>) codec.apply(key);
                        if (valueCodec == null) return DataResult.error(() -> "No codec for type " + key);
                        if (valueCodec instanceof MapCodec.MapCodecCodec<E> record) return record.codec().decode(ops, fields);
                        T value = fields.get("value");
                        return value == null ? DataResult.error(() -> "Input does not have a \"value\" entry: " + input) : valueCodec.parse(ops, value);
                    }).map(e -> Pair.of(e, input));
                });
            }
        };
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }
}
