// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.phys.Vec3;

// Where a mob is to walk and how fast (a factor on its speed).
public record WalkTarget(Vec3 target, float speedModifier) {
}
