// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps f_128958_ = new NbtOps();

    protected NbtOps() {
    }

    @Override public Tag empty() { return EndTag.INSTANCE; }
    @Override public Tag createByte(byte value) { return new ByteTag(value); }
    @Override public Tag createShort(short value) { return new ShortTag(value); }
    @Override public Tag createInt(int value) { return new IntTag(value); }
    @Override public Tag createLong(long value) { return new LongTag(value); }
    @Override public Tag createFloat(float value) { return new FloatTag(value); }
    @Override public Tag createDouble(double value) { return new DoubleTag(value); }
    @Override public Tag createString(String value) { return new StringTag(value); }

    // Boxed numbers keep their type; any other number (such as one parsed from JSON) becomes an int,
    // long or double by its value.
    @Override
    public Tag createNumeric(Number value) {
        if (value instanceof Byte b) return createByte(b);
        if (value instanceof Short s) return createShort(s);
        if (value instanceof Integer i) return createInt(i);
        if (value instanceof Long l) return createLong(l);
        if (value instanceof Float f) return createFloat(f);
        // The real NbtOps makes a DoubleTag from every number passed here, so JSON numbers
        // converted through it come out as doubles, unlike this stub.
        double d = value.doubleValue();
        if (!(value instanceof Double) && d == Math.rint(d) && !Double.isInfinite(d)) {
            return d == (int) d ? createInt((int) d) : createLong(value.longValue());
        }
        return createDouble(d);
    }

    @Override
    public Tag createList(Stream<Tag> input) {
        // The real NbtOps turns a stream whose first element is a byte, int or long tag into a
        // byte, int or long array tag and skips end tags; this stub always builds a ListTag, and
        // an end tag in the stream throws.
        ListTag list = new ListTag();
        input.forEach(list::add);
        return list;
    }

    @Override
    public Tag createMap(Map<Tag, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach((k, v) -> tag.m_128365_(k.m_7916_(), v));
        return tag;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.m_8103_()) : DataResult.error(() -> "Not a number");
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string");
    }

    @Override
    public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof ListTag list) return DataResult.success(list.stream());
        if (input instanceof IntArrayTag array) return DataResult.success(Arrays.stream(array.m_128648_()).mapToObj(IntTag::new));
        return DataResult.error(() -> "Not a list");
    }

    @Override
    public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag tag)) return DataResult.error(() -> "Not a map: " + input);
        return DataResult.success(tag.m_128431_().stream().map(k -> Pair.of(createString(k), tag.m_128423_(k))));
    }

    @Override
    public DataResult<Tag> mergeToMap(Tag map, Map<Tag, Tag> values) {
        if (!(map instanceof CompoundTag) && !(map instanceof EndTag)) return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
        CompoundTag result = map instanceof CompoundTag c ? c.m_6426_() : new CompoundTag();
        values.forEach((k, v) -> result.m_128365_(k.m_7916_(), v));
        return DataResult.success(result);
    }

    @Override
    public <U> U convertTo(DynamicOps<U> out, Tag input) {
        if (input instanceof ByteTag t) return out.createByte(t.value());
        if (input instanceof ShortTag t) return out.createShort(t.value());
        if (input instanceof IntTag t) return out.createInt(t.value());
        if (input instanceof LongTag t) return out.createLong(t.value());
        if (input instanceof FloatTag t) return out.createFloat(t.value());
        if (input instanceof DoubleTag t) return out.createDouble(t.value());
        if (input instanceof StringTag t) return out.createString(t.value());
        if (input instanceof ListTag || input instanceof IntArrayTag) {
            return out.createList(getStream(input).result().orElseThrow().map(t -> convertTo(out, t)));
        }
        if (input instanceof CompoundTag tag) {
            Map<U, U> map = new LinkedHashMap<>();
            tag.m_128431_().forEach(k -> map.put(out.createString(k), convertTo(out, tag.m_128423_(k))));
            return out.createMap(map);
        }
        return out.empty();
    }
}
