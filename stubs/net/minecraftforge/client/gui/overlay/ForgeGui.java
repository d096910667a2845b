// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
    }

    // Render state before an overlay draws: nothing is drawn, so nothing to set.
    public void setupOverlayRenderState(boolean blend, boolean depthTest) {
    }
}
