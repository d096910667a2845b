// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

// Score holders: a name, "*" (everyone the scoreboard tracks) or an entity selector.
public class ScoreHolderArgument implements ArgumentType<ScoreHolderArgument.Result> {
    public static final SuggestionProvider<CommandSourceStack> f_108210_ = (context, builder) -> {
        List<String> candidates = new ArrayList<>(context.getSource().m_5982_());
        candidates.add("*");
        if (context.getSource().m_6761_(2)) candidates.addAll(List.of("@p", "@a", "@r", "@s", "@e"));
        return SharedSuggestionProvider.m_82970_(candidates, builder);
    };
    private static final SimpleCommandExceptionType ERROR_NO_RESULTS = new SimpleCommandExceptionType(Component.m_237115_("argument.scoreHolder.empty"));

    /**
     * Only one form exists here, and its value may name any number of holders. Vanilla also has a
     * single-holder form that rejects a selector matching more than one.
     */
    public static ScoreHolderArgument m_108239_() {
        return new ScoreHolderArgument();
    }

    public static Collection<String> m_108246_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        Collection<String> names = context.getArgument(name, Result.class).m_6351_(source, () -> source.m_81377_().m_129896_().m_83482_());
        if (names.isEmpty()) throw ERROR_NO_RESULTS.create();
        return names;
    }

    @Override
    public Result parse(StringReader reader) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == '@') {
            EntitySelector selector = EntitySelector.parse(reader);
            return (source, wildcard) -> selector.findEntities(source).stream().map(Entity::m_6302_).toList();
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        if (name.equals("*")) return (source, wildcard) -> wildcard.get();
        return (source, wildcard) -> List.of(name);
    }

    @FunctionalInterface
    public interface Result {
        Collection<String> m_6351_(CommandSourceStack source, Supplier<Collection<String>> wildcard) throws CommandSyntaxException;
    }
}
