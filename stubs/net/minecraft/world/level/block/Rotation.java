// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public static final Codec<Rotation> f_221983_ = Codec.STRING.xmap(
            s -> valueOf(s.toUpperCase(Locale.ROOT)), r -> r.name().toLowerCase(Locale.ROOT));

    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        for (int i = 0; i < ordinal(); i++) d = d.m_122427_();
        return d;
    }
}
