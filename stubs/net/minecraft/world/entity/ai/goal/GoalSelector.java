// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Keeps a mob's goals by priority (lower runs first) and runs them each tick: running goals that can't continue
// stop; a goal that can be used starts when each of its flags is free or held by a goal of lower priority (which
// it stops); then the running goals tick.
public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, PrioritizedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    private static final class PrioritizedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public void tick() {
        for (PrioritizedGoal g : goals) {
            if (g.running && !g.goal.m_8045_()) stop(g);
        }
        for (PrioritizedGoal g : goals) {
            if (g.running || !flagsFreeFor(g) || !g.goal.m_8036_()) continue;
            for (Goal.Flag flag : g.goal.getFlags()) {
                PrioritizedGoal holder = lockedFlags.get(flag);
                if (holder != null) stop(holder);
                lockedFlags.put(flag, g);
            }
            g.running = true;
            g.goal.m_8056_();
        }
        for (PrioritizedGoal g : goals) {
            if (g.running) g.goal.m_8037_();
        }
    }

    private boolean flagsFreeFor(PrioritizedGoal g) {
        for (Goal.Flag flag : g.goal.getFlags()) {
            PrioritizedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder.priority <= g.priority) return false;
        }
        return true;
    }

    private void stop(PrioritizedGoal g) {
        g.running = false;
        g.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == g);
    }
}
