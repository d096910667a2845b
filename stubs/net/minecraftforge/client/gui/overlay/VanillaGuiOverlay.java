// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

// The game's own HUD parts that mods can place overlays around or cancel; drawing them is not rebuilt.
public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health"),
    ARMOR_LEVEL("armor_level");

    private final ResourceLocation id;
    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.id = new ResourceLocation("minecraft", id);
        this.type = new NamedGuiOverlay(this.id, (gui, guiGraphics, partialTick, width, height) -> { });
    }

    public ResourceLocation id() {
        return id;
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
