// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends Message {
    Style m_7383_();

    ComponentContents m_214077_();

    List<Component> m_7360_();

    // The plain text: the contents, then the siblings.
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().getString());
        for (Component sibling : m_7360_()) sb.append(sibling.getString());
        return sb.toString();
    }

    default MutableComponent m_6881_() {
        return MutableComponent.m_237204_(m_214077_());
    }

    default MutableComponent m_6879_() {
        MutableComponent copy = m_6881_().m_130948_(m_7383_());
        m_7360_().forEach(copy::m_7220_);
        return copy;
    }

    /**
     * Flattens to one string under only this component's own style, so the styles of siblings are
     * lost; Minecraft keeps each part's style in the sequence.
     */
    default FormattedCharSequence m_7532_() {
        return FormattedCharSequence.m_13714_(getString(), m_7383_());
    }

    static MutableComponent m_237113_(String text) {
        return MutableComponent.m_237204_(new LiteralContents(text));
    }

    static MutableComponent literal(String text) {
        return m_237113_(text);
    }

    static MutableComponent m_237115_(String key) {
        return MutableComponent.m_237204_(new TranslatableContents(key));
    }

    static MutableComponent translatable(String key) {
        return m_237115_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.m_237204_(new TranslatableContents(key, args));
    }

    static MutableComponent m_237119_() {
        return MutableComponent.m_237204_(ComponentContents.f_237124_);
    }
}
