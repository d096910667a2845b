// Stand-in for brigadier, Mojang's command library; not the real library: only what the witcherworld mod uses.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

public record ParseResults<S>(CommandContextBuilder<S> getContext, StringReader getReader, Map<CommandNode<S>, CommandSyntaxException> getExceptions) {
}
