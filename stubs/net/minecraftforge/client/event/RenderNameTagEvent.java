// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.HasResult;

// ALLOW forces the name tag, DENY hides it, DEFAULT leaves it to the renderer.
@HasResult
public class RenderNameTagEvent extends Event {
    private final Entity entity;
    private Component content;
    private final EntityRenderer<?> entityRenderer;
    private final PoseStack poseStack;

    public RenderNameTagEvent(Entity entity, Component content, EntityRenderer<?> entityRenderer, PoseStack poseStack) {
        this.entity = entity;
        this.content = content;
        this.entityRenderer = entityRenderer;
        this.poseStack = poseStack;
    }

    public Entity getEntity() {
        return entity;
    }

    public Component getContent() {
        return content;
    }

    public EntityRenderer<?> getEntityRenderer() {
        return entityRenderer;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
