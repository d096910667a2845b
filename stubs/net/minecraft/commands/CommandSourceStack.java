// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;

// Who runs a command: its permission level, position, entity (if any), server, and where its
// messages go (the output consumer; nothing when silent).
public class CommandSourceStack implements SharedSuggestionProvider {
    private static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(Component.m_237115_("permissions.requires.entity"));

    private final Consumer<Component> output;
    private final Vec3 position;
    private final int permissionLevel;
    private final MinecraftServer server;
    private final Entity entity;
    private final boolean silent;

    /**
     * The game's source also carries a level, rotation, name, display name and result callback;
     * this one keeps only these six values.
     */
    public CommandSourceStack(Consumer<Component> output, Vec3 position, int permissionLevel, MinecraftServer server, Entity entity, boolean silent) {
        this.output = output;
        this.position = position;
        this.permissionLevel = permissionLevel;
        this.server = server;
        this.entity = entity;
        this.silent = silent;
    }

    // A source for a player at the given permission level (0 anyone, 2 and up operators).
    public static CommandSourceStack forPlayer(ServerPlayer player, int permissionLevel, Consumer<Component> output) {
        return new CommandSourceStack(output, player.m_20182_(), permissionLevel, player.m_20194_(), player, false);
    }

    @Override
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public MinecraftServer m_81377_() { return server; }
    public Vec3 m_81371_() { return position; }
    public Entity m_81373_() { return entity; }

    public Entity m_81374_() throws CommandSyntaxException {
        if (entity == null) throw ERROR_NOT_ENTITY.create();
        return entity;
    }

    /**
     * broadcastToAdmins is ignored here; the game also relays the message to operators when it is
     * set and the game rule allows.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (!silent) output.accept(message.get());
    }

    public void m_81352_(Component message) {
        if (!silent) output.accept(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }

    @Override
    public Collection<String> m_5982_() {
        return server.m_6846_().m_11314_().stream().map(Entity::m_6302_).toList();
    }

    @Override
    public Collection<String> m_5983_() {
        return server.m_129896_().m_83491_().stream().map(PlayerTeam::m_5758_).toList();
    }

    @Override
    public RegistryAccess m_5894_() {
        return server.m_206579_();
    }
}
