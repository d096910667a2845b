// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer;

// Only named by a mixin that changes nothing.
public class FogRenderer {
}
