// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;

// Overlays by id, plus their drawing order (first drawn first); ids take the namespace of the mod
// being set up.
public class RegisterGuiOverlaysEvent extends Event {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final List<ResourceLocation> orderedOverlays;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, List<ResourceLocation> orderedOverlays) {
        this.overlays = overlays;
        this.orderedOverlays = orderedOverlays;
    }

    public void registerBelowAll(String id, IGuiOverlay overlay) {
        register(0, id, overlay);
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        register(orderedOverlays.size(), id, overlay);
    }

    private void register(int index, String id, IGuiOverlay overlay) {
        ModContainer active = ModLoadingContext.get().getActiveContainer();
        ResourceLocation key = new ResourceLocation(active == null ? "minecraft" : active.getModId(), id);
        if (overlays.putIfAbsent(key, overlay) != null) throw new IllegalStateException("Overlay already registered: " + key);
        orderedOverlays.add(index, key);
    }
}
