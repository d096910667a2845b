// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.steps;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Done when the player holds the items in the inventory; takeItems removes them then (server side).
public class CollectItemQuestStep extends QuestStep<CollectItemQuestStep> {
    public static final Codec<CollectItemQuestStep> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey),
            ItemStack.f_41582_.fieldOf("item").forGetter(step -> step.item),
            Codec.INT.fieldOf("requiredAmount").forGetter(step -> step.requiredAmount),
            Codec.INT.optionalFieldOf("currentAmount", 0).forGetter(step -> step.currentAmount),
            Codec.BOOL.optionalFieldOf("takeItems", false).forGetter(step -> step.takeItems),
            Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
            Codec.BOOL.optionalFieldOf("unlockNext", false).forGetter(QuestStep::doesUnlockNextStep)
    ).apply(instance, CollectItemQuestStep::new));

    private ItemStack item = ItemStack.f_41583_;
    private int requiredAmount;
    private int currentAmount;
    private boolean takeItems;

    public CollectItemQuestStep() {
    }

    public CollectItemQuestStep(String descriptionKey, ItemStack item, int requiredAmount, boolean takeItems) {
        super(descriptionKey);
        this.item = item;
        this.requiredAmount = requiredAmount;
        this.takeItems = takeItems;
    }

    public CollectItemQuestStep(String descriptionKey, ItemStack item, int requiredAmount, int currentAmount, boolean takeItems, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.item = item;
        this.requiredAmount = requiredAmount;
        this.currentAmount = currentAmount;
        this.takeItems = takeItems;
    }

    @Override
    public boolean tick(Player player) {
        if (isCompleted()) {
            return true;
        }
        Inventory inventory = player.m_150109_();
        int count = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == item.m_41720_()) {
                count += stack.m_41613_();
            }
        }
        currentAmount = Math.min(count, requiredAmount);
        if (count < requiredAmount) {
            return false;
        }
        if (takeItems && !player.m_9236_().f_46443_) {
            int left = requiredAmount;
            for (int i = 0; i < inventory.m_6643_() && left > 0; i++) {
                ItemStack stack = inventory.m_8020_(i);
                if (!stack.m_41619_() && stack.m_41720_() == item.m_41720_()) {
                    int taken = Math.min(left, stack.m_41613_());
                    stack.m_41774_(taken);
                    left -= taken;
                }
            }
        }
        complete();
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        currentAmount = 0;
    }

    @Override
    public ResourceLocation getStepType() {
        return new ResourceLocation("bjornlib", "collect_item_step");
    }

    @Override
    public Codec<CollectItemQuestStep> codec() {
        return CODEC;
    }

    private Component text() {
        return Component.m_237110_("step.bjornlib.collect_item_step", item.m_41786_(), currentAmount, requiredAmount);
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
