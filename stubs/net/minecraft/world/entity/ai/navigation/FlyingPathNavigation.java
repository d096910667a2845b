// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors;
    private boolean canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    public void m_26440_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }
    public void m_26443_(boolean canPassDoors) { this.canPassDoors = canPassDoors; }

    @Override
    protected boolean canFly() { return true; }
}
