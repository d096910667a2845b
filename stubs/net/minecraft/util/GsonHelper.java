// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonArray m_13933_(JsonObject object, String name) {
        if (object.get(name) instanceof JsonArray array) return array;
        throw new JsonSyntaxException(object.has(name) ? "Expected " + name + " to be a JsonArray, was " + object.get(name) : "Missing " + name + ", expected to find a JsonArray");
    }

    public static String m_13805_(JsonElement element, String name) {
        // The error message shows the element itself, where the game's helper names its type.
        if (element != null && element.isJsonPrimitive()) return element.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + element);
    }
}
