// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.inventory;

// Only plain clicks and shift-clicks are played by AbstractContainerMenu here
public enum ClickType { PICKUP, QUICK_MOVE }
