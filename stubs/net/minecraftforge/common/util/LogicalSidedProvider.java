// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    // The client's level on the client side; none on the server side.
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD = new LogicalSidedProvider<>(
            () -> Optional.ofNullable(Minecraft.m_91087_().f_91073_), Optional::empty);

    private final Supplier<T> client;
    private final Supplier<T> server;

    private LogicalSidedProvider(Supplier<T> client, Supplier<T> server) {
        this.client = client;
        this.server = server;
    }

    public T get(LogicalSide side) {
        return (side == LogicalSide.CLIENT ? client : server).get();
    }
}
