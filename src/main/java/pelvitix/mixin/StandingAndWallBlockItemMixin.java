package pelvitix.mixin;

import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

// Exposes the protected placement-state lookup of torches and other standing/wall block items.
@Mixin(StandingAndWallBlockItem.class)
public interface StandingAndWallBlockItemMixin {

    @Invoker("getPlacementState")
    BlockState getPlacementStateInvoker(BlockPlaceContext context);
}
