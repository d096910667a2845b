/*
 * Sets the client's gamma when a JOIN or LEAVE value arrives from the server. The enum is written
 * and read with the buffer's enum methods, so both sides need the same constant order. On JOIN the
 * handler first restores the stored old gamma, then raises it to 6 if the local player has the CAT
 * effect. LEAVE does nothing.
 */
package pelvitix.network;

import pelvitix.GammaOptions;
import pelvitix.WitcherWorld;
import pelvitix.init.ModMobEffect;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class SetGammaPacket {
    private final PACKET_TYPE type;

	public SetGammaPacket(PACKET_TYPE type) {
		this.type = type;
	}

    public static SetGammaPacket decode(FriendlyByteBuf buffer){
return new SetGammaPacket(buffer.m_130066_(PACKET_TYPE.class));    }
    public static void encode(SetGammaPacket message, FriendlyByteBuf buffer) {
		buffer.m_130068_(message.type);

	}
    public static void handle(SetGammaPacket message, Supplier  <NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
            Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
            optionalLevel.ifPresent(world -> {
switch (message.type){
    case JOIN -> {
        // The restore comes first, so a player without the effect goes back to the old gamma, and
        // one with it ends at 6.
        GammaOptions.setGamma(GammaOptions.getOldGamma());
        if( WitcherWorld.getProxy().getPlayer().m_21023_(ModMobEffect.CAT.get())){
            GammaOptions.setGamma(6);
        }
    }
    case LEAVE -> {

    }
}
		});});
		ctx.get().setPacketHandled(true);
	}
public enum PACKET_TYPE{
JOIN,LEAVE
}
}
