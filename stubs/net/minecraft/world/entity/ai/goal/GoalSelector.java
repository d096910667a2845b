// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

// Keeps a mob's goals by priority; choosing and running them each tick is the AI loop, not rebuilt.
public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    private record PrioritizedGoal(int priority, Goal goal) {
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(PrioritizedGoal::priority));
    }
}
