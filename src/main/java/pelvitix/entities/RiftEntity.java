package pelvitix.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The visible rift of a rift raid: a still entity with no state of its own that loops its swirl
 * animation on the client. Whatever opens the raid places it and removes it.
 */
public class RiftEntity extends Entity {
    /**
     * Controller name must match the one RiftEntityAnimator registers.
     */
    private static final AzCommand IDLE_COMMAND = AzCommand.create("base_controller", "idle", AzPlayBehaviors.LOOP);

    public RiftEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            IDLE_COMMAND.sendForEntity(this);
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
