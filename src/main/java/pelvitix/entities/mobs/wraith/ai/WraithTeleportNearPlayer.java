/*
 * A SmartBrainLib behaviour that moves the entity onto a free block next to the entity held in the
 * f_26372_ memory and then turns it toward that entity. It can start only while that memory is set
 * and no special-attack cooldown is present. start performs the teleport, and doDelayedAction,
 * which the base class runs after the delay, sets the cooldown that blocks the next start until it
 * expires.
 */
package pelvitix.entities.mobs.wraith.ai;

import com.mojang.datafixers.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

public class WraithTeleportNearPlayer<E extends LivingEntity> extends DelayedBehaviour<E> {
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(
            Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT),
            Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), MemoryStatus.VALUE_ABSENT)
    );

    public WraithTeleportNearPlayer(int delayTicks) {
        super(delayTicks);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void doDelayedAction(E entity) {
        // The cooldown length is 100 plus the result of m_216339_(40, 80); a roll of 60, for
        // example, gives 160 ticks.
        BrainUtils.setForgettableMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 100 + entity.m_217043_().m_216339_(40, 80));
        super.doDelayedAction(entity);
    }

    @Override
    protected void start(E entity) {
        super.start(entity);

        LivingEntity target = BrainUtils.getMemory(entity, MemoryModuleType.f_26372_);
        // If the memory is empty, the entity does not move.
        if (target == null) return;

        BlockPos targetPos = getValidTeleportPosition(target, entity);
        // A null position means no candidate passed isSpaceFree, so the entity stays where it is.
        // Adding 0.5 centres it in X and Z, the same offset that isSpaceFree tested.
        if (targetPos != null) {
            entity.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5);

            entity.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
        }
    }


    private BlockPos getValidTeleportPosition(LivingEntity player, E entity) {
        BlockPos playerPos = player.m_20183_();
        Level world = player.m_9236_();


        // Eight candidate cells at the target's block: four are one offset call away and four
        // chain two calls.
        List<BlockPos> possiblePositions = Arrays.asList(
                playerPos.m_122012_(),
                playerPos.m_122019_(),
                playerPos.m_122029_(),
                playerPos.m_122024_(),
                playerPos.m_122012_().m_122029_(),
                playerPos.m_122012_().m_122024_(),
                playerPos.m_122019_().m_122029_(),
                playerPos.m_122019_().m_122024_()
        );


        // Shuffling makes the chosen cell random among the free ones rather than always the first
        // free one in list order.
        Collections.shuffle(possiblePositions);

        int attempts = 0;
        for (BlockPos pos : possiblePositions) {
            if (isSpaceFree(world, pos, entity)) {
                return pos;
            }

            attempts++;
            if (attempts >= 10) {
                break;
            }
        }

        return null;
    }

    /**
     * The entity's current box is shifted by the gap between its position and the block-centred
     * destination, so the test uses its real size there; an entity at x=10.3 heading to block x=12
     * is shifted by 2.2.
     */
    private boolean isSpaceFree(Level world, BlockPos pos, E entity) {
        // Move the entity's box to where the teleport would place it
        AABB entityBox = entity.m_20191_().m_82386_(pos.m_123341_() + 0.5 - entity.m_20185_(), pos.m_123342_() - entity.m_20186_(), pos.m_123343_() + 0.5 - entity.m_20189_());


        // Both conditions must hold: the destination block must satisfy m_60795_(), and the
        // shifted box must pass m_45756_ for this entity.
        return world.m_8055_(pos).m_60795_() && world.m_45756_(entity, entityBox);
    }
}
