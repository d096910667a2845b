// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.alchemy;

public class Potion {
    final String name;

    public Potion(String name) { this.name = name; }
}
