// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

// Players by name or selector (players() form only).
public class EntityArgument implements ArgumentType<EntitySelector> {
    private static final SimpleCommandExceptionType ONLY_PLAYERS = new SimpleCommandExceptionType(Component.m_237115_("argument.player.entities"));
    private static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.player"));

    private EntityArgument() {
    }

    /**
     * Only the many-players form exists here. Vanilla also offers single-entity, many-entity and
     * single-player forms, and its single forms reject a selector that can match more than one.
     */
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
        if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
        return players;
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector = EntitySelector.parse(reader);
        if (selector.includesEntities()) {
            reader.setCursor(start);
            throw ONLY_PLAYERS.createWithContext(reader);
        }
        return selector;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof SharedSuggestionProvider source)) return Suggestions.empty();
        List<String> candidates = new ArrayList<>(source.m_5982_());
        if (source.m_6761_(2)) candidates.addAll(List.of("@p", "@a", "@r", "@s"));
        return SharedSuggestionProvider.m_82970_(candidates, builder);
    }

    @Override
    public Collection<String> getExamples() {
        return List.of("Player", "@p", "@a");
    }
}
