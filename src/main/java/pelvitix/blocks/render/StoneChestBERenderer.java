/*
 * Renders the stone chest block entity through AzureLib. It picks between an open and a closed
 * geometry, with matching textures, from the tile's isOpen flag each time the renderer asks.
 * StoneChestBEAnimator supplies the animations.
 */
package pelvitix.blocks.render;

import pelvitix.blocks.TileStoneChest;
import pelvitix.blocks.tile.StoneChestBEAnimator;

import mod.azure.azurelib.render.block.AzBlockEntityRenderer;
import mod.azure.azurelib.render.block.AzBlockEntityRendererConfig;

import net.minecraft.resources.ResourceLocation;

public class StoneChestBERenderer extends AzBlockEntityRenderer<TileStoneChest> {

    private final static ResourceLocation OPEN = new ResourceLocation("witcherworld", "geo/block/open_stone_chest.geo.json");
    private final static ResourceLocation CLOSE = new ResourceLocation("witcherworld", "geo/block/close_stone_chest.geo.json");
    private final static ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/block/stone_chest.png");
    private final static ResourceLocation OPEN_TEX = new ResourceLocation("witcherworld", "textures/block/open_stone_chest.png");

    public StoneChestBERenderer() {
        super(AzBlockEntityRendererConfig.builder(StoneChestBERenderer::getModelResource, StoneChestBERenderer::getTextureResource)
                .setAnimatorProvider(StoneChestBEAnimator::new)
                .build());
    }

    /**
     * Both lookups read isOpen at the moment they are called, so flipping the flag switches model
     * and texture together on the following lookups.
     */
    public static ResourceLocation getModelResource(TileStoneChest block) {
        return block.isOpen ? OPEN : CLOSE;
    }

    public static ResourceLocation getTextureResource(TileStoneChest block) {
        return block.isOpen ? OPEN_TEX : TEX;
    }
}
