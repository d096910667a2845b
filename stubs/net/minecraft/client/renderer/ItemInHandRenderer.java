// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

// Renders held items in first person; only passed around by the mod.
public class ItemInHandRenderer {
}
