// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;

// How an argument type is described to clients; T is its template type.
public interface ArgumentTypeInfo<A extends ArgumentType<?>, T> {
}
