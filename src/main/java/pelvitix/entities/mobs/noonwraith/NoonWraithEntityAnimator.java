/*
 * Animates the wraith model from one animation file through three controllers, whose names match
 * the controllers that NoonWraithAnimationDispatcher's commands target. setCustomAnimations also
 * turns the Head bone toward the entity's look direction.
 */
package pelvitix.entities.mobs.noonwraith;

import mod.azure.azurelib.animation.cache.AzBoneCache;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.model.AzBone;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class NoonWraithEntityAnimator extends AzEntityAnimator<NoonWraithEntity> {
   private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/banshee.animation.new.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<NoonWraithEntity> animationControllerContainer) {
      animationControllerContainer.add(
              AzAnimationController.builder(this, "bodyPredicate").build(),
              AzAnimationController.builder(this, "attackPredicate").build(),
              AzAnimationController.builder(this, "legsPredicate").build()
      );

   }

   @Override
   public @NotNull ResourceLocation getAnimationLocation(NoonWraithEntity animatable) {
      return ANIMATIONS;
   }

    @Override
    public void setCustomAnimations(NoonWraithEntity animatable, float partialTicks) {
        final AzBoneCache boneCache = context().boneCache();
        final AzBone head = boneCache.getBakedModel().getBoneOrNull("Head");
        // Wraps the yaw difference into [-180, 180); for example, 350 gives (350 + 540) % 360 -
        // 180 = -10.
        float netHeadYaw = ((animatable.m_6080_() - animatable.f_20883_) % 360f + 540f) % 360f - 180f;
        float headPitch = animatable.m_146909_();
        // Limits yaw to ±65 and pitch to -90..30; both are negated and scaled by Mth.f_14134_ when
        // applied to the bone.
        netHeadYaw = Mth.m_14036_(netHeadYaw, -65F, 65F);
        headPitch = Mth.m_14036_(headPitch, -90F, 30F);

        // Head rotation is applied only while m_6069_ is false.
        if (!animatable.m_6069_()) {
            head.setRotX(-headPitch * Mth.f_14134_);
            head.setRotY(-netHeadYaw * Mth.f_14134_);
        }
    }
}
