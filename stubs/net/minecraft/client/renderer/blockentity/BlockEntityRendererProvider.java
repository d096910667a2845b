// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderer;
        private final ItemRenderer itemRenderer;
        private final EntityModelSet modelSet;
        private final Font font;

        /**
         * Unlike the game's Context, this one holds no block entity render dispatcher or block
         * render dispatcher, and has no getters for them.
         */
        public Context(EntityRenderDispatcher entityRenderer, ItemRenderer itemRenderer, EntityModelSet modelSet, Font font) {
            this.entityRenderer = entityRenderer;
            this.itemRenderer = itemRenderer;
            this.modelSet = modelSet;
            this.font = font;
        }

        public EntityRenderDispatcher m_234447_() {
            return entityRenderer;
        }

        public ItemRenderer m_234448_() {
            return itemRenderer;
        }

        public ModelPart m_173582_(ModelLayerLocation layer) {
            return modelSet.m_171103_(layer);
        }

        public Font m_173586_() {
            return font;
        }
    }
}
