/*
 * Summons wolves once the owner's delay ends: getTargets decides whom to hunt, and spawnWolf
 * places each wolf near its target and aims it there. In single-target mode only the brain's live
 * attack target counts. In multi-target mode every live player in a box grown by area around the
 * owner counts if it passes the m_5833_ and m_7500_ checks, whether or not it is the owner's
 * target. Each target gets WOLVES_PER_TARGET wolves to place, so three players mean up to nine
 * wolves. A wolf that finds no spot after ATTEMPTS tries is dropped.
 */
package pelvitix.entities.mobs.ai.leshen;

import com.mojang.datafixers.util.Pair;

import pelvitix.entities.mobs.noonwraith.ai.NoonRandomTeleport;
import pelvitix.entities.mobs.wolf.WolfEntity;
import pelvitix.init.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.player.Player;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

/**
 * Once the delay (the summoning animation) has passed, calls a pack of wolves around the target,
 * or around every player within the area when multi-target. Each wolf hunts the player it was
 * called for, for 600 ticks.
 */
public class SpawnEntities<E extends LivingEntity> extends DelayedBehaviour<E> {
    /**
     * Required even in multi-target mode, so the summon only starts while the owner has an attack
     * target of its own.
     */
    private static final List<Pair<MemoryModuleType<?>, MemoryStatus>> MEMORY_REQUIREMENTS = List.of(
            Pair.of(MemoryModuleType.f_26372_, MemoryStatus.VALUE_PRESENT));
    private static final int WOLVES_PER_TARGET = 3;
    private static final int SPREAD = 8;
    /**
     * Each wolf gets at most this many randomTeleport calls; the first call that returns true
     * places it, and if none does the wolf is never added to the level.
     */
    private static final int ATTEMPTS = 16;

    protected boolean multiTarget = false;
    protected int area = 20;

    public SpawnEntities(int delayTicks) {
        super(delayTicks);
    }

    public SpawnEntities<E> multiTarget() {
        this.multiTarget = true;
        return this;
    }

    /**
     * Radius, in blocks around the entity, in which multi-target mode looks for players.
     */
    public SpawnEntities<E> setArea(int area) {
        this.area = area;
        return this;
    }

    @Override
    protected List<Pair<MemoryModuleType<?>, MemoryStatus>> getMemoryRequirements() {
        return MEMORY_REQUIREMENTS;
    }

    @Override
    protected void doDelayedAction(E entity) {
        // spawnWolf needs a ServerLevel, so on any other level no wolves appear, but super still
        // runs below.
        if (entity.m_9236_() instanceof ServerLevel level) {
            for (LivingEntity target : getTargets(entity)) {
                for (int i = 0; i < WOLVES_PER_TARGET; i++) {
                    spawnWolf(level, target);
                }
            }
        }
        super.doDelayedAction(entity);
    }

    protected List<LivingEntity> getTargets(E entity) {
        List<LivingEntity> targets = new ArrayList<>();
        if (this.multiTarget) {
            // Can include players who are not the owner's target. With no qualifying player nearby
            // the list is empty and no wolves spawn.
            for (Player player : entity.m_9236_().m_45976_(Player.class, entity.m_20191_().m_82400_(this.area))) {
                if (player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
                    targets.add(player);
                }
            }
        } else {
            // The target is read again at the end of the delay, so a target lost or dead by then
            // gives an empty list.
            LivingEntity target = BrainUtils.getTargetOfEntity(entity);
            if (target != null && target.m_6084_()) {
                targets.add(target);
            }
        }
        return targets;
    }

    private void spawnWolf(ServerLevel level, LivingEntity target) {
        WolfEntity wolf = new WolfEntity(ModEntities.WOLF.get(), level);
        for (int i = 0; i < ATTEMPTS; i++) {
            // Each try is a fresh placement of the same wolf around the target, with SPREAD passed
            // through.
            if (NoonRandomTeleport.randomTeleport(level, wolf, target, SPREAD)) {
                wolf.m_6710_(target);
                // The target is set and remembered before the wolf joins the level, so it enters
                // already holding this target.
                BrainUtils.setForgettableMemory(wolf, MemoryModuleType.f_26372_, target, 600);
                level.m_7967_(wolf);
                return;
            }
        }
    }
}
