// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.steps;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;

// One objective of a quest. Its progress lives in the step (and in its codec), so each player's
// copy of a quest progresses on its own. unlocksNextStep: the next step is open at the same time.
public abstract class QuestStep<T extends QuestStep<T>> {
    private String descriptionKey = "";
    private boolean completed;
    private boolean unlocksNextStep;

    public QuestStep() {
    }

    public QuestStep(String descriptionKey) {
        this.descriptionKey = descriptionKey;
    }

    public QuestStep(String descriptionKey, boolean completed, boolean unlocksNextStep) {
        this.descriptionKey = descriptionKey;
        this.completed = completed;
        this.unlocksNextStep = unlocksNextStep;
    }

    // Returns true once the step is done.
    public abstract boolean tick(Player player);

    public abstract ResourceLocation getStepType();

    public abstract Codec<T> codec();

    // Draws the step's one-line progress text and returns its width.
    public abstract int renderStep(GuiGraphics graphics, float x, float y, int color, boolean shadow);

    // Draws the text wrapped to maxWidth at the given scale and returns the y below it.
    public abstract float renderStepWithMargin(GuiGraphics graphics, float x, float y, int color, boolean shadow, int maxWidth, float scale);

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public Component getDescription() {
        return Component.m_237115_(descriptionKey);
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean doesUnlockNextStep() {
        return unlocksNextStep;
    }

    public QuestStep<T> setUnlocksNextStep(boolean unlocksNextStep) {
        this.unlocksNextStep = unlocksNextStep;
        return this;
    }

    public void complete() {
        this.completed = true;
    }

    public void reset() {
        this.completed = false;
    }

    protected static int drawLine(GuiGraphics graphics, Component text, float x, float y, int color, boolean shadow) {
        Font font = Minecraft.m_91087_().f_91062_;
        graphics.m_280614_(font, text, (int) x, (int) y, color, shadow);
        return font.m_92852_(text);
    }

    protected static float drawWrapped(GuiGraphics graphics, Component text, float x, float y, int color, boolean shadow, int maxWidth, float scale) {
        Font font = Minecraft.m_91087_().f_91062_;
        List<FormattedCharSequence> lines = font.m_92923_(text, (int) (maxWidth / scale));
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(scale, scale, scale);
        for (FormattedCharSequence line : lines) {
            graphics.m_280649_(font, line, (int) (x / scale), (int) (y / scale), color, shadow);
            y += 14 * scale;
        }
        graphics.m_280168_().m_85849_();
        return y;
    }
}
