/*
 * Abstract base for screens opened from a ClassRaceSelectorScreen: it keeps that screen and, when
 * m_7379_ runs, clears the selector's customizationScreen field so the selector no longer points
 * to this screen.
 */
package pelvitix.gui.abilities;

import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class CustomizationScreen extends Screen {
    ClassRaceSelectorScreen raceSelectorScreen;

    protected CustomizationScreen(ClassRaceSelectorScreen raceSelectorScreen) {
        super(Component.m_237119_());
        this.raceSelectorScreen = raceSelectorScreen;
    }

    protected void returnToClassSelection() {
        this.raceSelectorScreen.customizationScreen = null;
    }

    public void m_7856_() {
        super.m_7856_();
    }

    public void m_7379_() {
        this.returnToClassSelection();
    }
}
