// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// The binary NBT format: a named root compound, gzip-compressed for the *Compressed methods.
public class NbtIo {
    public static CompoundTag m_128939_(InputStream in) throws IOException {
        // The real method closes the decompressing stream, and with it the given one; this stub
        // leaves both open.
        return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        m_128941_(tag, data);
        data.close();
    }

    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) read(type, in, 0);
    }

    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.m_6434_(out);
    }

    private static Tag read(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        switch (type) {
            case 0: return EndTag.INSTANCE;
            case 1: return new ByteTag(in.readByte());
            case 2: return new ShortTag(in.readShort());
            case 3: return new IntTag(in.readInt());
            case 4: return new LongTag(in.readLong());
            case 5: return new FloatTag(in.readFloat());
            case 6: return new DoubleTag(in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                // The real reader throws on element type 0 with a nonzero size; this stub reads
                // end tags.
                byte elementType = in.readByte();
                int size = in.readInt();
                List<Tag> tags = new ArrayList<>();
                for (int i = 0; i < size; i++) tags.add(read(elementType, in, depth + 1));
                return new ListTag(tags, size == 0 ? 0 : elementType);
            }
            case 10: {
                Map<String, Tag> tags = new LinkedHashMap<>();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    tags.put(key, read(t, in, depth + 1));
                }
                return new CompoundTag(tags);
            }
            case 11: {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) data[i] = in.readInt();
                return new IntArrayTag(data);
            }
            // Real NBT also reads byte and long arrays, types 7 and 12; this stub rejects them.
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
