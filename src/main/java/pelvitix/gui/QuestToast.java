/*
 * Shows a toast when a quest is added. For the first 1500 ms it shows a translated heading. After
 * that it shows the quest name, centred and scaled to fit 125 pixels, and the quest category icon
 * fading in, tinted with the category colour. A null quest hides the toast at once. Otherwise the
 * toast stays until DISPLAY_TIME times toastComponent's m_264542_ value has passed.
 */
package pelvitix.gui;

import com.pelvitix.bjornlib.quest.types.Quest;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.Toast;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

public class QuestToast implements Toast {
    private static final ResourceLocation BACKGROUND_SPRITE = new ResourceLocation("witcherworld", "textures/gui/quest.png");
    public static final int DISPLAY_TIME = 5000;
    private final Quest quest;
    private boolean playedSound;

    public QuestToast(Quest quest) {
        this.quest = quest;
    }

    @Override
    public Visibility m_7172_(GuiGraphics guiGraphics, ToastComponent toastComponent, long timeSinceLastVisible) {
        guiGraphics.m_280163_(BACKGROUND_SPRITE, 0, 0, 0.0F, 0.0F, this.m_7828_(), this.m_94899_(), 160, 32);
        // A null quest returns HIDE after only the background is drawn.
        if(this.quest != null) {
            toastComponent.m_94929_().f_91062_.m_92923_(this.quest.getName(), 125);
            int color = 0;
            if (timeSinceLastVisible < 1500L) {
                // Alpha is 255 until about 1200 ms and falls to 0 by 1500 ms; the OR with 67108864
                // keeps a bit of the alpha byte set.
                int fadeInAlpha = Mth.m_14143_(Mth.m_14036_(((float) (1500L - timeSinceLastVisible) / 300.0F), 0.0F, 1.0F) * 255.0F) << 24 | 67108864;
                guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, Component.m_237115_("ui.toast.witcherworld.quest_added"), 12, 11, color | fadeInAlpha, false);
            } else {
                    // Alpha rises from 0 at 1500 ms to 252 at 1800 ms.
                    int fadeOutAlpha = Mth.m_14143_(Mth.m_14036_(((float) (timeSinceLastVisible - 1500L) / 300.0F), 0.0F, 1.0F) * 252.0F) << 24 | 67108864;
                    guiGraphics.m_280168_().m_85836_();
                    int maxWidth = 125;
                    int textWidth = toastComponent.m_94929_().f_91062_.m_92724_(quest.getName().m_7532_());
                    // A name 250 pixels wide is drawn at scale 0.5; names up to 125 pixels are not
                    // scaled.
                    float scaleFactor = textWidth > maxWidth ? (float) maxWidth / textWidth : 1.0F;
                    // The scaled text is centred 11 pixels right of the toast's middle and placed
                    // 4 pixels above its vertical middle.
                    guiGraphics.m_280168_().m_252880_(m_7828_() / 2 + 11 - textWidth * scaleFactor / 2, m_94899_() / 2 - 4, 0.0F);
                    guiGraphics.m_280168_().m_85841_(scaleFactor, scaleFactor, 1.0F);
                    guiGraphics.m_280614_(toastComponent.m_94929_().f_91062_, quest.getName().m_6881_().m_130940_(ChatFormatting.UNDERLINE), 0, 0, color | fadeOutAlpha, false);
                    guiGraphics.m_280168_().m_85849_();


                if (!this.playedSound && timeSinceLastVisible > 0L) {
                    this.playedSound = true;
                }
                float alpha = Mth.m_14036_((float) (timeSinceLastVisible - 1500L) / 300.0F, 0.0F, 1.0F);
                // Tints with three colour components of the category colour, each divided by 255
                // to lie in 0..1, and uses the fade-in alpha.
                guiGraphics.m_280246_(FastColor.ARGB32.m_13665_(quest.getQuestCategory().getColor()) / 255.0f, FastColor.ARGB32.m_13667_(quest.getQuestCategory().getColor()) / 255.0f, FastColor.ARGB32.m_13669_(quest.getQuestCategory().getColor()) / 255.0f, alpha);
                // The icon texture is drawn whole as 16x16 at 9,8.
                guiGraphics.m_280411_(quest.getQuestCategory().getIconTexture(), 9, 8, 16, 16, 0.0F, 0.0F, 16, 16, 16, 16);
                // The colour is reset so the tint does not carry over into later drawing.
                guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
            }
                // Hidden once DISPLAY_TIME scaled by m_264542_ has passed.
                return timeSinceLastVisible >= DISPLAY_TIME * toastComponent.m_264542_() ? Visibility.HIDE : Visibility.SHOW;
        }
        else return Visibility.HIDE;
    }
}
