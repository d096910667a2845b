/*
 * Draws the witcher wolf and shows the item it holds at its lower jaw. An extra item layer chooses
 * the stack for the "lowerjaw" bone, then turns and shrinks it before drawing. While the wolf
 * eats, the layer spawns item particles at the jaw's world position on every fifth tick. Model and
 * texture come from functions that return the same two fixed locations for any wolf.
 */
package pelvitix.entities.render;

import com.mojang.math.Axis;

import pelvitix.entities.mobs.witcherwolf.WitcherWolf;
import pelvitix.entities.mobs.witcherwolf.WitcherWolfEntityAnimator;

import java.util.UUID;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzBlockAndItemLayer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3d;

public class WitcherWolfRenderer extends AzEntityRenderer<WitcherWolf> {
    private static final ResourceLocation GEO = new ResourceLocation("witcherworld", "geo/entity/witcher_wolf.geo.json");
    private static final ResourceLocation TEX = new ResourceLocation("witcherworld", "textures/entity/witcher_wolf.png");

    public WitcherWolfRenderer(EntityRendererProvider.Context context) {
        super(AzEntityRendererConfig.builder(entity -> GEO, entity -> TEX)
                .setAnimatorProvider(WitcherWolfEntityAnimator::new)
                .addRenderLayer(new AzBlockAndItemLayer<>() {
                    @Override
                    public ItemStack itemStackForBone(AzBone bone, WitcherWolf animatable) {
                        // Only the "lowerjaw" bone takes the stack from m_21205_, and only while
                        // m_21805_ returns null. Otherwise, and for every other bone, the parent
                        // layer decides.
                        if (bone.getName().equals("lowerjaw")) {
                            if (animatable.m_21805_() == null) return animatable.m_21205_();
                        }
                        return super.itemStackForBone(bone, animatable);
                    }

                    @Override
                    protected void renderItemForBone(AzRendererPipelineContext<UUID, WitcherWolf> context, AzBone bone, ItemStack itemStack, WitcherWolf animatable) {
                        if (bone.getName().equals("lowerjaw")) {
                            if (animatable.isEatingFood()) {
                                // Spawn eating particles at the mouth every 5 ticks
                                RandomSource rand = animatable.m_217043_();
                                // Using the bone's world position keeps the particles at the mouth
                                // as the jaw moves with the animation.
                                Vector3d mouthPos = bone.getWorldPosition();
                                ItemParticleOption itemParticleOption = new ItemParticleOption(ParticleTypes.f_123752_, animatable.m_21205_());
                                // Tick count modulo 5 limits spawning: particles appear at ticks
                                // 10 and 15, and none appear at ticks 11 to 14.
                                if (animatable.f_19797_ % 5 == 0) {
                                    // Horizontal speeds are centred on zero, for example a draw of
                                    // 0.8 gives (0.8 - 0.5) / 10 = 0.03. Vertical speed is 0.
                                    animatable.m_20193_().m_7106_(itemParticleOption, mouthPos.x(), mouthPos.y(), mouthPos.z(), (rand.m_188500_() - 0.5D) / 10.0D, 0, (rand.m_188500_() - 0.5D) / 10.0D);
                                }
                            }
                        }
                        // These transforms run for every bone this layer draws an item for, not
                        // only the jaw. They apply a rotation of 90 about Axis.f_252529_, then a
                        // scale of 0.7 with z negated, which mirrors the item along z. They must
                        // come before the parent call, which draws with the current pose stack.
                        context.poseStack().m_252781_(Axis.f_252529_.m_252977_(90f));
                        context.poseStack().m_85841_(0.7f, 0.7f, -0.7f);
                        super.renderItemForBone(context, bone, itemStack, animatable);
                    }
                })
                .setRenderType(entity -> RenderType.m_110473_(TEX))
                .build(), context);
    }

}
