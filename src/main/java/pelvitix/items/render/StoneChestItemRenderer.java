/*
 * Item renderer for the stone chest. It builds an AzItemRenderer from fixed witcherworld geometry
 * and texture locations, with useNewOffset turned off.
 */
package pelvitix.items.render;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class StoneChestItemRenderer extends AzItemRenderer {

    /**
     * The geometry is the closed chest model; the texture file is named without that prefix.
     */
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld","geo/block/close_stone_chest.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld","textures/block/stone_chest.png");


    public StoneChestItemRenderer() {
        super(AzItemRendererConfig
                .builder(GEO, TEX)
                .useNewOffset(false)
                .build());
    }
}
