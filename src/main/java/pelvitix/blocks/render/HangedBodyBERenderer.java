/*
 * Renders the hanged body block entity with one shared geometry, while the texture is read from
 * each HangedBodyTile. Bodies of the same shape can therefore wear different textures.
 */
package pelvitix.blocks.render;

import pelvitix.blocks.tile.HangedBodyTile;

import mod.azure.azurelib.render.block.AzBlockEntityRenderer;
import mod.azure.azurelib.render.block.AzBlockEntityRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class HangedBodyBERenderer extends AzBlockEntityRenderer<HangedBodyTile> {

    private final static ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/block/hanged_body.geo.json");
    private final static ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/block/hanged_body.png");

    public HangedBodyBERenderer() {
        super(AzBlockEntityRendererConfig.builder(
                        (HangedBodyTile block) -> GEO,
                        HangedBodyBERenderer::getTextureResource)
                .build());
    }

    /**
     * Builds a new ResourceLocation from the tile's texture string on every call, so the string
     * must be a valid namespaced path for construction to succeed.
     */
    public static ResourceLocation getTextureResource(HangedBodyTile hangedBodyBlock) {
        return new ResourceLocation(hangedBodyBlock.getModelTexture());
    }
}
