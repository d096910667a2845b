/*
 * One packet type is used in both directions, and handle chooses by network direction. Sent to the
 * client, it writes every level field into the local player's capability. Sent to the server, it
 * goes through applySpend, which accepts only a new split between free and spent points.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * A player's whole level state. Server to client it refreshes the client copy; client to server
 * (the abilities screen after an unlock) the server takes only a move of free points into spent
 * points. xpToLvlUp follows from the level and is not set on the receiving side.
 */
public class UpdateEntityLevelPacket {
    private final int level;
    private final float xp;
    private final float xpToLvlUp;
    private final float xpPouch;
    private final int points;
    private final int spendPoints;

    /**
     * Takes the six values from the capability when the packet is built.
     */
    public UpdateEntityLevelPacket(IEntityLevel entityLevel) {
        this(entityLevel.getLevel(), entityLevel.getXp(), entityLevel.getXpToLvlUp(), entityLevel.getXpPouch(), entityLevel.getPoints(), entityLevel.getSpendPoints());
    }

    public UpdateEntityLevelPacket(int level, float xp, float xpToLvlUp, float xpPouch, int points, int spendPoints) {
        this.level = level;
        this.xp = xp;
        this.xpToLvlUp = xpToLvlUp;
        this.xpPouch = xpPouch;
        this.points = points;
        this.spendPoints = spendPoints;
    }

    public static UpdateEntityLevelPacket decode(FriendlyByteBuf buffer) {
        return new UpdateEntityLevelPacket(buffer.readInt(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt(), buffer.readInt());
    }

    /**
     * The write order must match decode's read order: an int, three floats, then two ints.
     */
    public static void encode(UpdateEntityLevelPacket message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.level);
        buffer.writeFloat(message.xp);
        buffer.writeFloat(message.xpToLvlUp);
        buffer.writeFloat(message.xpPouch);
        buffer.writeInt(message.points);
        buffer.writeInt(message.spendPoints);
    }

    public static void handle(UpdateEntityLevelPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // On the client the packet applies to the local player and on the server to its
            // sender, so a client can only affect its own capability.
            Player player = ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT ? WitcherWorld.getProxy().getPlayer() : ctx.get().getSender();
            if (player == null) return;
            EntityLevelCapability.getLevel(player).ifPresent(entityLevel -> {
                if (ctx.get().getDirection() == NetworkDirection.PLAY_TO_CLIENT) message.apply(entityLevel);
                else message.applySpend(entityLevel);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    void apply(IEntityLevel entityLevel) {
        // Each value replaces the client copy outright, without sums or checks.
        entityLevel.setLevel(level, false);
        entityLevel.setXp(xp);
        entityLevel.setXpPouch(xpPouch);
        entityLevel.setPoints(points);
        entityLevel.setSpendPoints(spendPoints);
    }

    private void applySpend(IEntityLevel entityLevel) {
        // Free points must be between zero and the amount the server holds now, so the client can
        // only keep or lower them.
        if (points < 0 || points > entityLevel.getPoints()) return;
        // The total must stay the same. With 3 free and 2 spent on the server, 1 free and 4 spent
        // passes, while 1 free and 5 spent is ignored. Level, xp and pouch from the client are
        // never read here.
        if (points + spendPoints != entityLevel.getPoints() + entityLevel.getSpendPoints()) return;
        entityLevel.setPoints(points);
        entityLevel.setSpendPoints(spendPoints);
    }
}
