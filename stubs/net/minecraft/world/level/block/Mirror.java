// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;
import java.util.Locale;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public static final Codec<Mirror> f_221524_ = Codec.STRING.xmap(
            s -> valueOf(s.toUpperCase(Locale.ROOT)), m -> m.name().toLowerCase(Locale.ROOT));
}
