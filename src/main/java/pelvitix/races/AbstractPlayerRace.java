/*
 * Shared base for player races, giving each one a display name built from its id, a copying clone
 * and no customization screen by default.
 */
package pelvitix.races;

import pelvitix.gui.abilities.CustomizationScreen;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;
import pelvitix.init.PlayerRaceRegistry;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class AbstractPlayerRace implements IPlayerRace {


    public Component getName() {
        // The key is race, then both parts of getId, then name, joined by dots.
        return Component.m_237115_("race." + this.getId().m_135827_() + "." + this.getId().m_135815_() + ".name");
    }

    @Override
    public AbstractPlayerRace clone() throws CloneNotSupportedException {
        // Since IPlayerRace extends Cloneable, this is a shallow field copy; if it still fails,
        // the registry's EMPTY race is returned instead of rethrowing.
        try {
            return (AbstractPlayerRace) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return PlayerRaceRegistry.EMPTY;
        }
    }

    @Nullable
    @Override
    @OnlyIn(Dist.CLIENT)
    public CustomizationScreen openCustomizeScreen(ClassRaceSelectorScreen screen) {return null;}
}
