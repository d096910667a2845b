// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.Collection;
import java.util.function.Function;
import net.minecraft.ChatFormatting;

public class ComponentUtils {
    /**
     * Literal brackets here; Minecraft builds this from the translation key chat.square_brackets
     * with the text as its argument.
     */
    public static MutableComponent m_130748_(Component text) {
        return Component.m_237113_("[").m_7220_(text).m_130946_("]");
    }

    public static Component m_130743_(Collection<String> names) {
        return m_178440_(names, name -> Component.m_237113_(name).m_130940_(ChatFormatting.GREEN));
    }

    public static <T> MutableComponent m_178440_(Collection<? extends T> elements, Function<T, Component> toComponent) {
        MutableComponent result = Component.m_237119_();
        boolean first = true;
        for (T element : elements) {
            if (!first) result.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.GRAY));
            result.m_7220_(toComponent.apply(element));
            first = false;
        }
        return result;
    }

    public static Component m_130729_(Message message) {
        return message instanceof Component c ? c : Component.m_237113_(message.getString());
    }
}
