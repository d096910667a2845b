// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.steps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

// Counts kills of one entity type (fed from LivingDeathEvent through onMobKilled).
public class KillMobQuestStep extends QuestStep<KillMobQuestStep> {
    public static final Codec<KillMobQuestStep> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey),
            ResourceLocation.f_135803_.fieldOf("entity").forGetter(step -> step.entity),
            Codec.INT.fieldOf("requiredAmount").forGetter(step -> step.requiredAmount),
            Codec.INT.optionalFieldOf("currentAmount", 0).forGetter(step -> step.currentAmount),
            Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
            Codec.BOOL.optionalFieldOf("unlockNext", false).forGetter(QuestStep::doesUnlockNextStep)
    ).apply(instance, KillMobQuestStep::new));

    private ResourceLocation entity;
    private int requiredAmount;
    private int currentAmount;

    public KillMobQuestStep() {
    }

    public KillMobQuestStep(String descriptionKey, ResourceLocation entity, int requiredAmount) {
        super(descriptionKey);
        this.entity = entity;
        this.requiredAmount = requiredAmount;
    }

    public KillMobQuestStep(String descriptionKey, ResourceLocation entity, int requiredAmount, int currentAmount, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.entity = entity;
        this.requiredAmount = requiredAmount;
        this.currentAmount = currentAmount;
    }

    public void onMobKilled(EntityType<?> type) {
        if (!isCompleted() && entity.equals(EntityType.m_20613_(type))) {
            currentAmount++;
        }
    }

    @Override
    public boolean tick(Player player) {
        if (currentAmount >= requiredAmount) {
            complete();
        }
        return isCompleted();
    }

    @Override
    public void reset() {
        super.reset();
        currentAmount = 0;
    }

    @Override
    public ResourceLocation getStepType() {
        return new ResourceLocation("bjornlib", "kill_mob_step");
    }

    @Override
    public Codec<KillMobQuestStep> codec() {
        return CODEC;
    }

    private Component text() {
        return Component.m_237110_("step.bjornlib.kill_mob_step", Component.m_237115_("entity." + entity.m_135827_() + "." + entity.m_135815_()), Math.min(currentAmount, requiredAmount), requiredAmount);
    }

    @Override
    public int renderStep(GuiGraphics graphics, float x, float y, int color, boolean shadow) {
        return drawLine(graphics, text(), x, y, color, shadow);
    }

    @Override
    public float renderStepWithMargin(GuiGraphics graphics, float x, float y, int color, boolean shadow, int maxWidth, float scale) {
        return drawWrapped(graphics, text(), x, y, color, shadow, maxWidth, scale);
    }
}
