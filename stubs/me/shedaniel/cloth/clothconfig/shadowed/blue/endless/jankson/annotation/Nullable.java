// Stand-in for cloth-config; not the real library: only what the witcherworld mod uses.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation;

public @interface Nullable {
}
