// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.steps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Counts uses of one item (fed from LivingEntityUseItemEvent.Finish through onItemConsumed).
public class ConsumeQuestStep extends QuestStep<ConsumeQuestStep> {
    public static final Codec<ConsumeQuestStep> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey),
            ItemStack.f_41582_.fieldOf("item").forGetter(step -> step.item),
            Codec.INT.fieldOf("requiredAmount").forGetter(step -> step.requiredAmount),
            Codec.INT.optionalFieldOf("currentAmount", 0).forGetter(step -> step.currentAmount),
            Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
            Codec.BOOL.optionalFieldOf("unlockNext", false).forGetter(QuestStep::doesUnlockNextStep)
    ).apply(instance, ConsumeQuestStep::new));

    private ItemStack item = ItemStack.f_41583_;
    private int requiredAmount;
    private int currentAmount;

    public ConsumeQuestStep() {
    }

    public ConsumeQuestStep(String descriptionKey, ItemStack item, int requiredAmount) {
        super(descriptionKey);
        this.item = item;
        this.requiredAmount = requiredAmount;
    }

    public ConsumeQuestStep(String descriptionKey, ItemStack item, int requiredAmount, int currentAmount, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.item = item;
        this.requiredAmount = requiredAmount;
        this.currentAmount = currentAmount;
    }

    public void onItemConsumed(Player player, ItemStack stack) {
        if (!isCompleted() && stack.m_41720_() == item.m_41720_()) {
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
        return new ResourceLocation("bjornlib", "consume_step");
    }

    @Override
    public Codec<ConsumeQuestStep> codec() {
        return CODEC;
    }

    private Component text() {
        return Component.m_237110_("step.bjornlib.consume_step", item.m_41786_(), Math.min(currentAmount, requiredAmount), requiredAmount);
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
