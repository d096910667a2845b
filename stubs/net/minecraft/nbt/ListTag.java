// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// A list of tags of one type (the type of the first tag added).
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {
    }

    ListTag(List<Tag> tags, byte type) {
        this.list.addAll(tags);
        this.type = type;
    }

    private void check(Tag tag) {
        if (tag.m_7060_() == 0) throw new UnsupportedOperationException("Can't add an end tag to a list");
        if (type == 0) type = tag.m_7060_();
        else if (type != tag.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
    }

    @Override public Tag get(int index) { return list.get(index); }
    @Override public int size() { return list.size(); }

    @Override
    public Tag set(int index, Tag tag) {
        check(tag);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        check(tag);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag removed = list.remove(index);
        if (list.isEmpty()) type = 0;
        return removed;
    }

    public byte m_7264_() { return type; }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public double m_128772_(int index) {
        return index >= 0 && index < size() && get(index) instanceof DoubleTag d ? d.value() : 0.0;
    }

    public String m_128778_(int index) {
        if (index < 0 || index >= size()) return "";
        Tag tag = get(index);
        return tag instanceof StringTag s ? s.value() : tag.m_7916_();
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : type);
        out.writeInt(list.size());
        for (Tag tag : list) tag.m_6434_(out);
    }

    @Override public byte m_7060_() { return 9; }

    @Override
    public ListTag m_6426_() {
        return new ListTag(list.stream().map(Tag::m_6426_).toList(), type);
    }

    @Override
    public String m_7916_() {
        return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }

    @Override public String toString() { return m_7916_(); }
}
