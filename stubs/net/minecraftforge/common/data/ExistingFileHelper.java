// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

// Forge checks that the textures and parent models generated files name exist in some pack. The project ships
// none of that art, so this stand-in accepts every resource.
public class ExistingFileHelper {
    public boolean exists(ResourceLocation loc, ResourceType type) {
        return true;
    }

    public record ResourceType(PackType packType, String suffix, String prefix) {
    }
}
