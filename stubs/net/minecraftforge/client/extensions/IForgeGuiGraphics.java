// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.extensions;

// Forge's additions to GuiGraphics; none of them is used.
public interface IForgeGuiGraphics {
}
