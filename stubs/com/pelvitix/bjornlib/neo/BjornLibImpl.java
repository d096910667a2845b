// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.neo;

// The same library entry point, under the package some callers import.
public class BjornLibImpl {
    public static final com.pelvitix.bjornlib.BjornLibImpl INSTANCE = com.pelvitix.bjornlib.BjornLibImpl.INSTANCE;
}
