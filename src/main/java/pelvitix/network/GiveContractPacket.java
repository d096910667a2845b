/*
 * Server handling of a poster taken from a bounty board. It first requires a bounty board at pos
 * whose entry for this poster index is 1, then takes that poster down, and only after that decides
 * what the sender gets: an empty flag or a stack that is not the contract item produces a "none"
 * message instead. The stack handed out is a one-item copy.
 */
package pelvitix.network;

import pelvitix.blocks.TileBountyBoard;
import pelvitix.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * A poster taken from the bounty board at pos: the poster comes down and the sender gets the
 * contract item the screen drew for it (empty when no contract fits the difficulty and dimension).
 */
public class GiveContractPacket {
    private final ItemStack contract;
    private final int poster;
    private final BlockPos pos;
    private final int difficulty;
    private final boolean empty;

    public GiveContractPacket(ItemStack contract, int poster, BlockPos pos, int difficulty, boolean empty) {
        this.contract = contract;
        this.poster = poster;
        this.pos = pos;
        this.difficulty = difficulty;
        this.empty = empty;
    }

    /**
     * Field order here must match the order in which decode reads its constructor arguments.
     */
    public static void encode(GiveContractPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130055_(msg.contract);
        buffer.writeInt(msg.poster);
        buffer.m_130064_(msg.pos);
        buffer.writeInt(msg.difficulty);
        buffer.writeBoolean(msg.empty);
    }

    public static GiveContractPacket decode(FriendlyByteBuf buffer) {
        return new GiveContractPacket(buffer.m_130267_(), buffer.readInt(), buffer.m_130135_(), buffer.readInt(), buffer.readBoolean());
    }

    public static void handle(GiveContractPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            // Only a poster whose board entry is 1 can be claimed; any other value, or no bounty
            // board at pos, ends the handler before anything changes.
            if (!(spe.m_9236_().m_7702_(msg.pos) instanceof TileBountyBoard board) || board.Contracts.getInt(msg.poster) != 1) {
                return;
            }
            // The poster comes down before the item checks, so a rejected contract still uses up
            // the poster.
            board.takeContract(msg.poster);
            // Only a contract item is handed out, whatever else a client sends.
            if (msg.empty || !msg.contract.m_150930_(ModItems.ITEM_CONTRACT.get())) {
                spe.m_5661_(Component.m_237115_("witcherworld.contract.none"), true);
                return;
            }
            ItemStack stack = msg.contract.m_41777_();
            stack.m_41764_(1);
            // When the inventory cannot take the stack, it is spawned as an item entity at the
            // player's position instead of being lost.
            if (!spe.m_150109_().m_36054_(stack)) {
                spe.m_9236_().m_7967_(new ItemEntity(spe.m_9236_(), spe.m_20185_(), spe.m_20186_(), spe.m_20189_(), stack));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
