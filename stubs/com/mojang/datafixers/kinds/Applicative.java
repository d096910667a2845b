// Stand-in for DataFixerUpper; not the real library: only what the witcherworld mod uses.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F, Mu> {
    // Combines the parts into one whose value is the function applied to all their values, in order.
    <R> App<F, R> combine(List<App<F, ?>> parts, Function<Object[], R> function);
}
