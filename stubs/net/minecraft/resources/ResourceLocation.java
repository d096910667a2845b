// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.resources;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.ResourceLocationException;
import net.minecraft.network.chat.Component;

// Fields carry their intermediate names: Gson (de)serialises ResourceLocation reflectively by field name.
public class ResourceLocation implements Comparable<ResourceLocation> {
    public static final Codec<ResourceLocation> f_135803_ = Codec.STRING.comapFlatMap(ResourceLocation::m_135837_, ResourceLocation::toString);
    private static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(Component.m_237115_("argument.id.invalid"));

    protected final String f_135804_;
    protected final String f_135805_;

    public ResourceLocation(String namespace, String path) {
        // A null or empty namespace becomes minecraft in this stub. In the game, a null namespace
        // throws and an empty one is kept as it is; only the single-string constructor defaults to
        // minecraft.
        String ns = namespace == null || namespace.isEmpty() ? "minecraft" : namespace;
        if (!isValid(ns, false)) throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + ns + ":" + path);
        if (!isValid(path, true)) throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + ns + ":" + path);
        this.f_135804_ = ns;
        this.f_135805_ = path;
    }

    public ResourceLocation(String id) {
        this(namespaceOf(id), pathOf(id));
    }

    private static String namespaceOf(String id) {
        int i = id.indexOf(':');
        return i > 0 ? id.substring(0, i) : "minecraft";
    }

    private static String pathOf(String id) {
        int i = id.indexOf(':');
        return i >= 0 ? id.substring(i + 1) : id;
    }

    private static boolean isValid(String s, boolean path) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/')) return false;
        }
        return true;
    }

    public static boolean m_135816_(char c) {
        return c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c == '_' || c == ':' || c == '/' || c == '.' || c == '-';
    }

    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (ResourceLocationException e) {
            return null;
        }
    }

    public static DataResult<ResourceLocation> m_135837_(String id) {
        try {
            return DataResult.success(new ResourceLocation(id));
        } catch (ResourceLocationException e) {
            return DataResult.error(() -> "Not a valid resource location: " + id + " " + e.getMessage());
        }
    }

    public static ResourceLocation m_135818_(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && m_135816_(reader.peek())) reader.skip();
        String id = reader.getString().substring(start, reader.getCursor());
        try {
            return new ResourceLocation(id);
        } catch (ResourceLocationException e) {
            reader.setCursor(start);
            throw ERROR_INVALID.createWithContext(reader);
        }
    }

    public String m_135815_() {
        return f_135805_;
    }

    public String m_135827_() {
        return f_135804_;
    }

    public String getPath() {
        return m_135815_();
    }

    public String getNamespace() {
        return m_135827_();
    }

    @Override
    public String toString() {
        return f_135804_ + ":" + f_135805_;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation r && f_135804_.equals(r.f_135804_) && f_135805_.equals(r.f_135805_);
    }

    @Override
    public int hashCode() {
        return 31 * f_135804_.hashCode() + f_135805_.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = f_135805_.compareTo(o.f_135805_);
        return c != 0 ? c : f_135804_.compareTo(o.f_135804_);
    }
}
