/*
 * Server handler for the three party actions. The party is the team on the sender's scoreboard
 * that the sender's name belongs to, looked up before the switch. INVITE may create a team named
 * after the sender, and KICK and LEAVE remove a name and then call removeIfEmpty, which dissolves
 * the team once at most one member remains. Messages go to both sides as translation keys.
 */
package pelvitix.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Party changes from the party screen. A party is a scoreboard team named after the player who
 * first invited someone; its members share contract kills and do not hurt each other.
 */
public class ManagePartyToServerPacket {
    private final PACKET_TYPE type;
    /**
     * For INVITE and KICK this is the target player's name; LEAVE sends it but never reads it.
     */
    private final String name;

    public ManagePartyToServerPacket(PACKET_TYPE type, String name) {
        this.type = type;
        this.name = name;
    }

    public static ManagePartyToServerPacket decode(FriendlyByteBuf buffer) {
        return new ManagePartyToServerPacket(buffer.m_130066_(PACKET_TYPE.class), buffer.m_130277_());
    }

    public static void encode(ManagePartyToServerPacket message, FriendlyByteBuf buffer) {
        buffer.m_130068_(message.type);
        buffer.m_130070_(message.name);
    }

    public static void handle(ManagePartyToServerPacket message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            Scoreboard scoreboard = spe.m_9236_().m_6188_();
            PlayerTeam party = scoreboard.m_83500_(spe.m_6302_());
            switch (message.type) {
                case INVITE -> {
                    // Only an online player found by that name can be invited; an unknown name, or
                    // the sender's own, gets the not-found message.
                    ServerPlayer target = spe.m_20194_().m_6846_().m_11255_(message.name);
                    if (target == null || target == spe) {
                        spe.m_5661_(Component.m_237110_("witcherworld.party.not_found", message.name), false);
                        return;
                    }
                    // A sender with no team first reuses a team already named after him, or
                    // creates one with m_83355_ set to false, and then joins it himself.
                    if (party == null) {
                        party = scoreboard.m_83489_(spe.m_6302_());
                        if (party == null) {
                            party = scoreboard.m_83492_(spe.m_6302_());
                            party.m_83355_(false);
                        }
                        scoreboard.m_6546_(spe.m_6302_(), party);
                    }
                    // The target is added directly, with no step in which he accepts the
                    // invitation.
                    scoreboard.m_6546_(target.m_6302_(), party);
                    spe.m_5661_(Component.m_237110_("witcherworld.party.joined", target.m_6302_()), false);
                    target.m_5661_(Component.m_237110_("witcherworld.party.invited", spe.m_6302_()), false);
                }
                case KICK -> {
                    // Kicking needs a party, a name other than the sender's and a target in that
                    // same team; anything else is ignored without a message.
                    if (party == null || message.name.equals(spe.m_6302_()) || scoreboard.m_83500_(message.name) != party) {
                        return;
                    }
                    scoreboard.m_6519_(message.name, party);
                    spe.m_5661_(Component.m_237110_("witcherworld.party.kicked", message.name), false);
                    // The kicked player is told only if he is online; the team removal above works
                    // on the name alone.
                    ServerPlayer target = spe.m_20194_().m_6846_().m_11255_(message.name);
                    if (target != null) {
                        target.m_5661_(Component.m_237115_("witcherworld.party.removed"), false);
                    }
                    removeIfEmpty(scoreboard, party);
                }
                case LEAVE -> {
                    if (party == null) {
                        return;
                    }
                    scoreboard.m_6519_(spe.m_6302_(), party);
                    spe.m_5661_(Component.m_237115_("witcherworld.party.left"), false);
                    removeIfEmpty(scoreboard, party);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private static void removeIfEmpty(Scoreboard scoreboard, PlayerTeam party) {
        // Example: when one of two members leaves, size is 1, so the last member is removed as
        // well and the team is deleted. The loop walks a copy because removing members changes the
        // live collection.
        if (party.m_6809_().size() <= 1) {
            for (String member : List.copyOf(party.m_6809_())) {
                scoreboard.m_6519_(member, party);
            }
            scoreboard.m_83475_(party);
        }
    }

    public enum PACKET_TYPE {
        INVITE, KICK, LEAVE
    }
}
