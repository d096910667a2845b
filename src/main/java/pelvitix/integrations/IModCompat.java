/*
 * An integration names the mod id it needs; a null version range accepts any version.
 */
package pelvitix.integrations;

import javax.annotation.Nullable;

/**
 * Integration with other mods.
 */
public interface IModCompat extends ICompatInit {
    @Nullable
    default String getVersionRange() {
        return null;
    }

    String getModID();
}
