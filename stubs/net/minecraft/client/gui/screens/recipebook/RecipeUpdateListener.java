// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.screens.recipebook;

// Only named by the inventory-screen mixin; no member of it is used.
public interface RecipeUpdateListener {
}
