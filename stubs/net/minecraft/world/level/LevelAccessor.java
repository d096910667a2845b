// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public interface LevelAccessor extends LevelReader {
    RandomSource m_213780_();

    boolean m_7967_(Entity entity);
}
