/*
 * Defines a command argument for quests. Any namespaced id parses, and suggestions list the keys
 * of the quest registry reached through the command source, limited to the witcherworld ids.
 * getQuests resolves the parsed id in that same registry and rejects it only when the lookup
 * yields null.
 */
package pelvitix.command;

import com.pelvitix.bjornlib.quest.types.Quest;
import com.pelvitix.bjornlib.registry.QuestRegistry;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class QuestArgument implements ArgumentType<ResourceLocation> {
    /**
     * Two fixed witcherworld ids, built once when the class loads and returned by getExamples.
     */
    private static final Collection<String> EXAMPLES = Stream.of(new ResourceLocation("witcherworld", "witcher_path_1"), new ResourceLocation("witcherworld", "test")).map(ResourceLocation::toString).collect(Collectors.toList());
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType((name) -> {
            return Component.m_237110_("argument.quest.invalid", name);
    });

    public QuestArgument() {
    }

    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
            return ResourceLocation.m_135818_(reader);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (context.getSource() instanceof SharedSuggestionProvider) {
            SharedSuggestionProvider sharedsuggestionprovider = (SharedSuggestionProvider)context.getSource();
            // Only ids whose m_135827_ equals "witcherworld" are suggested. getQuests applies no
            // such filter, so other ids typed by hand are still looked up.
            Collection<ResourceLocation> collection = sharedsuggestionprovider.m_5894_().m_175515_(QuestRegistry.QUEST_REGISTRY).m_6566_().stream().filter(id -> "witcherworld".equals(id.m_135827_())).collect(Collectors.toList());
            return SharedSuggestionProvider.m_82926_(collection, builder);
        } else {
            return Suggestions.empty();
        }
    }

    @Override
    public Collection<String> getExamples() {
            return EXAMPLES;
    }

    public static QuestArgument quests() {
            return new QuestArgument();
    }

    public static Quest getQuests(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ResourceLocation resourcelocation = (ResourceLocation)context.getArgument(name, ResourceLocation.class);
        // The quest registry is taken from the command source, so the lookup sees whatever that
        // source's registry holds. A null result raises ERROR_INVALID_VALUE with the id instead of
        // returning null.
        Quest quest = ((CommandSourceStack)context.getSource()).m_5894_().m_175515_(QuestRegistry.QUEST_REGISTRY).m_7745_(resourcelocation);
        if (quest == null) {
            throw ERROR_INVALID_VALUE.create(resourcelocation);
        } else {
            return quest;
        }
    }
}
