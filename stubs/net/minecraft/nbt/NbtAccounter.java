// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

// A byte budget for reading NBT; reads here are not limited.
public class NbtAccounter {
    public static final NbtAccounter f_128917_ = new NbtAccounter();
}
