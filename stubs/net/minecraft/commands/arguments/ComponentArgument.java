// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;

// A text component in JSON: a string ("..."), an array, or an object with text or translate
// (+ with), extra, color and the style flags. A bare word is read as plain text.
public class ComponentArgument implements ArgumentType<Component> {
    private static final DynamicCommandExceptionType ERROR_INVALID_JSON = new DynamicCommandExceptionType(message -> Component.m_237110_("argument.component.invalid", message));

    public static ComponentArgument m_87114_() {
        return new ComponentArgument();
    }

    public static Component m_87117_(CommandContext<?> context, String name) {
        return context.getArgument(name, Component.class);
    }

    @Override
    public Component parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        try {
            if (!reader.canRead() || "\"{[".indexOf(reader.peek()) < 0) return Component.m_237113_(reader.readUnquotedString());
            int end = endOfJson(reader.getString(), start);
            reader.setCursor(end);
            return fromJson(JsonParser.parseString(reader.getString().substring(start, end)));
        } catch (RuntimeException e) {
            reader.setCursor(start);
            throw ERROR_INVALID_JSON.createWithContext(reader, e.getMessage());
        }
    }

    // The index just past the JSON value starting at start (brackets balanced outside strings).
    private static int endOfJson(String text, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
            if (!inString && depth == 0) return i + 1;
        }
        throw new JsonParseException("Unterminated JSON text");
    }

    private static MutableComponent fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return Component.m_237113_(json.getAsString());
        if (json instanceof JsonArray array) {
            if (array.isEmpty()) throw new JsonParseException("Unexpected empty array of components");
            MutableComponent result = fromJson(array.get(0));
            for (int i = 1; i < array.size(); i++) result.m_7220_(fromJson(array.get(i)));
            return result;
        }
        if (!(json instanceof JsonObject object)) throw new JsonParseException("Don't know how to turn " + json + " into a Component");
        MutableComponent result;
        // Only text and translate objects are built here, and any other object throws. Vanilla
        // also builds score, selector, keybind and nbt components. This stub ignores clickEvent,
        // hoverEvent, insertion and font.
        if (object.has("text")) {
            result = Component.m_237113_(object.get("text").getAsString());
        } else if (object.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (object.get("with") instanceof JsonArray with) with.forEach(arg -> args.add(fromJson(arg)));
            result = Component.m_237110_(object.get("translate").getAsString(), args.toArray());
        } else {
            throw new JsonParseException("Don't know how to turn " + json + " into a Component");
        }
        if (object.get("extra") instanceof JsonArray extra) extra.forEach(e -> result.m_7220_(fromJson(e)));
        if (object.has("color")) {
            String color = object.get("color").getAsString();
            ChatFormatting named = ChatFormatting.m_126657_(color);
            if (named != null && named.m_126664_()) result.m_130940_(named);
            else if (color.startsWith("#")) result.m_130938_(s -> s.m_131148_(TextColor.m_131266_(Integer.parseInt(color.substring(1), 16))));
            else throw new JsonParseException("Invalid color name: " + color);
        }
        String[] flags = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
        ChatFormatting[] formats = {ChatFormatting.BOLD, ChatFormatting.ITALIC, ChatFormatting.UNDERLINE, ChatFormatting.STRIKETHROUGH, ChatFormatting.OBFUSCATED};
        // A flag set to false adds nothing here. Vanilla stores an explicit false, which overrides
        // the parent's style.
        for (int i = 0; i < flags.length; i++) if (object.has(flags[i]) && object.get(flags[i]).getAsBoolean()) result.m_130940_(formats[i]);
        return result;
    }
}
