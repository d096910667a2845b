package pelvitix.mixin;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Lets the structure pregenerator read a template's block palettes and entities.
@Mixin(StructureTemplate.class)
public interface AccessorStructureTemplate {

    @Accessor("palettes")
    List<StructureTemplate.Palette> getPalettes();

    @Accessor("entityInfoList")
    List<StructureTemplate.StructureEntityInfo> getEntities();
}
