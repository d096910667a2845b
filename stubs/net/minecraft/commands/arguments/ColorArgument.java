// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

// A colour by name (red, dark_blue, ...; reset too).
public class ColorArgument implements ArgumentType<ChatFormatting> {
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType(name -> Component.m_237110_("argument.color.invalid", name));

    public static ColorArgument m_85463_() {
        return new ColorArgument();
    }

    public static ChatFormatting m_85466_(CommandContext<?> context, String name) {
        return context.getArgument(name, ChatFormatting.class);
    }

    @Override
    public ChatFormatting parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        ChatFormatting color = ChatFormatting.m_126657_(name);
        if (color == null || color.m_126661_()) throw ERROR_INVALID_VALUE.create(name);
        return color;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Because matching here is start-only, typing green offers only green and not dark_green,
        // which the game would also suggest.
        return SharedSuggestionProvider.m_82981_(Arrays.stream(ChatFormatting.values()).filter(f -> !f.m_126661_()).map(ChatFormatting::m_126666_), builder);
    }
}
