/*
 * Drives the wraith's client model. It registers one "base_controller" animation controller, the
 * name the dispatcher's commands target, and gives it a sound-keyframe handler that plays sounds
 * at the wraith's position. It also supplies the animation file and, each frame, turns the "Head"
 * bone toward the wraith's look direction unless it is in the attack state.
 */
package pelvitix.entities.mobs.wraith;

import pelvitix.init.ModSounds;

import mod.azure.azurelib.animation.cache.AzBoneCache;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.controller.keyframe.AzKeyframeCallbacks;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.core.keyframe.event.data.SoundKeyframeData;
import mod.azure.azurelib.model.AzBone;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class WraithEntityAnimator extends AzEntityAnimator<WraithEntity> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld","animations/entity/wraith.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<WraithEntity> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "base_controller").setKeyframeCallbacks(AzKeyframeCallbacks.builder().setSoundKeyframeHandler(event -> {
            // The keyframe's sound name selects the sound: "sword" plays WRAITH_SWORD_HIT and
            // "lantern" plays WRAITH_LANTERN_HIT, both in the HOSTILE category at volume 1 and
            // pitch 1. Any other name plays nothing.
            if (((SoundKeyframeData) (Object) event.getKeyframeData()).getSound().equals("sword")) {
                event.getAnimatable().m_9236_().m_7785_(event.getAnimatable().m_20185_(),event.getAnimatable().m_20186_(),
                        event.getAnimatable().m_20189_(), ModSounds.WRAITH_SWORD_HIT.get(), SoundSource.HOSTILE, 1.0f, 1.0f, true);
            }
            if (((SoundKeyframeData) (Object) event.getKeyframeData()).getSound().equals("lantern")) {
                event.getAnimatable().m_9236_().m_7785_(event.getAnimatable().m_20185_(),event.getAnimatable().m_20186_(),
                        event.getAnimatable().m_20189_(), ModSounds.WRAITH_LANTERN_HIT.get(), SoundSource.HOSTILE , 1.0f, 1.0f, true);
            }
        }).build()).build());
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(WraithEntity animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(WraithEntity animatable, float partialTicks) {
        final AzBoneCache        boneCache = this.context().boneCache();
        final AzBone     head      = boneCache.getBakedModel().getBoneOrNull("Head");
        // The head-minus-body yaw is wrapped into -180 to 180. For example, 350 minus 10 is 340;
        // adding 540 gives 880, 880 mod 360 is 160, and subtracting 180 gives -20.
        float netHeadYaw = ((animatable.m_6080_() - animatable.f_20883_) % 360f + 540f) % 360f - 180f;
        float headPitch = animatable.m_146909_();
        // The angles are clamped to ±65 for yaw and -90 to 30 for pitch, then negated and
        // converted to radians. In state 0 (attack) the head is centred at zero, and when m_6069_
        // is true the bone is left unchanged.
        netHeadYaw = Mth.m_14036_(netHeadYaw, -65.0F, 65.0F);
        headPitch = Mth.m_14036_(headPitch, -90.0F, 30.0F);
        if (!animatable.m_6069_()) {
            if(animatable.getState() != 0) {
                head.setRotX(-headPitch * ((float) Math.PI / 180F));
                head.setRotY(-netHeadYaw * ((float) Math.PI / 180F));
            } else {
                head.setRotX(0);
                head.setRotY(0);
            }
        }
    }
}
