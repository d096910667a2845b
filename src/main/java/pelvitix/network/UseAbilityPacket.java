/*
 * Server-bound signal that the sender used their selected ability. It carries a SkillEvent value
 * and a player UUID; encode writes the event and then the UUID, and decode reads them back in that
 * order. handle looks up the sender's class capability. It then passes the sender, that
 * capability, its selected ability and the event to BjornLibImpl's fireAbilityEvent.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.BjornLibImpl;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class UseAbilityPacket {

    BjornLibImpl.SkillEvent skillEvent;
    UUID pl;

    public UseAbilityPacket(BjornLibImpl.SkillEvent skillEvent, UUID player){
        this.skillEvent = skillEvent;
        this.pl = player;
    }

    public static UseAbilityPacket decode(final FriendlyByteBuf buffer)
    {
        return new UseAbilityPacket(buffer.m_130066_(BjornLibImpl.SkillEvent.class),buffer.m_130259_());
    }

    public static void encode(final UseAbilityPacket message, final FriendlyByteBuf buffer)
    {
        buffer.m_130068_(message.skillEvent);
        buffer.m_130077_(message.pl);
    }

    public static void handle(final UseAbilityPacket message, final Supplier<NetworkEvent.Context> ctx)
    {
            ctx.get().enqueueWork(() -> {
                assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
                ServerPlayer spe = ctx.get().getSender();
                IPlayerClass attachment = PlayerClassCapability.getPlayerClass(spe).orElse(null);
                // Without the capability no event is fired. The ability used is the one selected
                // in the server's copy of the class, not a value sent by the client.
                if (attachment != null){
                    BjornLibImpl.INSTANCE.fireAbilityEvent(spe, attachment, attachment.getSelectedAbility(), message.skillEvent);
                }
            });
            ctx.get().setPacketHandled(true);
    }
}
