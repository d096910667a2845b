// Stand-in for DataFixerUpper; not the real library: only what the witcherworld mod uses.
package com.mojang.datafixers.kinds;

// A value of kind F applied to A (here only RecordCodecBuilder.Mu<O> for F).
public interface App<F, A> {
}
