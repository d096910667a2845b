// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

// /reload (operators): reloads the server's data, which re-runs the mods' reload listeners.
public class ReloadCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("reload").requires(source -> source.m_6761_(2)).executes(context -> {
            CommandSourceStack source = context.getSource();
            source.m_288197_(() -> Component.m_237115_("commands.reload.success"), true);
            source.m_81377_().reloadResources();
            return 0;
        }));
    }
}
