package pelvitix.mixin;

import pelvitix.raid.rift.IRiftRaid;
import pelvitix.raid.rift.RiftRaid;
import pelvitix.raid.rift.RiftRaids;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every server level its rift raids, kept in the level's data storage as vanilla keeps its
 * raids, and ticks them with the level.
 */
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements IRiftRaid {

    @Unique
    private RiftRaids riftRaids;

    /**
     * Loads the saved raids of this level, or starts an empty store, under the file id of its
     * dimension type.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void initRiftRaids(CallbackInfo ci) {
        ServerLevel level = (ServerLevel) (Object) this;
        this.riftRaids = level.m_8895_().m_164861_((tag) -> RiftRaids.load(level, tag), () -> new RiftRaids(level), RiftRaids.getFileId(level.m_204156_()));
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tickRiftRaids(CallbackInfo ci) {
        this.riftRaids.tick();
    }

    @Override
    public RiftRaids getRiftRaids() {
        return this.riftRaids;
    }

    /**
     * The nearest active raid within 96 blocks (9216 is the squared distance), as vanilla's
     * getRaidAt.
     */
    @Override
    public RiftRaid getRiftRaidAt(BlockPos blockPos) {
        return this.riftRaids.getNearbyRaid(blockPos, 9216);
    }
}
