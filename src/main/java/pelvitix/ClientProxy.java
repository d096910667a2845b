/*
 * Client-side implementation of the ServerProxy methods. Each getter returns a field or method
 * result of the object from Minecraft.m_91087_(). The display methods open a class/race selector
 * screen, open a crafting screen for a given id, or queue a diagram toast.
 */
package pelvitix;

import pelvitix.gui.DiagramToast;
import pelvitix.gui.abilities.races.ClassRaceSelectorScreen;
import pelvitix.gui.crafting.CraftingScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientProxy extends ServerProxy {

    @Override
    @OnlyIn(Dist.CLIENT)
    public Player getPlayer() {
        // Minecraft.m_91087_() is fetched again on every call and nothing is cached, so each
        // getter reflects the client's current state.
        return Minecraft.m_91087_().f_91074_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Level getWorld() {
        return Minecraft.m_91087_().f_91073_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Entity getLookingEntity() {
        return Minecraft.m_91087_().f_91076_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public ToastComponent getToast() {
        return Minecraft.m_91087_().m_91300_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Minecraft getMinecraft() {
        return Minecraft.m_91087_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void displayClassRaceScreen() {
        this.getMinecraft().m_91152_(new ClassRaceSelectorScreen());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void displayCraftingScreen(String id) {
        // The id string is handed to CraftingScreen unchanged.
        this.getMinecraft().m_91152_(new CraftingScreen(id));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void displayDiagramToast(String diagram){
        // The diagram string is wrapped in a new DiagramToast and given to the same toast
        // component that getToast returns.
        this.getMinecraft().m_91300_().m_94922_(new DiagramToast(diagram));
    }
}
