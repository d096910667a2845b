// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.animation.impl;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.AzAnimatorConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AzBlockAnimator<T extends BlockEntity> extends AzAnimator<BlockPos, T> {
    protected AzBlockAnimator(AzAnimatorConfig config) {
        super(config);
    }
}
