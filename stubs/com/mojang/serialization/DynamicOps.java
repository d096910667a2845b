// Stand-in for DataFixerUpper's serialization (codecs); not the real library: only what the witcherworld mod uses.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

// A data format (JSON, NBT) that codecs read and write.
public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    default T createByte(byte value) { return createNumeric(value); }
    default T createShort(short value) { return createNumeric(value); }
    default T createInt(int value) { return createNumeric(value); }
    default T createLong(long value) { return createNumeric(value); }
    default T createFloat(float value) { return createNumeric(value); }
    default T createDouble(double value) { return createNumeric(value); }
    default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }

    T createString(String value);

    T createList(Stream<T> input);

    // Keys must be string values of this format.
    T createMap(Map<T, T> map);

    DataResult<Number> getNumberValue(T input);

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(number -> number.byteValue() != 0);
    }

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    // A map holding the entries of the given map (or of nothing, for empty()) plus the given ones.
    DataResult<T> mergeToMap(T map, Map<T, T> values);

    <U> U convertTo(DynamicOps<U> outOps, T input);
}
