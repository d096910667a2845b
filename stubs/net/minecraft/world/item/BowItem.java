// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// A bow: drawn while held in use; the shot itself is the subclass's releaseUsing
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }

    // Drawing starts only with arrows to shoot (or in creative)
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_7500_() && player.m_6298_(stack).m_41619_()) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }
}
