// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * This stub keeps the template only as an id; unlike the game's class, it cannot load or place the
 * template.
 */
public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation template;
    private final Holder<StructureProcessorList> processors;

    protected SinglePoolElement(ResourceLocation template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
        this.processors = processors;
    }

    @Override
    public String toString() {
        return "Single[" + template + "]";
    }
}
