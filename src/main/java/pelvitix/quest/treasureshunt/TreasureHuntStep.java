/*
 * Defines a quest step that finishes once the treasure is marked found. findTreasure sets a flag,
 * and the next tick call sees it, completes the step and returns true. The step keeps candidate
 * loot tables, the reward stacks and a translation key for the structure. All of these are saved
 * and loaded through CODEC, so progress survives with the quest. Two render methods show the step
 * in the quest display: one draws a single line, the other wraps and scales the text to fit a box.
 * reset clears the found flag along with the base step state.
 */
package pelvitix.quest.treasureshunt;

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

public class TreasureHuntStep extends QuestStep<TreasureHuntStep> {
    /**
     * Loot tables the treasure may be drawn from; this class only stores, saves and returns them.
     */
    private List<TreasureTable> lootTables;
    private List<ItemStack> treasureRewards;
    /**
     * Translation key for the structure name, passed as an argument into both display strings.
     */
    private String translatableStructureLocation;
    /**
     * Set by findTreasure and checked by tick; it is saved, so a treasure found but not yet ticked
     * is kept.
     */
    private boolean found;

    /**
     * The seven fields are listed in the same order as the seven-argument constructor's
     * parameters, which apply passes them to, so reordering either side breaks loading. Missing
     * found and completed values default to false, while unlockNext and the other fields must be
     * present.
     */
    public static final Codec<TreasureHuntStep> CODEC = RecordCodecBuilder
            .create(
                    treasreHuntStep -> {
                        return treasreHuntStep
                                .group(Codec.STRING
                                                .fieldOf("description")
                                                .forGetter(QuestStep::getDescriptionKey),

                                        TreasureTable.CODEC.listOf().fieldOf("treasureTable").forGetter(TreasureHuntStep::getLootTables),
                                        Codec.STRING.fieldOf("translatableStructureLocation").forGetter(TreasureHuntStep::getTranslatableStructureLocation),
                                        ItemStack.f_41582_.listOf().fieldOf("treasureRewards").forGetter(TreasureHuntStep::getTreasureRewards),
                                        Codec.BOOL.optionalFieldOf("found", false).forGetter(TreasureHuntStep::isFound),
                                        Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
                                        Codec.BOOL.fieldOf("unlockNext").forGetter(QuestStep::doesUnlockNextStep)

                                )
                                .apply(treasreHuntStep, TreasureHuntStep::new);
                    }
            );

    public TreasureHuntStep(){

    }


    /**
     * Starts a fresh hunt with found false; the completion and unlock flags are left to the base
     * step's one-argument constructor.
     */
    public TreasureHuntStep(String descriptionKey, List<TreasureTable> lootTables, String translatableStructureLocation, List<ItemStack> treasureRewards) {
        super(descriptionKey);
        this.lootTables = lootTables;
        this.treasureRewards = treasureRewards;
        this.translatableStructureLocation = translatableStructureLocation;
        this.found = false;
    }

    /**
     * Used by CODEC to rebuild a saved step, including its progress flags.
     */
    public TreasureHuntStep(String descriptionKey, List<TreasureTable> lootTables, String translatableStructureLocation, List<ItemStack> treasureRewards, boolean found, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey, completed, unlocksNextStep);
        this.lootTables = lootTables;
        this.treasureRewards = treasureRewards;
        this.translatableStructureLocation = translatableStructureLocation;
        this.found = found;
    }

    @Override
    public boolean tick(Player player) {
        // complete runs on every tick while found stays true, so callers should act on the true
        // result rather than expect this to run once.
        if (this.found) {
            this.complete();
            return true;
        } else {
            return false;
        }
    }

    public void findTreasure(){
        this.found = true;
    }

    public List<TreasureTable> getLootTables() {
        return lootTables;
    }

    public List<ItemStack> getTreasureRewards() {
        return treasureRewards;
    }

    public boolean isFound() {
        return found;
    }

    public String getTranslatableStructureLocation() {
        return translatableStructureLocation;
    }

    public TreasureHuntStep setLootTables(List<TreasureTable> lootTables) {
        this.lootTables = lootTables;
        return this;
    }

    @Override
    public ResourceLocation getStepType() {
        return new ResourceLocation("witcherworld", "treasure_hunt_step");
    }

    @Override
    public Codec<TreasureHuntStep> codec() {
        return CODEC;
    }

    @Override
    public void reset() {
        super.reset();
        this.found = false;
    }

    @Override
    public int renderStep(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow) {
        // The reward list is only shown while the player is sneaking
        if(!Minecraft.m_91087_().f_91074_.m_6047_()){
            // The short form passes only the structure name to the translation, and the value
            // returned comes from the font for that same component.
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.treasure_hunt_step_short",
                            Component.m_237115_(this.translatableStructureLocation)), (int) x, (int) y, color, shadow);
            return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.treasure_hunt_step_short",
                    Component.m_237115_(this.translatableStructureLocation)));
        }
        // Reward names are joined by List.toString, so several stacks show as one bracketed,
        // comma-separated argument in the long text.
        List<String> itemsNames = this.treasureRewards.stream().map((itemStack -> itemStack.m_41786_().getString())).toList();
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.treasure_hunt_step_long",
                Component.m_237115_(this.translatableStructureLocation), itemsNames.toString()), (int) x, (int) y, color, shadow);
        return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.treasure_hunt_step_long",
                Component.m_237115_(this.translatableStructureLocation), itemsNames.toString()));
    }

    @Override
    public float renderStepWithMargin(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow, int border, float scale) {
        guiGraphics.m_280168_().m_85836_();
        // Wrap width is in scaled units: a border of 90 at scale 0.5 wraps at 180.
        int wrapWidth = (int)(border / scale);

        List<String> itemsNames = this.treasureRewards.stream().map((itemStack -> itemStack.m_41786_().getString())).toList();
        List<FormattedCharSequence> cachedPageComponents = Minecraft.m_91087_().f_91062_.m_92923_(Component.m_237110_("step.witcherworld.treasure_hunt_step_long",
                Component.m_237115_(this.translatableStructureLocation), itemsNames.toString()), wrapWidth);
        // Line count is capped by border / 9, so a border of 90 shows at most 10 lines even if
        // wrapping produced more.
        int visibleLines = Math.min(border / 9, cachedPageComponents.size());

        guiGraphics.m_280168_().m_85841_(scale, scale, scale);
        // y is moved into scaled space to match the scale applied just before; with y 20 and scale
        // 0.5 it becomes 40.
        y = y / scale;
        for(int i = 0; i < visibleLines; i++) {
            FormattedCharSequence line = cachedPageComponents.get(i);
            guiGraphics.m_280168_().m_252880_(x / scale, y, 0.0F);
            guiGraphics.m_280649_(Minecraft.m_91087_().f_91062_, line, 0, 0, 0, false);
            // Undoes this line's translation so the next line starts from the same origin.
            guiGraphics.m_280168_().m_252880_(-x / scale, -y, 0.0F);
            // Advances 14 * scale per line, so at scale 0.5 two lines take y from 40 to 54, and
            // that scaled value is what is returned.
            y += 14.0F * scale;
        }

        guiGraphics.m_280168_().m_85849_();
        return y;
    }
}
