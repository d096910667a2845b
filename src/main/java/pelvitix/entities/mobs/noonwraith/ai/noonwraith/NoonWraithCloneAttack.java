/*
 * Splits the noon wraith into itself plus three clones, as a held attack that has no timeout and
 * starts while a target is known and no special attack cooldown is set. whenStarting switches the
 * wraith to state 2, spawns the clones around it and records each clone's UUID in the shared
 * cloneList. Each tick prunes UUIDs whose entity is gone or not alive. The attack stops once the
 * target moves beyond three quarters of the f_22277_ attribute. randomteleport and canSpawn pick
 * and test each clone's spot within 8 blocks of the wraith.
 */
package pelvitix.entities.mobs.noonwraith.ai.noonwraith;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.noonwraith.NoonWraithEntity;
import pelvitix.init.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.level.block.state.BlockState;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessHeldAttack;
import net.tslat.smartbrainlib.registry.SBLMemoryTypes;
import net.tslat.smartbrainlib.util.BrainUtils;

public class NoonWraithCloneAttack extends ConditionlessHeldAttack<NoonWraithEntity>{
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(
            Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT), Pair.of(SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), MemoryStatus.VALUE_ABSENT));

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    public NoonWraithCloneAttack() {
        noTimeout();

        // Walking from the end lets remove(i) drop entries without skipping the one that shifts
        // into slot i. False is returned only when no UUIDs remain, and on the client nothing is
        // pruned.
        onTick((wraith) -> {
            if (wraith.cloneList.isEmpty()) return false;
            if (!wraith.m_9236_().m_5776_())
                for (int i = wraith.cloneList.size() - 1; i >= 0; i--)
                    if (((ServerLevel) wraith.m_9236_()).m_8791_(wraith.cloneList.get(i)) == null || !((ServerLevel) wraith.m_9236_()).m_8791_(wraith.cloneList.get(i)).m_6084_())
                        wraith.cloneList.remove(i);
            return true;
        });

        requiresTarget();
        startCondition((entity) -> true);
        stopIf(entity -> {
            LivingEntity target = BrainUtils.getMemory(entity, MemoryModuleType.f_26372_);

            if (target == null)
                return true;

            // dist is compared with the square of the limit; with an f_22277_ value of 32 the
            // limit is 24, so the attack stops beyond a squared distance of 576.
            final double dist = target.m_20280_(entity);
            final double distance = entity.m_21133_(Attributes.f_22277_) * 0.75f;

            return dist > distance * distance;
        });

        whenStarting((wraith) -> {
            // State 2 is the one in which NoonWraithRenderer skips the entity's text.
            wraith.setState(2);
            wraith.m_6842_(true);
            wraith.m_20331_(true);

            for (int i = 0; i < 3; i++) {
                NoonWraithEntity clon = new NoonWraithEntity(ModEntities.NOONWRAITH.get(), wraith.m_9236_());
                clon.setIsClone(true);
                // f_22276_ is set to 20 first, so that m_21233_ already reflects the new value
                // when the health is set from it.
                clon.m_21051_(Attributes.f_22276_).m_22100_(20);
                clon.m_21153_(clon.m_21233_());
                clon.m_6710_(wraith.m_5448_());
                clon.parent = wraith;
                // A cooldown of 40 ticks plus an m_216339_(20, 80) draw keeps this attack's and
                // NoonRandomTeleport's VALUE_ABSENT requirement failing for the clone until the
                // memory expires.
                BrainUtils.setForgettableMemory(clon, SBLMemoryTypes.SPECIAL_ATTACK_COOLDOWN.get(), true, 40 + wraith.m_217043_().m_216339_(20, 80));
                // Placement is retried a bounded number of times; canSpawn records this clone's UUID
                // on success, otherwise the clone stands at the wraith's position.
                boolean placed = false;
                for (int attempt = 0; attempt < 64 && !placed; attempt++)
                    placed = randomteleport(wraith, clon);
                if (!placed) {
                    clon.m_6034_(wraith.m_20185_(), wraith.m_20186_(), wraith.m_20189_());
                    // Each clone's UUID is added exactly once, either here or in canSpawn, so
                    // every start adds three entries to cloneList.
                    wraith.cloneList.add(clon.m_20148_());
                }
                // The clone joins the level only after its position is settled.
                wraith.m_9236_().m_7967_(clon);
            }
        });
    }

    public static boolean randomteleport(NoonWraithEntity entity, NoonWraithEntity clon) {
        if (!entity.m_9236_().m_5776_() && entity.m_6084_()) {
            // The spread is 8 around the wraith itself; draws of 0.9 and 0.4 put targetX at 0.5 *
            // 8 + 0.5 = 4.5 blocks from the wraith.
            double targetX = entity.m_20185_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 8 + 0.5D;
            double targetY = entity.m_20186_() + entity.m_217043_().m_188503_(3) - 1.0D;
            double targetZ = entity.m_20189_() + (entity.m_217043_().m_188500_() - entity.m_217043_().m_188500_()) * 8 + 0.5D;
            return canSpawn(entity, clon, targetX, targetY, targetZ);
        } else {
            return false;
        }
    }

    private static boolean canSpawn(NoonWraithEntity entity, NoonWraithEntity clon, double x, double y, double z) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);

        while (mutablePos.m_123342_() > entity.m_9236_().m_141937_() && !entity.m_9236_().m_8055_(mutablePos).m_280555_()) {
            mutablePos.m_122173_(Direction.DOWN);
        }
        // The fit is tested for the clone's type, one block above the block where the downward
        // walk stopped.
        if (!entity.m_9236_().m_45772_(clon.m_6095_().m_20585_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_()))) {
            return false;
        } else {
            BlockState blockstate = entity.m_9236_().m_8055_(mutablePos);
            boolean isSolid = blockstate.m_280555_();
            boolean isWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
            if (isSolid && !isWater) {
                clon.m_6034_(mutablePos.m_123341_(), mutablePos.m_123342_() + 1, mutablePos.m_123343_());
                // Recording the UUID lets onTick track this clone.
                entity.cloneList.add(clon.m_20148_());
                return true;
            } else {
                return false;
            }
        }

    }

}
