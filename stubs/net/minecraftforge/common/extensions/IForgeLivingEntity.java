// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.extensions;

// Forge's additions to LivingEntity (LivingEntity implements this); the mod adds none of its methods.
public interface IForgeLivingEntity {
}
