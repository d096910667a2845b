/*
 * Quest step that counts crafted items matching a target stack until a required amount is reached.
 * Crafting handlers call onItemCrafted, which raises currentAmount; tick then compares that count
 * with requiredAmount and marks the step complete. reset zeroes the count, and the codec saves the
 * count and the completion flag so progress survives a reload. The two render methods draw the
 * same translated progress text, one on a single row and one wrapped and scaled inside a border.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CraftWitcherItemQuestStep extends QuestStep<CraftWitcherItemQuestStep> {

    /**
     * description, requiredAmount and unlockNext are required; when absent, item falls back to the
     * stack f_41583_, currentAmount to 0 and completed to false.
     */
    public static final Codec<CraftWitcherItemQuestStep> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey),
                            ItemStack.f_41582_.optionalFieldOf("item", ItemStack.f_41583_).forGetter(CraftWitcherItemQuestStep::getItem),
                            Codec.INT.fieldOf("requiredAmount").forGetter(CraftWitcherItemQuestStep::getRequiredAmount),
                            Codec.INT.optionalFieldOf("currentAmount", 0).forGetter(CraftWitcherItemQuestStep::getCurrentAmount),
                            Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
                            Codec.BOOL.fieldOf("unlockNext").forGetter(QuestStep::doesUnlockNextStep)
                    ).apply(instance,
                            (descriptionKey, item, requiredAmount, currentAmount,completed, unlockNext) ->
                                    new CraftWitcherItemQuestStep(descriptionKey, item, requiredAmount, currentAmount,completed, unlockNext))
    );


    private  ItemStack item;
    private int requiredAmount;
    private int currentAmount;

    public CraftWitcherItemQuestStep() {}
    public CraftWitcherItemQuestStep(String descriptionKey, ItemStack item, int requiredAmount) {
        super(descriptionKey);
        this.item = item;
        this.requiredAmount = requiredAmount;
    }
    /**
     * Used by the codec to rebuild a saved step with its progress and flags.
     */
    public CraftWitcherItemQuestStep(String descriptionKey, ItemStack item, int requiredAmount, int currentAmount, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey,completed,unlocksNextStep);
        this.item = item;
        this.requiredAmount = requiredAmount;
        this.currentAmount = currentAmount;
    }



    @Override
    public boolean tick(Player player) {
        // A requiredAmount of 0 or less completes on the first tick; once the amount is met,
        // complete() runs again on every later tick.
        if(currentAmount >= requiredAmount){
            this.complete();
        }
        return currentAmount >= requiredAmount;
    }

    @Override
    public void reset() {
        super.reset();
        this.currentAmount = 0;
    }
    public ResourceLocation getStepType(){
        return new ResourceLocation("witcherworld","craft_witcher_item_step");
    }

    public Codec<CraftWitcherItemQuestStep> codec() {
        return CODEC;
    }

    public void onItemCrafted(Player player, ItemStack item){
        // Matches only on the stack's item, and adds one per call whatever the crafted stack's
        // count is.
        if(item.m_150930_(this.item.m_41720_())){
            this.currentAmount++;
        }
    }

    @Override
    public int renderStep(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow) {
        // The translation arguments are item name, current count and required count, and the key's
        // text receives them in that order.
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.craft_witcher_item_step",item.m_41786_().getString(),currentAmount,requiredAmount),(int) x, (int) y,color,shadow);
        // Returns the width measured for the same text just drawn, so the caller can place what
        // follows.
        return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.craft_witcher_item_step",item.m_41786_().getString(),currentAmount,requiredAmount));
    }

    @Override
    public float renderStepWithMargin(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow,int border,float scale) {
        // Pushes the pose so that the pop at the end undoes the scale and translations below.
        guiGraphics.m_280168_().m_85836_();
        // Wrap width is in unscaled units: a border of 180 at scale 0.5 gives 360.
        int wrapWidth = (int) (border/scale);
        List<FormattedCharSequence> cachedPageComponents =  Minecraft.m_91087_().f_91062_.m_92923_( Component.m_237110_("step.witcherworld.craft_witcher_item_step",item.m_41786_().getString(),currentAmount,requiredAmount), wrapWidth);
        // Caps drawn lines at border/9, so a border of 180 allows at most 20 lines even if the
        // text wraps into more.
        int k = Math.min(border/ 9, cachedPageComponents.size());

        guiGraphics.m_280168_().m_85841_(scale,scale,scale);
        // Moves y into scaled space; y 40 at scale 0.5 becomes 80.
        y/=scale;

        for(int l = 0; l < k; ++l) {
            FormattedCharSequence formattedcharsequence = cachedPageComponents.get(l);
            // Translates to the line, draws at the origin in black without shadow, then translates
            // back so the next line starts from the same base.
            guiGraphics.m_280168_().m_252880_(x/scale,y,0);
            guiGraphics.m_280649_(Minecraft.m_91087_().f_91062_,formattedcharsequence,0,0,0x000000,false);
            guiGraphics.m_280168_().m_252880_(-x/scale,-y,0);
            // Each line advances 14*scale in scaled space: starting at 80 with scale 0.5, three
            // lines end at 101.
            y += 14*scale;
        }
        guiGraphics.m_280168_().m_85849_();
        // The returned y stays in scaled units, not in the caller's original coordinates.
        return y;
    }
    public ItemStack getItem() {
        return item;
    }

    public int getRequiredAmount() {
        return requiredAmount;
    }

    /**
     * Returns this so the call can be chained.
     */
    public CraftWitcherItemQuestStep setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
        return this;
    }

    public int getCurrentAmount() {
        return currentAmount;
    }
}
