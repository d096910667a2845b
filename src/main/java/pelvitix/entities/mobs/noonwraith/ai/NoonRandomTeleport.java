/*
 * Moves a living entity to a random standable spot near a chosen entity as a delayed SmartBrainLib
 * behaviour, then sets a cooldown that blocks it from running again. It starts only when a target
 * is known and the special attack cooldown memory is absent. On the server, start tries the
 * heightmap-based static randomTeleport up to 64 times; doDelayedAction stores the cooldown once
 * the delay has passed. The instance randomteleport and the private teleport form a second path:
 * it walks down from a point near Tp, checks the footing, and emits a game event and a teleport
 * sound.
 */
package pelvitix.entities.mobs.noonwraith.ai;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.noonwraith.NoonWraithEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

public class NoonRandomTeleport<E extends LivingEntity> extends DelayedBehaviour<E> {
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(
            Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), MemoryStatus.VALUE_ABSENT));

    public NoonRandomTeleport(int delayTicks) {
        super(delayTicks);
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void doDelayedAction(E entity) {
        // The cooldown lasts 100 ticks plus the m_216339_(40, 80) draw; while it is present the
        // VALUE_ABSENT requirement fails, so the behaviour cannot start again until the memory
        // expires.
        BrainUtils.setForgettableMemory(entity, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 100 + entity.m_217043_().m_216339_(40, 80));
        super.doDelayedAction(entity);
    }

    @Override
    protected void start(E entity) {
        super.start(entity);
        if (!entity.m_9236_().f_46443_) {
            // A clone with a parent lands around the parent; anything else lands around its brain
            // target, with a spread of 15. The loop repeats until a spot is accepted and m_45772_
            // passes for the entity's box, or until 64 spots were tried.
            int attempts = 0;
            // Each successful try has already moved the entity, so a later failing m_45772_ check
            // makes the next try pick a new spot around the same anchor. After 64 tries the entity
            // stays at its last successful spot, or where it began if no try succeeded.
            while (attempts++ < 64 && (!randomTeleport(((ServerLevel) entity.m_9236_()), entity, ((NoonWraithEntity) entity).isAClone() ? ((NoonWraithEntity) entity).parent != null ? ((NoonWraithEntity) entity).parent : BrainUtils.getTargetOfEntity(entity) : BrainUtils.getTargetOfEntity(entity), 15) || !entity.m_9236_().m_45772_(entity.m_20191_()))) {
            }

        }
    }


    protected boolean randomteleport(E entity, LivingEntity Tp) {
        if (!entity.m_9236_().m_5776_() && entity.m_6084_()) {
            // Each horizontal offset is the difference of two m_188500_ draws, scaled by 15, plus
            // 0.5; draws of 0.8 and 0.2 give 0.6 * 15 + 0.5 = 9.5 blocks from Tp's x.
            double targetX = Tp.m_20185_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 15 + 0.5D;
            double targetY = Tp.m_20186_() + entity.m_217043_().m_188503_(3) - 1.0D;
            double targetZ = Tp.m_20189_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 15 + 0.5D;
            return teleport(entity, targetX, targetY, targetZ);
        } else {
            return false;
        }
    }

    private boolean teleport(E entity, double x, double y, double z) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);

        // Walks down until m_280555_ accepts the block or m_141937_ is reached, so a point in the
        // air settles onto the first such block below it.
        while (mutablePos.m_123342_() > entity.m_9236_().m_141937_() && !entity.m_9236_().m_8055_(mutablePos).m_280555_()) {
            mutablePos.m_122173_(Direction.DOWN);
        }
        // The box is tested one block above the found block, where the entity would stand.
        if (!entity.m_9236_().m_45772_(entity.m_6095_().m_20585_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_()))) {
            return false;
        } else {
            BlockState blockstate = entity.m_9236_().m_8055_(mutablePos);
            boolean isSolid = blockstate.m_280555_();
            boolean isWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
            if (isSolid && !isWater) {
                Vec3 vec3 = entity.m_20182_();
                entity.m_6034_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_());
                entity.m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(entity));


                if (!entity.m_20067_()) {
                    // Unless m_20067_ is set, the sound plays twice: once through the level at the
                    // f_19854_/f_19855_/f_19856_ coordinates, and once from the entity itself.
                    entity.m_9236_().m_6263_((Player) null, entity.f_19854_, entity.f_19855_, entity.f_19856_, SoundEvents.f_11852_, entity.m_5720_(), 1.0F, 1.0F);
                    entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean randomTeleport(ServerLevel level, LivingEntity entity, LivingEntity Tp, double distance) {
        return randomTeleport(level, entity, Tp, distance, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES);
    }

    /**
     * Here the height comes from the heightmap of the given type at the chosen column, so Tp's y
     * plays no part; x and z are spread as in randomteleport, using distance.
     */
    public static boolean randomTeleport(ServerLevel level, LivingEntity entity, LivingEntity Tp, double distance, Heightmap.Types type) {

        if (!entity.m_9236_().m_5776_() && entity.m_6084_()) {
            double x = Tp.m_20185_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * distance + 0.5D;
            double z = Tp.m_20189_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * distance + 0.5D;
            BlockPos.MutableBlockPos position = BlockPos.m_274561_(x, 0.0D, z).m_122032_();
            position.m_142448_(level.m_5452_(type, position).m_123342_());
            return teleport(level, entity, position);
        } else {
            return false;
        }

    }

    public static boolean teleport(ServerLevel level, LivingEntity entity, BlockPos pos) {
        BlockState blockstate = level.m_8055_(pos);
        // The NaturalSpawner placement check runs first, with the block and fluid states at pos;
        // then the type's box must fit there. Only when both pass is the entity moved, to the
        // uncentred block corner, and no sound or game event follows.
        if (!NaturalSpawner.m_47056_(level, pos, blockstate, blockstate.m_60819_(), entity.m_6095_())) {
            return false;
        } else if (!level.m_45772_(entity.m_6095_().m_20585_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()))) {
            return false;
        } else {
            entity.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            return true;
        }
    }
}
