// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    // Any format is read through NbtOps; a value that is not a compound is an error.
    public static final Codec<CompoundTag> f_128325_ = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(CompoundTag input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(NbtOps.f_128958_.convertTo(ops, input));
        }

        @Override
        public <T> DataResult<Pair<CompoundTag, T>> decode(DynamicOps<T> ops, T input) {
            Tag tag = ops.convertTo(NbtOps.f_128958_, input);
            return tag instanceof CompoundTag c ? DataResult.success(Pair.of(c, ops.empty())) : DataResult.error(() -> "Not a compound tag: " + tag);
        }
    };

    private final Map<String, Tag> tags;

    public CompoundTag() {
        // Entries keep insertion order here through the LinkedHashMap; the real CompoundTag holds
        // a HashMap, so its keys are iterated, written and merged in hash order instead.
        this(new LinkedHashMap<>());
    }

    protected CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128456_() { return tags.isEmpty(); }

    public Tag m_128365_(String key, Tag value) {
        if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return tags.put(key, value);
    }

    public void m_128344_(String key, byte value) { tags.put(key, new ByteTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128356_(String key, long value) { tags.put(key, new LongTag(value)); }
    public void m_128350_(String key, float value) { tags.put(key, new FloatTag(value)); }
    public void m_128347_(String key, double value) { tags.put(key, new DoubleTag(value)); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, new ByteTag((byte) (value ? 1 : 0))); }
    public void m_128362_(String key, UUID value) { tags.put(key, NbtUtils.m_129226_(value)); }
    public void m_128385_(String key, int[] value) { tags.put(key, new IntArrayTag(value)); }

    public Tag m_128423_(String key) { return tags.get(key); }

    public byte m_128435_(String key) {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    // Type 99 matches any number.
    public boolean m_128425_(String key, int type) {
        int actual = m_128435_(key);
        return actual == type || type == 99 && actual >= 1 && actual <= 6;
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.m_8103_() : 0;
    }

    public byte m_128445_(String key) { return number(key).byteValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public int[] m_128465_(String key) {
        return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0];
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type) ? l : new ListTag();
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    public UUID m_128342_(String key) {
        return NbtUtils.m_129233_(tags.get(key));
    }

    public void m_128473_(String key) { tags.remove(key); }

    // Copies the other's entries in; compounds present in both are merged recursively.
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((key, value) -> {
            if (value instanceof CompoundTag c && tags.get(key) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(key, value.m_6426_());
        });
        return this;
    }

    // Official names, as events/EntityHandler calls them.
    public boolean contains(String key) { return m_128441_(key); }
    public boolean getBoolean(String key) { return m_128471_(key); }
    public UUID getUUID(String key) { return m_128342_(key); }
    public void putBoolean(String key, boolean value) { m_128379_(key, value); }
    public void putInt(String key, int value) { m_128405_(key, value); }
    public void putString(String key, String value) { m_128359_(key, value); }
    public String getAsString() { return m_7916_(); }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().m_7060_());
            out.writeUTF(e.getKey());
            e.getValue().m_6434_(out);
        }
        out.writeByte(0);
    }

    @Override public byte m_7060_() { return 10; }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
        return new CompoundTag(copy);
    }

    @Override public boolean equals(Object o) { return o == this || o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override
    public String m_7916_() {
        // The real string form sorts the keys before joining them; this stub lists them in
        // insertion order, so equal compounds built in a different order print differently.
        return tags.entrySet().stream()
            .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quote(e.getKey())) + ":" + e.getValue())
            .collect(Collectors.joining(",", "{", "}"));
    }

    @Override public String toString() { return m_7916_(); }
}
