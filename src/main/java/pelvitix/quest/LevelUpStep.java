/*
 * Quest step that completes once the player's level reaches requiredLevel. Each tick reads the
 * level from the entity level capability, caches it in currentLevel for display and saving, and
 * calls complete when the threshold is met. reset zeroes the cached level, and the codec saves it
 * together with the completion flags. Rendering draws the translated progress text either on one
 * line or wrapped and scaled within a border.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;

public class LevelUpStep extends QuestStep<LevelUpStep> {

    private int requiredLevel;
    /**
     * Copy of the player's level from the last tick that found the capability; besides tick, only
     * setCurrentLevel, reset and the codec change it.
     */
    private int currentLevel;

    /**
     * description, requiredLevel and unlockNext are required; currentLevel defaults to 0 and
     * completed to false.
     */
    public static final Codec<LevelUpStep> CODEC = RecordCodecBuilder.create(
            (instance) -> instance.group(Codec.STRING.fieldOf("description").forGetter(QuestStep::getDescriptionKey),
                            Codec.INT.fieldOf("requiredLevel").forGetter(LevelUpStep::getRequiredLevel),
                            Codec.INT.optionalFieldOf("currentLevel", 0).forGetter(LevelUpStep::getCurrentLevel),
                            Codec.BOOL.optionalFieldOf("completed", false).forGetter(QuestStep::isCompleted),
                            Codec.BOOL.fieldOf("unlockNext").forGetter(QuestStep::doesUnlockNextStep))
                    .apply(instance, (descriptionKey, requirement, currentLevel, completed, unlockNext) -> new LevelUpStep(descriptionKey, requirement, currentLevel, completed, unlockNext)));

    public LevelUpStep() {}

    public LevelUpStep(String descriptionKey, int requiredLevel) {
        super(descriptionKey);
        this.requiredLevel = requiredLevel;
    }
    public LevelUpStep(String descriptionKey, int requiredLevel, int currentLevel, boolean completed, boolean unlocksNextStep) {
        super(descriptionKey,completed,unlocksNextStep);
        this.requiredLevel = requiredLevel;
        this.currentLevel = currentLevel;
    }

    @Override
    public boolean tick(Player player) {
        IEntityLevel level = EntityLevelCapability.getLevel(player).orElse(null);
        // With no capability, the step stays incomplete and currentLevel keeps its previous value.
        if(level == null){
            return false;
        }
        this.currentLevel = level.getLevel();
        // A player level of 10 against a requiredLevel of 10 completes; level 9 returns false and
        // waits for a later tick.
        if(currentLevel >= requiredLevel){
            this.complete();
            return true;
        }

        return false;
    }

    @Override
    public void reset() {
        super.reset();
        this.currentLevel = 0;
    }

    public ResourceLocation getStepType() {
        return new ResourceLocation("witcherworld","level_up_step");
    }

    public int getCurrentLevel() {
        return currentLevel;
    }
    public int getRequiredLevel() {
        return requiredLevel;
    }
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
    public void setRequiredLevel(int requiredLevel){
        this.requiredLevel = requiredLevel;
    }

    public Codec<LevelUpStep> codec() {
        return CODEC;
    }

    @Override
    public int renderStep(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow) {
        // Draws the progress text at the truncated integer position with the given color and
        // shadow, then reports a width for the caller.
        guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("step.witcherworld.level_up_step",requiredLevel,currentLevel),(int) x, (int) y,color,shadow);
        return Minecraft.m_91087_().f_91062_.m_92852_(Component.m_237110_("step.witcherworld.level_up_step",currentLevel,requiredLevel));
    }

    @Override
    public float renderStepWithMargin(GuiGraphics guiGraphics, float x, float y, int color, boolean shadow,int border,float scale) {
        guiGraphics.m_280168_().m_85836_();
        // A border of 180 at scale 0.5 gives a wrap width of 360 unscaled units.
        int wrapWidth = (int) (border/scale);
        List<FormattedCharSequence> cachedPageComponents =  Minecraft.m_91087_().f_91062_.m_92923_( Component.m_237110_("step.witcherworld.level_up_step",requiredLevel,currentLevel), wrapWidth);
        // At most border/9 lines are drawn: 20 for a border of 180.
        int k = Math.min(border/ 9, cachedPageComponents.size());

        guiGraphics.m_280168_().m_85841_(scale,scale,scale);
        // Moves y into scaled space before the loop; 40 at scale 0.5 becomes 80.
        y/=scale;

        for(int l = 0; l < k; ++l) {
            FormattedCharSequence formattedcharsequence = cachedPageComponents.get(l);
            // Each line is drawn at the local origin after translating, then the translation is
            // reversed; lines are drawn in black without shadow.
            guiGraphics.m_280168_().m_252880_(x/scale,y,0);
            guiGraphics.m_280649_(Minecraft.m_91087_().f_91062_,formattedcharsequence,0,0,0x000000,false);
            guiGraphics.m_280168_().m_252880_(-x/scale,-y,0);
            // Lines sit 14*scale apart in scaled space, so two lines starting at 80 with scale 0.5
            // end at 94.
            y += 14*scale;
        }
        guiGraphics.m_280168_().m_85849_();
        // The pop undoes the scale, and y is returned in scaled units.
        return y;
    }
}
