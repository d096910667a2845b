// Stand-in for brigadier, Mojang's command library; not the real library: only what the witcherworld mod uses.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.context.StringRange;

public record Suggestion(StringRange getRange, String getText, Message getTooltip) {
    // Widens this suggestion to cover the given range of the command.
    public Suggestion expand(String command, StringRange range) {
        if (range.equals(getRange)) return this;
        String text = command.substring(range.getStart(), getRange.getStart()) + getText + command.substring(getRange.getEnd(), range.getEnd());
        return new Suggestion(range, text, getTooltip);
    }
}
