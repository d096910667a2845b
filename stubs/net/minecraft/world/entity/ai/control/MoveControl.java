// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

// Steering is the engine's work; the control only belongs to its mob.
public class MoveControl {
    protected final Mob f_24974_;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }
}
