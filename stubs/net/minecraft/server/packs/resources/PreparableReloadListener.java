// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server.packs.resources;

// A listener that reloads from the data of a resource manager. The game runs its stages across
// threads; here reloadNow runs them all on the calling thread.
public interface PreparableReloadListener {
    void reloadNow(ResourceManager manager);
}
