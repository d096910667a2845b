/*
 * Lets a level expose its RiftRaids store and find a raid by block position.
 */
package pelvitix.raid.rift;

import net.minecraft.core.BlockPos;

public interface IRiftRaid {
    RiftRaids getRiftRaids();
    RiftRaid getRiftRaidAt(BlockPos blockPos);

}
