// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion("empty");
    public static final Potion f_43599_ = new Potion("water");
}
