// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network;

// The link to the other side; there is no real network here.
public class Connection {
}
