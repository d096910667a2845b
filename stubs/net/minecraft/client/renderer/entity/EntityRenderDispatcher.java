// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

// Holds the entity renderers, built anew on each resource load.
public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();
    private final ItemRenderer itemRenderer;
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final Font font;
    private final EntityModelSet entityModels;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers = Map.of();
    private EntityRendererProvider.Context context;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, Font font, EntityModelSet entityModels) {
        this.itemRenderer = itemRenderer;
        this.font = font;
        this.entityModels = entityModels;
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    // The resource load: the renderer of every registered entity type and of each player skin.
    public void onResourceManagerReload(ResourceManager resourceManager) {
        context = new EntityRendererProvider.Context(this, itemRenderer, itemInHandRenderer, entityModels, font);
        renderers = EntityRenderers.m_174049_(context);
        playerRenderers = EntityRenderers.m_174051_(context);
    }

    // What the last resource load built with (Forge hands it to the mods with the renderers).
    public EntityRendererProvider.Context getContext() {
        return context;
    }

    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        return playerRenderers;
    }

    // A player is drawn by its skin model's renderer, any other entity by its type's.
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer player) return (EntityRenderer<? super T>) playerRenderers.get(player.getModelName());
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    // Runs the entity's renderer at the given offset (shadows and hit boxes are drawing only).
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yRot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yRot, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
