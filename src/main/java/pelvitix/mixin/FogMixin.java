/*
 * Applies a mixin to FogRenderer that adds no injections, fields or methods.
 */
package pelvitix.mixin;

import net.minecraft.client.renderer.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FogRenderer.class)
public class FogMixin {

}
