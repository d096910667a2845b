/*
 * Defines a command argument for picking a player race by id. Any namespaced id parses, and
 * completion offers the ids from PlayerRaceRegistry's race list. getPlayerRace does the real
 * validation when the command reads the argument, failing for ids missing from the race map.
 */
package pelvitix.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import pelvitix.init.PlayerRaceRegistry;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.races.IPlayerRace;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PlayerRaceArgument implements ArgumentType<ResourceLocation> {
    /**
     * The examples come from the HUMAN and ELVE entries' ids, collected once when the class loads.
     */
    private static final Collection<String> EXAMPLES = Stream.of(PlayerRaceRegistry.HUMAN, PlayerRaceRegistry.ELVE).map((effect) -> {
        return effect.getId().toString();
    }).collect(Collectors.toList());
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType((name) -> {
        return Component.m_237110_("argument.player_race.invalid", name);
    });

    public PlayerRaceArgument() {
    }

    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        return ResourceLocation.m_135818_(reader);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Sources that are not a SharedSuggestionProvider get no suggestions; otherwise every
        // registered race id is offered.
        return context.getSource() instanceof SharedSuggestionProvider ? SharedSuggestionProvider.m_82957_(PlayerRaceRegistry.getRacesList().stream().map(IPlayerRace::getId), builder) : Suggestions.empty();
    }

    public Collection<String> getExamples() {
        return EXAMPLES;
    }

    public static PlayerRaceArgument playerRaces() {
        return new PlayerRaceArgument();
    }

    public static AbstractPlayerRace getPlayerRace(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ResourceLocation resourcelocation = (ResourceLocation)context.getArgument(name, ResourceLocation.class);
        // The race is fetched before the id is checked, but it is returned only if the race map
        // contains the id. A missing id raises ERROR_INVALID_VALUE carrying the parsed id.
        AbstractPlayerRace playerrace = PlayerRaceRegistry.getRace(resourcelocation);
        if (!PlayerRaceRegistry.getRacesMap().containsKey(resourcelocation)) {
            throw ERROR_INVALID_VALUE.create(resourcelocation);
        } else {
            return playerrace;
        }
    }
}
