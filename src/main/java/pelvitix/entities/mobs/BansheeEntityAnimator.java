/*
 * Supplies AzureLib with the banshee's animation file and three named controllers, and each frame
 * turns the head bone toward the look direction. The controller names are looked up by string
 * elsewhere, such as legsPredicate in the entity's tick.
 */
package pelvitix.entities.mobs;

import mod.azure.azurelib.animation.cache.AzBoneCache;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.model.AzBone;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class BansheeEntityAnimator extends AzEntityAnimator<BansheeEntity> {

    private static final ResourceLocation ANIMATIONS = new ResourceLocation("witcherworld", "animations/entity/banshee.animation.new" + ".json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<BansheeEntity> animationControllerContainer) {
            animationControllerContainer.add(AzAnimationController.builder(this, "bodyPredicate").build(),
                    AzAnimationController.builder(this, "attackPredicate").build(),
                    AzAnimationController.builder(this, "legsPredicate").build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(BansheeEntity animatable) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(BansheeEntity animatable, float partialTicks) {
        final AzBoneCache boneCache = this.context().boneCache();
        final AzBone head = boneCache.getBakedModel().getBoneOrNull("Head");
        // Wraps the yaw difference into [-180, 180). Example: 170 and f_20883_ of -170 give 340;
        // (340 + 540) % 360 = 160, and minus 180 gives -20.
        float netHeadYaw = ((animatable.m_6080_() - animatable.f_20883_) % 360f + 540f) % 360f - 180f;
        float headPitch = animatable.m_146909_();

        // Yaw is clamped to ±65 and pitch to -90..30, then both are turned into radians by the
        // factor below. The bone is rotated only when the m_6069_ check is false.
        netHeadYaw = Mth.m_14036_(netHeadYaw, (float) -65, (float) 65);
        headPitch = Mth.m_14036_(headPitch, -90.0F, 30.0F);

        if (!animatable.m_6069_()) {
            head.setRotX(-headPitch * 0.017453292F);
            head.setRotY(-netHeadYaw * 0.017453292F);
        }
    }
}
