// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.nbt;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;

public final class NbtUtils {
    private NbtUtils() {
    }

    public static IntArrayTag m_129226_(UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag array) || array.m_128648_().length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + tag);
        }
        int[] a = array.m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("X", pos.m_123341_());
        tag.m_128405_("Y", pos.m_123342_());
        tag.m_128405_("Z", pos.m_123343_());
        return tag;
    }

    public static BlockPos m_129239_(CompoundTag tag) {
        return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z"));
    }

    // compareNbt: whether actual holds expected. Compounds need every expected key to match; with
    // partial, a list needs each expected element somewhere in the actual list (an expected empty
    // list only an empty one). Anything else must be equal.
    public static boolean m_129235_(@Nullable Tag expected, @Nullable Tag actual, boolean partial) {
        if (expected == actual || expected == null) return true;
        if (actual == null || expected.getClass() != actual.getClass()) return false;
        if (expected instanceof CompoundTag wanted) {
            CompoundTag held = (CompoundTag) actual;
            for (String key : wanted.m_128431_()) {
                if (!m_129235_(wanted.m_128423_(key), held.m_128423_(key), partial)) return false;
            }
            return true;
        }
        if (expected instanceof ListTag wanted && partial) {
            ListTag held = (ListTag) actual;
            if (wanted.isEmpty()) return held.isEmpty();
            for (Tag element : wanted) {
                if (held.stream().noneMatch(candidate -> m_129235_(element, candidate, true))) return false;
            }
            return true;
        }
        return expected.equals(actual);
    }
}
