// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.eventbus.api;

// Listeners run in declaration order: HIGHEST first.
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
