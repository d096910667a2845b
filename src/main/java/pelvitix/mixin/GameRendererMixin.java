/*
 * Applies a mixin to GameRenderer that adds no injections, fields or methods.
 */
package pelvitix.mixin;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

}
