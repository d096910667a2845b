// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.types;

import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

// Every unfinished step is open at once.
public class AnyOrderQuest extends Quest {
    static final String TYPE = "any_order";

    public AnyOrderQuest(ResourceLocation id, String description, List<QuestStep> steps, List<Reward> rewards, QuestCategory category) {
        super(id, description, steps, rewards, category);
    }

    @Override
    protected String getType() {
        return TYPE;
    }

    @Override
    public List<QuestStep> getNextPendingSteps(Player player) {
        List<QuestStep> pending = new ArrayList<>();
        for (QuestStep step : steps) {
            if (!step.isCompleted()) {
                pending.add(step);
            }
        }
        return pending;
    }
}
