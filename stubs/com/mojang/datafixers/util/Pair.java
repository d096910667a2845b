// Stand-in for DataFixerUpper; not the real library: only what the witcherworld mod uses.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    @Override
    public String toString() {
        return "(" + getFirst + ", " + getSecond + ")";
    }
}
