// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
    Collection<String> m_5982_();

    Collection<String> m_5983_();

    RegistryAccess m_5894_();

    boolean m_6761_(int level);

    static CompletableFuture<Suggestions> m_82981_(Stream<String> candidates, SuggestionsBuilder builder) {
        String remaining = builder.getRemainingLowerCase();
        // The game also matches right after an underscore, so gre would suggest dark_green; here
        // only a match at the start counts.
        candidates.filter(s -> s.toLowerCase().startsWith(remaining)).forEach(builder::suggest);
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82970_(Iterable<String> candidates, SuggestionsBuilder builder) {
        return m_82981_(StreamSupport.stream(candidates.spliterator(), false), builder);
    }

    // An id matches on its full text, or on its path alone when the namespace is minecraft.
    static CompletableFuture<Suggestions> m_82957_(Stream<ResourceLocation> ids, SuggestionsBuilder builder) {
        String remaining = builder.getRemainingLowerCase();
        ids.filter(id -> id.toString().startsWith(remaining) || id.m_135827_().equals("minecraft") && id.m_135815_().startsWith(remaining))
            .forEach(id -> builder.suggest(id.toString()));
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        return m_82957_(StreamSupport.stream(ids.spliterator(), false), builder);
    }
}
