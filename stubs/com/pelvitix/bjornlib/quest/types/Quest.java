// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.types;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.registry.QuestRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

// A quest: steps, rewards and a category. The progress is in the steps, so a player's copy of a
// quest (decoded from that player's data) progresses on its own.
public abstract class Quest {
    public static final Codec<Quest> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("id").forGetter(Quest::getId),
            Codec.STRING.fieldOf("type").forGetter(Quest::getType),
            Codec.STRING.optionalFieldOf("description", "").forGetter(quest -> quest.description),
            QuestRegistry.STEP_CODEC.listOf().fieldOf("steps").forGetter(quest -> quest.steps),
            QuestRegistry.REWARD_CODEC.listOf().optionalFieldOf("rewards", List.of()).forGetter(Quest::getRewards),
            QuestCategory.CODEC.optionalFieldOf("category", QuestCategory.MAIN_QUEST).forGetter(Quest::getQuestCategory)
    ).apply(instance, (id, type, description, steps, rewards, category) -> AnyOrderQuest.TYPE.equals(type)
            ? new AnyOrderQuest(id, description, steps, rewards, category)
            : new OrderedQuest(id, description, steps, rewards, category)));

    public final ResourceLocation id;
    protected final String description;
    protected final List<QuestStep> steps;
    protected final List<Reward> rewards;
    protected final QuestCategory category;

    protected Quest(ResourceLocation id, String description, List<QuestStep> steps, List<Reward> rewards, QuestCategory category) {
        this.id = id;
        this.description = description;
        this.steps = new ArrayList<>(steps);
        this.rewards = new ArrayList<>(rewards);
        this.category = category;
    }

    protected abstract String getType();

    // The steps the player works on now.
    public abstract List<QuestStep> getNextPendingSteps(Player player);

    public boolean isCompleted(Player player) {
        for (QuestStep step : steps) {
            if (!step.isCompleted()) {
                return false;
            }
        }
        return true;
    }

    public void reset() {
        steps.forEach(QuestStep::reset);
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getName() {
        return Component.m_237115_("quest.name." + id.m_135827_() + "." + id.m_135815_());
    }

    public Component getDescription() {
        return Component.m_237115_(description);
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public QuestCategory getQuestCategory() {
        return category;
    }
}
