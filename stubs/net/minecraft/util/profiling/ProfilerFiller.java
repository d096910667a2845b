// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.util.profiling;

// Profiling is not done here; INSTANCE is what reload listeners receive.
public interface ProfilerFiller {
    ProfilerFiller INSTANCE = new ProfilerFiller() {
    };
}
