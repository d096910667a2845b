// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class FastBufferedInputStream extends BufferedInputStream {
    public FastBufferedInputStream(InputStream in) {
        super(in);
    }
}
