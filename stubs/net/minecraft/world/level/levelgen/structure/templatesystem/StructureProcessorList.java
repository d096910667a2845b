// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.levelgen.structure.templatesystem;

// A registry value naming a chain of block processors; the processors themselves are not rebuilt.
public class StructureProcessorList {
}
