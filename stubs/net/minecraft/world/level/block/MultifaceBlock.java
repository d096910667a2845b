// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.core.Direction;

public abstract class MultifaceBlock extends Block {
    protected MultifaceBlock(Properties properties) { super(properties); }

    public static Set<Direction> m_221569_(byte mask) {
        Set<Direction> set = EnumSet.noneOf(Direction.class);
        for (Direction d : Direction.values()) if ((mask >> d.ordinal() & 1) == 1) set.add(d);
        return set;
    }
}
