/*
 * Drives two client-side visual modes from the local player's tick and draws full-screen texture
 * overlays. The public sensesActive flag and the CAT effect each load a post shader on their first
 * active tick. When either one turns off, the shared refreshShaders flag clears the shader and
 * resets both "last tick" flags, so a mode that is still active reloads its own shader on the next
 * tick. While senses are on, every 21st tick spawns particles at tagged blocks and at nearby
 * living entities. renderOverlay and renderSenses draw the same window-sized quad with different
 * blending and alpha.
 */
package pelvitix.events;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import pelvitix.init.ModMobEffect;
import pelvitix.init.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.FastColor;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.LogicalSide;

@Mod.EventBusSubscriber(modid = "witcherworld", value = Dist.CLIENT)
public class LevelEvent {
    public static final ResourceLocation SENSES_SHADER = new ResourceLocation("witcherworld", "shaders/post/senses.json");
    public static final ResourceLocation SENSES_TEXTURE = new ResourceLocation("witcherworld", "textures/overlay/senses.png");

    /**
     * Set on the falling edge of either mode and consumed at the end of the same tick. For
     * example, if senses turn off while CAT is on, the clear drops the desaturate shader, then
     * nightVisionActiveLastTick resets, and the next tick reloads desaturate.
     */
    private static boolean refreshShaders = false;
    /**
     * Edge detectors that ensure each shader is loaded once per activation instead of every tick.
     */
    private static boolean senseActiveLastTick = false;
    private static boolean nightVisionActiveLastTick = false;
    /**
     * Read by both the tick handler and renderSenses, so one flag controls the shader, the
     * particles and the overlay.
     */
    public static boolean sensesActive = false;

    @SubscribeEvent
    public static void renderBlocks(TickEvent.PlayerTickEvent event) {
        // Player ticks fire for every player and on both sides. Only the local player's client
        // tick continues.
        if (event.side != LogicalSide.CLIENT || event.player != Minecraft.m_91087_().f_91074_) return;
        if (sensesActive) {
            // On the rising edge the senses shader is queued as a task rather than loaded inline.
            // It is skipped while CAT is active, so the desaturate shader is not replaced.
            if (!senseActiveLastTick) {
                senseActiveLastTick = true;
                if (!event.player.m_21023_(ModMobEffect.CAT.get())) {
                    Minecraft.m_91087_().m_6937_(() -> {
                        Minecraft.m_91087_().f_91063_.m_109128_(SENSES_SHADER);
                    });
                }
            }

            // Particle bursts are throttled to every 21st tick of the player's tick counter, and
            // only in a client-side level.
            if (Minecraft.m_91087_().f_91073_.f_46443_ && Minecraft.m_91087_().f_91074_.f_19797_ % 21 == 0) {
                for (BlockPos blockpos : BlockPos.m_121925_(Minecraft.m_91087_().f_91074_.m_20183_(), 10, 10, 10)) {
                    // The block tag key is built again for each position scanned. Only blocks in
                    // the witcherworld:senses tag emit particles.
                    if (Minecraft.m_91087_().f_91073_.m_8055_(blockpos).m_204336_(BlockTags.create(new ResourceLocation("witcherworld", "senses")))) {
                        int color = 7667714;

                        ParticleBuilder.create((ParticleType) ModParticles.SENSES_PARTICLE.get())
                                .randomVelocity(0.01D)
                                .setAlpha(100)
                                .setScale(0.5f)
                                .setLifetime(44)
                                .setColor((float) FastColor.ARGB32.m_13665_(color) / 255, (float) FastColor.ARGB32.m_13667_(color) / 255, (float) FastColor.ARGB32.m_13669_(color) / 255)
                                .repeat(event.player.m_9236_(), (double) blockpos.m_123341_() + 0.5, (double) blockpos.m_123342_() + 0.5, (double) blockpos.m_123343_() + 0.5, 10);
                    }
                }

                // Candidates are living entities in the player's bounding box grown by 10. The
                // player itself, entities for which m_20145_() is true, and entities carrying
                // MobEffects.f_19609_ are skipped.
                for (LivingEntity entity : Minecraft.m_91087_().f_91073_.m_45976_(LivingEntity.class, Minecraft.m_91087_().f_91074_.m_20191_().m_82400_(10))) {
                    if (entity != Minecraft.m_91087_().f_91074_ && !entity.m_20145_()) {
                        if (!entity.m_21221_().containsKey(MobEffects.f_19609_)) {

                            int color = 7667714;

                            ParticleBuilder.create((ParticleType) ModParticles.SENSES_PARTICLE.get())
                                    .randomVelocity(0.01D)
                                    .setAlpha(100)
                                    .setScale(0.5f)
                                    .setLifetime(44)
                                    .setColor((float) FastColor.ARGB32.m_13665_(color) / 255, (float) FastColor.ARGB32.m_13667_(color) / 255, (float) FastColor.ARGB32.m_13669_(color) / 255)
                                    .repeat(event.player.m_9236_(), entity.m_20183_().m_123341_() + 0.5, entity.m_20183_().m_123342_() + 0.5, entity.m_20183_().m_123343_() + 0.5, 10);

                        }
                    }
                }

            }
        } else if (senseActiveLastTick) {
            senseActiveLastTick = false;
            refreshShaders = true;
        }

        // The CAT effect switches to the desaturate post shader once per activation, mirroring the
        // senses edge logic above.
        if (event.player.m_21023_(ModMobEffect.CAT.get())) {
            if (!nightVisionActiveLastTick) {
                nightVisionActiveLastTick = true;
                Minecraft.m_91087_().m_6937_(() -> {
                    Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("shaders/post/desaturate.json"));
                });
            }
        } else if (nightVisionActiveLastTick) {
            nightVisionActiveLastTick = false;
            refreshShaders = true;
        }

        if (refreshShaders) {
            // The shader clear is queued like the loads. Resetting both flags makes any mode still
            // active reload its shader on the next tick.
            Minecraft.m_91087_().m_6937_(() -> Minecraft.m_91087_().f_91063_.m_109086_());
            senseActiveLastTick = false;
            nightVisionActiveLastTick = false;
            refreshShaders = false;
        }
    }

    /**
     * Draws texture across the whole window. With fade-out, alpha is ticks/30, floored at 0 but
     * not capped at 1: ticks 15 gives 0.5 and ticks 45 gives 1.5.
     */
    public static void renderOverlay(GuiGraphics guiGraphics, ResourceLocation texture, int ticks, boolean withFadeOut) {
        PoseStack pose = guiGraphics.m_280168_();
        float alpha = Math.max(0, ((float) ticks) / 30);
        pose.m_85836_();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, withFadeOut ? alpha : 1);
        Window window = Minecraft.m_91087_().m_91268_();
        // Depth testing and depth writes are off so the quad at z -90 draws over the scene without
        // blocking later GUI elements.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        // Four vertices in quad order, with texture coordinates 0..1 spanning the full texture
        // from bottom-left to top-left.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        buffer.m_5483_(0.0D, (double) window.m_85446_(), -90.0D).m_7421_(0f, 1f).m_5752_();
        buffer.m_5483_((double) window.m_85445_(), (double) window.m_85446_(), -90.0D).m_7421_(1f, 1f).m_5752_();
        buffer.m_5483_((double) window.m_85445_(), 0.0D, -90.0D).m_7421_(1f, 0f).m_5752_();
        buffer.m_5483_(0.0D, 0.0D, -90.0D).m_7421_(0f, 0f).m_5752_();
        tessellator.m_85914_();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        pose.m_85849_();
        // Shader colour is reset so the fade alpha does not tint later draws.
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }

    public static void renderSenses(GuiGraphics guiGraphics) {
        // Draws only while senses are active. There is no fade, so the overlay appears and
        // vanishes at once.
        if (!sensesActive) return;

        PoseStack pose = guiGraphics.m_280168_();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, SENSES_TEXTURE);
        RenderSystem.enableBlend();
        // Colour blends by source alpha, while the destination alpha channel is replaced by the
        // source alpha.
        RenderSystem.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO);
        RenderSystem.clearColor(1.0f, 1.0f, 1.0f, 1.0f);

        Window window = Minecraft.m_91087_().m_91268_();
        pose.m_85836_();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        Tesselator tessellator = Tesselator.m_85913_();
        BufferBuilder buffer = tessellator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        buffer.m_5483_(0.0D, (double) window.m_85446_(), -90.0D).m_7421_(0f, 1f).m_5752_();
        buffer.m_5483_((double) window.m_85445_(), (double) window.m_85446_(), -90.0D).m_7421_(1f, 1f).m_5752_();
        buffer.m_5483_((double) window.m_85445_(), 0.0D, -90.0D).m_7421_(1f, 0f).m_5752_();
        buffer.m_5483_(0.0D, 0.0D, -90.0D).m_7421_(0f, 0f).m_5752_();
        tessellator.m_85914_();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        pose.m_85849_();
        RenderSystem.clearColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }
}
