// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// Reads SNBT, the text form the tags write: {key:value,...}, [values], [I;ints], quoted or bare
// strings, and numbers with their b, s, L, f or d suffix (a bare number is an int, or a double
// when it has a point or an exponent).
public class TagParser {
    /**
     * Every failure here raises this one message, where Minecraft's parser has separate errors for
     * trailing data, a missing key or value, and a mixed list or array.
     */
    private static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(new LiteralMessage("Invalid SNBT"));
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final StringReader reader;

    private TagParser(StringReader reader) {
        this.reader = reader;
    }

    // parseTag: the whole text must be one compound
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(new StringReader(text));
        CompoundTag tag = parser.readCompound();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) throw ERROR_INVALID.createWithContext(parser.reader);
        return tag;
    }

    private Tag readValue() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw ERROR_INVALID.createWithContext(reader);
        char next = reader.peek();
        if (next == '{') return readCompound();
        if (next == '[') return readList();
        if (StringReader.isQuotedStringStart(next)) return StringTag.m_129297_(reader.readString());
        String text = reader.readUnquotedString();
        if (text.isEmpty()) throw ERROR_INVALID.createWithContext(reader);
        return typed(text);
    }

    private static Tag typed(String text) {
        try {
            char suffix = Character.toLowerCase(text.charAt(text.length() - 1));
            String number = text.substring(0, text.length() - 1);
            if (INT.matcher(number).matches()) {
                switch (suffix) {
                    case 'b': return new ByteTag(Byte.parseByte(number));
                    case 's': return new ShortTag(Short.parseShort(number));
                    case 'l': return new LongTag(Long.parseLong(number));
                }
            }
            if (DOUBLE.matcher(number).matches()) {
                if (suffix == 'f') return new FloatTag(Float.parseFloat(number));
                if (suffix == 'd') return new DoubleTag(Double.parseDouble(number));
            }
            if (INT.matcher(text).matches()) return new IntTag(Integer.parseInt(text));
            if (DOUBLE.matcher(text).matches()) return new DoubleTag(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            // out of the type's range: kept as text
        }
        if (text.equalsIgnoreCase("true")) return new ByteTag((byte) 1);
        if (text.equalsIgnoreCase("false")) return new ByteTag((byte) 0);
        return StringTag.m_129297_(text);
    }

    private CompoundTag readCompound() throws CommandSyntaxException {
        reader.skipWhitespace();
        reader.expect('{');
        CompoundTag tag = new CompoundTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != '}') {
            String key = reader.readString();
            if (key.isEmpty()) throw ERROR_INVALID.createWithContext(reader);
            reader.skipWhitespace();
            reader.expect(':');
            tag.m_128365_(key, readValue());
            if (!separated('}')) break;
        }
        reader.skipWhitespace();
        reader.expect('}');
        return tag;
    }

    private Tag readList() throws CommandSyntaxException {
        reader.expect('[');
        // Only int arrays are read; a byte or long array such as [B;1b] fails at the semicolon
        // here, while Minecraft reads [B;...] and [L;...] too.
        if (reader.canRead(2) && reader.peek() == 'I' && reader.getString().charAt(reader.getCursor() + 1) == ';') {
            reader.skip();
            reader.skip();
            List<Integer> values = new ArrayList<>();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                if (!(readValue() instanceof IntTag value)) throw ERROR_INVALID.createWithContext(reader);
                values.add(value.value());
                if (!separated(']')) break;
            }
            reader.skipWhitespace();
            reader.expect(']');
            return new IntArrayTag(values.stream().mapToInt(Integer::intValue).toArray());
        }
        ListTag list = new ListTag();
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != ']') {
            Tag value = readValue();
            try {
                list.add(value);
            } catch (UnsupportedOperationException e) {
                // Minecraft reports this case as a mixed list naming both tag types, not as plain
                // invalid SNBT.
                throw ERROR_INVALID.createWithContext(reader);
            }
            if (!separated(']')) break;
        }
        reader.skipWhitespace();
        reader.expect(']');
        return list;
    }

    // True after a comma, so another entry follows; false at the closing bracket.
    private boolean separated(char end) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            reader.skipWhitespace();
            return true;
        }
        if (!reader.canRead() || reader.peek() != end) throw ERROR_INVALID.createWithContext(reader);
        return false;
    }
}
