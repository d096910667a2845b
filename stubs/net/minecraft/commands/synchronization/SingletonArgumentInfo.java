// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

// The info of an argument type without settings: it is remade from the factory alone.
public class SingletonArgumentInfo<A extends ArgumentType<?>> implements ArgumentTypeInfo<A, SingletonArgumentInfo<A>> {
    private final Supplier<A> factory;

    private SingletonArgumentInfo(Supplier<A> factory) {
        this.factory = factory;
    }

    public static <T extends ArgumentType<?>> SingletonArgumentInfo<T> m_235451_(Supplier<T> factory) {
        return new SingletonArgumentInfo<>(factory);
    }

    public A create() {
        return factory.get();
    }
}
