// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public abstract class StructurePoolElement {
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) {
        this.projection = projection;
    }

    // single: an element placing the template with that id through the given processors.
    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210512_(String id, Holder<StructureProcessorList> processors) {
        return projection -> new SinglePoolElement(new ResourceLocation(id), processors, projection);
    }
}
