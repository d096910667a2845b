/*
 * Block of a travel post whose data lives in a PostBlockEntity. Placement sets FACING opposite to
 * where the placer looks, and rotating the block turns FACING with it. On the server, using the
 * post decides once whether the entity holds post data. If it does, the post is added to the
 * player's known posts, the list is synced, and the travel menu opens. If not, the naming menu
 * opens.
 */
package pelvitix.blocks;

import pelvitix.blocks.tile.PostBlockEntity;
import pelvitix.capability.tp_posts.PostsInfo;
import pelvitix.gui.post.ContainerPost;
import pelvitix.gui.post.ContainerPostName;
import pelvitix.network.UpdatePostInfoPacket;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * A travel post. FACING is the face its name is written on, toward the player who placed it. Used
 * while unnamed it asks for a name; once named it becomes one of the player's known posts and
 * opens the list of posts to travel to.
 */
public class PostBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public PostBlock(Properties properties) {
        super(properties);
        // New posts default to facing north until placement picks the real direction.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The player's horizontal look direction, reversed: a player looking north places a post
        // facing south, toward him.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Turns the stored facing with the structure rotation; a clockwise quarter turn maps NORTH
        // to EAST.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here, or the with-value calls above would fail on a property
        // the state does not have.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PostBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders invisible by default, so the block model has to be asked for.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof PostBlockEntity post) {
            // Worked out once, so the menu and its title always agree.
            boolean named = post.post_data != null;
            if (named) {
                // Standing at a named post makes it known to the player, to travel back to later.
                PostsInfo.PostData data = post.post_data;
                PostsInfo.getPostsInfo(serverPlayer).ifPresent(info -> {
                    // Matched by id, so using the same post again adds no second copy.
                    if (info.getPosts().stream().noneMatch(known -> known.getId().equals(data.getId()))) {
                        info.getPosts().add(data);
                    }
                });
                // Sent on every use of a named post, even when nothing was added.
                UpdatePostInfoPacket.sync(serverPlayer);
            }
            // The post's position is sent with the menu request, so the client can build the same
            // menu for this block.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
                    return named ? new ContainerPost(id, inventory, pos) : new ContainerPostName(id, inventory, pos);
                }

                public Component m_5446_() {
                    return Component.m_237115_(named ? "witcherworld.post" : "witcherworld.post.name");
                }
            }, pos);
        }
        // The client reports success and the server consume, whatever the branch above did.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
