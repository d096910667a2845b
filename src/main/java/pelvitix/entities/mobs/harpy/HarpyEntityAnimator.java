/*
 * Connects the harpy to AzureLib: two controllers named to match the dispatcher's commands, one
 * animation file, and a per-frame head turn toward where the entity is looking.
 */
package pelvitix.entities.mobs.harpy;

import mod.azure.azurelib.animation.cache.AzBoneCache;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.model.AzBone;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class HarpyEntityAnimator extends AzEntityAnimator<HarpyEntity> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/harpy.anim.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<HarpyEntity> animationControllerContainer) {
        animationControllerContainer.add(
                AzAnimationController.builder(this, "bodyPredicate").build(),
                AzAnimationController.builder(this, "attackPredicate").build());
    }

    @NotNull
    @Override
    public ResourceLocation getAnimationLocation(HarpyEntity animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(HarpyEntity animatable, float partialTicks) {
        AzBoneCache boneCache = context().boneCache();
        AzBone head = boneCache.getBakedModel().getBoneOrNull("Head");
        // The yaw difference is wrapped into the range -180 to 180 before clamping: a head yaw of
        // 350 and a body yaw of 10 give (340 + 540) % 360 - 180 = -20.
        float netHeadYaw = ((animatable.m_6080_() - animatable.f_20883_) % 360f + 540f) % 360f - 180f;
        float headPitch = animatable.m_146909_();

        netHeadYaw = Mth.m_14036_(netHeadYaw, -65f, 65f);
        headPitch = Mth.m_14036_(headPitch, -90f, 30f);

        // Clamping limits the head to 65 degrees either side and the pitch to -90 to 30. Both
        // angles are negated and converted to radians, and the turn is skipped while m_6069_ is
        // true.
        if (!animatable.m_6069_()) {
            head.setRotX(-headPitch * 0.017453292F);
            head.setRotY(-netHeadYaw * 0.017453292F);
        }
    }
}
