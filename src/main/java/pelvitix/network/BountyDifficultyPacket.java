/*
 * Carries a list of poster difficulties and a board position from client to server, where handle
 * checks the sender's distance and every value before passing the whole list to the
 * TileBountyBoard at that position. encode writes a count, each entry, then the position, and
 * decode must read them back in exactly that order, or every later field is misread.
 */
package pelvitix.network;

import pelvitix.blocks.TileBountyBoard;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The poster difficulties the bounty board screen rolled (one per poster, 1 to 3), kept by the
 * board at pos so every player sees the same posters.
 */
public class BountyDifficultyPacket {
    private final IntList difficulties;
    private final BlockPos pos;

    public BountyDifficultyPacket(IntList difficulties, BlockPos pos) {
        this.difficulties = difficulties;
        this.pos = pos;
    }

    public static void encode(BountyDifficultyPacket msg, FriendlyByteBuf buffer) {
        // The count goes first so decode knows how many entries follow; an empty list writes only
        // a zero count.
        buffer.m_130130_(msg.difficulties.size());
        for (int i = 0; i < msg.difficulties.size(); i++) {
            buffer.m_130130_(msg.difficulties.getInt(i));
        }
        buffer.m_130064_(msg.pos);
    }

    public static BountyDifficultyPacket decode(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        IntList difficulties = new IntArrayList();
        for (int i = 0; i < size; i++) {
            difficulties.add(buffer.m_130242_());
        }
        return new BountyDifficultyPacket(difficulties, buffer.m_130135_());
    }

    public static void handle(BountyDifficultyPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            // Distance is measured to the block's centre, hence the 0.5 added on each axis; a
            // sender beyond the limit is dropped without a message.
            if (spe.m_20275_(msg.pos.m_123341_() + 0.5D, msg.pos.m_123342_() + 0.5D, msg.pos.m_123343_() + 0.5D) > 64.0D) {
                return;
            }
            for (int i = 0; i < msg.difficulties.size(); i++) {
                int difficulty = msg.difficulties.getInt(i);
                // A single value outside 0 to 3 rejects the whole list, so the board never
                // receives a partly checked update.
                if (difficulty < 0 || difficulty > 3) {
                    return;
                }
            }
            // If the block at pos holds no bounty board, the list is discarded.
            if (spe.m_9236_().m_7702_(msg.pos) instanceof TileBountyBoard board) {
                board.setContractDifficulty(msg.difficulties);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
