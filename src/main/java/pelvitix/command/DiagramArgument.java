/*
 * Defines a command argument that reads a namespaced id and suggests only the ids of recipes whose
 * requiresDiagram() is true. Parsing accepts any well-formed id, so this class never checks
 * whether the id names a diagram recipe. getDiagram just hands the parsed id back as a string for
 * the command to resolve.
 */
package pelvitix.command;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import pelvitix.data.crafting.ModRecipes;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

//An argument type for selecting recipes that require a diagram in commands
public class DiagramArgument implements ArgumentType<ResourceLocation> {

        /**
         * Two fixed witcherworld ids, built once when the class loads and returned by getExamples.
         */
        private static final Collection<String> EXAMPLES = Stream.of(new ResourceLocation("witcherworld", "enhanced_vampire_oil"), new ResourceLocation("witcherworld", "enhanced_specter_oil")).map(ResourceLocation::toString).collect(Collectors.toList());
        private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType((name) -> {
            return Component.m_237110_("argument.diagram.invalid", name);
        });

        public DiagramArgument() {
        }

        public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
            // Reads the id from the reader and returns it as is, without comparing it against
            // ModRecipes.
            return ResourceLocation.m_135818_(reader);
        }

        @Override
        public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
            // A source that is not a SharedSuggestionProvider gets no suggestions. Otherwise each
            // recipe in ModRecipes.AllRecipes that needs a diagram contributes the id
            // BuiltInRegistries.f_257033_ gives for its result item, and that list goes to the
            // builder.
            return context.getSource() instanceof SharedSuggestionProvider ? 
                    SharedSuggestionProvider.m_82926_(ModRecipes.AllRecipes.stream().filter(recipes-> (recipes.requiresDiagram())).map((effect) -> {
                        return BuiltInRegistries.f_257033_.m_7981_(effect.getItem().m_41720_());
                    }).collect(Collectors.toList()), builder) : 
                    Suggestions.empty();
        }

        public Collection<String> getExamples() {
            return EXAMPLES;
        }

        public static DiagramArgument diagrams() {
            return new DiagramArgument();
        }

        public static String getDiagram(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
            ResourceLocation resourcelocation = (ResourceLocation)context.getArgument(name, ResourceLocation.class);
            // Returns the parsed id's toString form with no lookup, so an id that names no diagram
            // recipe still comes back unchanged.
            return resourcelocation.toString();
        }
    }
