/*
 * Item renderer for the hanged body. It builds an AzItemRenderer from one fixed geometry file and
 * one texture in the witcherworld namespace.
 */
package pelvitix.items.render;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class HangedBodyItemRenderer extends AzItemRenderer {

    private static final ResourceLocation GEO = new ResourceLocation("witcherworld","geo/block/hanged_body.geo.json");
    /**
     * The texture comes from the humans model textures, not the block texture folder used by the
     * geometry.
     */
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld","textures/models/humans/hanged/1.png");


    public HangedBodyItemRenderer() {
        // useNewOffset is never called here, so the builder's default applies.
        super(AzItemRendererConfig
                .builder(GEO, TEX)
                .build());
    }
}
