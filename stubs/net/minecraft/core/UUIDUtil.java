// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.UUID;

public final class UUIDUtil {
    // Kept as its string form (vanilla writes an int array; only round trips matter here)
    public static final Codec<UUID> f_235867_ = Codec.STRING.xmap(UUID::fromString, UUID::toString);
}
