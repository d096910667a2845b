// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.PlayerTeam;

// A team name, resolved on the server's scoreboard when read.
public class TeamArgument implements ArgumentType<String> {
    private static final DynamicCommandExceptionType ERROR_TEAM_NOT_FOUND = new DynamicCommandExceptionType(name -> Component.m_237110_("team.notFound", name));

    public static TeamArgument m_112088_() {
        return new TeamArgument();
    }

    public static PlayerTeam m_112091_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String team = context.getArgument(name, String.class);
        PlayerTeam found = context.getSource().m_81377_().m_129896_().m_83489_(team);
        if (found == null) throw ERROR_TEAM_NOT_FOUND.create(team);
        return found;
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return context.getSource() instanceof SharedSuggestionProvider source ? SharedSuggestionProvider.m_82970_(source.m_5983_(), builder) : Suggestions.empty();
    }

    @Override
    public Collection<String> getExamples() {
        return List.of("foo", "123");
    }
}
