// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public final class NarrationThunk<T> {
    public static final NarrationThunk<?> f_169153_ = new NarrationThunk<>("");
    private final T contents;

    private NarrationThunk(T contents) {
        this.contents = contents;
    }

    public static NarrationThunk<String> m_169161_(String text) {
        return new NarrationThunk<>(text);
    }

    public static NarrationThunk<Component> m_169160_(Component text) {
        return new NarrationThunk<>(text);
    }
}
