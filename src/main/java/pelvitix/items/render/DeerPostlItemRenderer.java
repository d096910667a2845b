/*
 * Item renderer for the deer post. It builds an AzItemRenderer from fixed geometry and texture
 * locations in the witcherworld namespace, with useNewOffset set to false.
 */
package pelvitix.items.render;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class DeerPostlItemRenderer extends AzItemRenderer {

    /**
     * The model is read from the block geometry folder, not an item folder.
     */
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld","geo/block/deer_post.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld","textures/block/deer_post.png");


    public DeerPostlItemRenderer() {
        super(AzItemRendererConfig
                .builder(GEO, TEX)
                .useNewOffset(false)
                .build());
    }
}
