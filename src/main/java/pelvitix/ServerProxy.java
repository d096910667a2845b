/*
 * Supplies do-nothing versions of player, world, entity, screen, toast and game-instance
 * operations: every getter returns null and every display method has an empty body, so callers
 * must accept null results and see no screens or toasts.
 */
package pelvitix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerProxy {
    public Player getPlayer() {
        return null;
    }

    public Level getWorld() {
        return null;
    }

    public void displayClassRaceScreen() {
    }

    public void displayCraftingScreen(String type) {
    }

    public void displayDiagramToast(String diagram) {
    }

    public Entity getLookingEntity() {
        return null;
    }

    public ToastComponent getToast() {
        return null;
    }

    public Minecraft getMinecraft() {
        return null;
    }
}
