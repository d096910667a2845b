// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    protected BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        Direction face = hit.m_82434_();
        this.relativePos = hit.m_82425_().m_7918_(face.m_122429_(), face.m_122430_(), face.m_122431_());
        // Only air or a replaceable state counts here; Minecraft asks the block with this context,
        // so a slab the held item can complete counts too.
        this.replaceClicked = replaceable(m_43725_().m_8055_(hit.m_82425_()));
    }

    private static boolean replaceable(BlockState state) { return state.m_60795_() || state.m_278721_(); }

    @Override
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }

    public boolean m_7059_() { return replaceable(m_43725_().m_8055_(m_8083_())); }
}
