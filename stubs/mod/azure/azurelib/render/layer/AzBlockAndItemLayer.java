// Stand-in for the azurelib library; not the real library: only what the witcherworld mod uses.
package mod.azure.azurelib.render.layer;

import java.util.UUID;
import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

/** A layer that draws items on bones; by default no bone holds an item, and drawing is not rebuilt. */
public class AzBlockAndItemLayer<T extends Entity> {
    public @Nullable ItemStack itemStackForBone(AzBone bone, T animatable) {
        return null;
    }

    protected void renderItemForBone(AzRendererPipelineContext<UUID, T> context, AzBone bone, ItemStack itemStack, T animatable) {
    }
}
