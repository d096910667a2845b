// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
