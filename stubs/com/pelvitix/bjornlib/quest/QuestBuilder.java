// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest;

import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

// Collects step and reward suppliers; each build makes fresh steps, so built quests share no progress.
public class QuestBuilder<T extends Quest> {
    @FunctionalInterface
    public interface Factory<T extends Quest> {
        T create(ResourceLocation id, String description, List<QuestStep> steps, List<Reward> rewards, QuestCategory category);
    }

    private final ResourceLocation id;
    private final Factory<T> factory;
    private String description = "";
    private final List<Supplier<? extends QuestStep>> steps = new ArrayList<>();
    private final List<Boolean> unlocksNext = new ArrayList<>();
    private final List<Supplier<? extends Reward>> rewards = new ArrayList<>();
    private QuestCategory category = QuestCategory.MAIN_QUEST;

    public QuestBuilder(ResourceLocation id, Factory<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public QuestBuilder<T> setDescription(String description) {
        this.description = description;
        return this;
    }

    public QuestBuilder<T> addStep(Supplier<? extends QuestStep> step) {
        steps.add(step);
        unlocksNext.add(null);
        return this;
    }

    // unlocksNextStep: the step after this one is open at the same time.
    public QuestBuilder<T> addStep(Supplier<? extends QuestStep> step, boolean unlocksNextStep) {
        steps.add(step);
        unlocksNext.add(unlocksNextStep);
        return this;
    }

    public QuestBuilder<T> addReward(Supplier<? extends Reward> reward) {
        rewards.add(reward);
        return this;
    }

    public QuestBuilder<T> setQuestCategory(QuestCategory category) {
        this.category = category;
        return this;
    }

    // Builds the quest and hands it with its id to the given registration callback.
    public T buildAndRegister(BiConsumer<ResourceLocation, T> register) {
        List<QuestStep> builtSteps = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            QuestStep step = steps.get(i).get();
            builtSteps.add(unlocksNext.get(i) == null ? step : step.setUnlocksNextStep(unlocksNext.get(i)));
        }
        List<Reward> builtRewards = new ArrayList<>();
        rewards.forEach(reward -> builtRewards.add(reward.get()));
        T quest = factory.create(id, description, builtSteps, builtRewards, category);
        register.accept(id, quest);
        return quest;
    }
}
