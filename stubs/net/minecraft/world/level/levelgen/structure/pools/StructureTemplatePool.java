// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

// A jigsaw pool. The two lists are public and mutable, as the mod's access transformer makes them.
public class StructureTemplatePool {
    public List<Pair<StructurePoolElement, Integer>> f_210559_;
    public ObjectArrayList<StructurePoolElement> f_210560_ = new ObjectArrayList<>();

    // Each element appears in the expanded list once per point of weight.
    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.f_210559_ = rawTemplates;
        for (Pair<StructurePoolElement, Integer> entry : rawTemplates) {
            for (int i = 0; i < entry.getSecond(); i++) f_210560_.add(entry.getFirst());
        }
    }

    public enum Projection { TERRAIN_MATCHING, RIGID }
}
