// Stand-in for the SmartBrainLib library; not the real library: only what the witcherworld mod uses.
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

import net.minecraft.world.entity.PathfinderMob;

/** Picks a random walk target in the air around the mob (a flying navigation goes there in all directions). */
public class SetRandomFlyingTarget<E extends PathfinderMob> extends SetRandomWalkTarget<E> {
}
