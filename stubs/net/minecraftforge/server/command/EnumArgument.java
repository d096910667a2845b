// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.server.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.network.chat.Component;

// An enum constant, by its name.
public class EnumArgument<T extends Enum<T>> implements ArgumentType<T> {
    /**
     * The error message is fixed English text here, where Forge uses a translatable message.
     */
    private static final Dynamic2CommandExceptionType INVALID_ENUM = new Dynamic2CommandExceptionType(
            (found, constants) -> Component.m_237113_("Enum constant must be one of " + constants + ", found " + found));
    private final Class<T> enumClass;

    private EnumArgument(Class<T> enumClass) {
        this.enumClass = enumClass;
    }

    public static <R extends Enum<R>> EnumArgument<R> enumArgument(Class<R> enumClass) {
        return new EnumArgument<>(enumClass);
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            throw INVALID_ENUM.createWithContext(reader, name, getExamples().stream().collect(Collectors.joining(", ", "[", "]")));
        }
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        for (String name : getExamples()) {
            if (name.toLowerCase().startsWith(builder.getRemainingLowerCase())) builder.suggest(name);
        }
        return builder.buildFuture();
    }

    @Override
    public Collection<String> getExamples() {
        // Forge lists the constants by toString(); this uses name(), which differs only for enums
        // that override toString().
        return Arrays.stream(enumClass.getEnumConstants()).map(Enum::name).toList();
    }
}
