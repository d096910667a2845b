/*
 * Animates LeshenEntity through one controller named motion_controller, using the leshen animation
 * file. On each call it repeats the entity's roots-to-end-roots step, consumes the resetAnim flag
 * by clearing the controller's current animation, and turns the Head bone toward the entity's look
 * only while the state is 0.
 */
package pelvitix.entities.mobs.leshen;

import pelvitix.init.ModSounds;

import mod.azure.azurelib.animation.cache.AzBoneCache;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.model.AzBone;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class LeshenEntityAnimator extends AzEntityAnimator<LeshenEntity> {

    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/leshen.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<LeshenEntity> animationControllerContainer) {
        animationControllerContainer.add(AzAnimationController.builder(this, "motion_controller").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(LeshenEntity animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(LeshenEntity animatable, float partialTicks) {
        // Repeats the 2-to-3 step from LeshenEntity's tick method, but clears the current
        // animation first so reverse_vines starts fresh. Whichever of the two sees a 0 count in
        // state 2 first makes the switch.
        if (animatable.getAttackTimer() == 0) {
            if (animatable.isSameState(2)) {
                animatable.setState(3);
                getAnimationControllerContainer().getOrNull("motion_controller").setCurrentAnimation(null);
                animatable.dispatcher.reverse_vines(animatable);
                animatable.setAttackTimer(30);
                animatable.m_216990_(ModSounds.LESHEN_CAST_ROOTS.get());
            } else if (animatable.isSameState(3)) {
                animatable.setState(0);
                animatable.setResetAnim(true);
            }
        }
        // LeshenEntity sets resetAnim when a state returns to 0. Clearing the flag here makes the
        // controller reset happen once per return.
        if (animatable.getResetAnim()) {
            getAnimationControllerContainer().getOrNull("motion_controller").setCurrentAnimation(null);
            animatable.setResetAnim(false);
        }
        AzBoneCache boneCache = this.context().boneCache();
        AzBone head = boneCache.getBakedModel().getBoneOrNull("Head");
        // Wraps the difference of m_6080_ and f_20883_ into -180 to 180. For example, 350 and 10
        // give 340; plus 540 is 880; mod 360 is 160; minus 180 is -20.
        float netHeadYaw = ((animatable.m_6080_() - animatable.f_20883_) % 360f + 540f) % 360f - 180f;
        float headPitch = animatable.m_146909_();
        // Limits yaw to ±65 and pitch to -90 to 30, then converts degrees to radians with π/180.
        netHeadYaw = Mth.m_14036_(netHeadYaw, -65.0F, 65.0F);
        headPitch = Mth.m_14036_(headPitch, -90.0F, 30.0F);
        // Applied only in state 0 and when m_6069_ is false, so ability animations keep full
        // control of the head.
        if (!animatable.m_6069_() && animatable.isSameState(0)) {
            head.setRotX(-headPitch * 0.017453292F);
            head.setRotY(-netHeadYaw * 0.017453292F);
        }
    }
}
