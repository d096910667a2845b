/*
 * Shows taming feedback on the client as seven particles around an entity. The packet holds the
 * entity's network id and a flag; encode writes the int and then the boolean, and decode reads
 * them in that order. The flag picks one of two vanilla particle types. The queued handler spawns
 * nothing when the id does not match a loaded entity.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;

import java.util.Optional;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class SendTameParticlesPacket {
	int id;
	Boolean bool;
	public SendTameParticlesPacket(int mob,Boolean bol){
		id=mob;
		bool=bol;
	}
	public static SendTameParticlesPacket decode(FriendlyByteBuf buffer) {
		return new SendTameParticlesPacket(
				buffer.readInt(),buffer.readBoolean()
		);
	}
	public static void encode(SendTameParticlesPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.id);
		buffer.writeBoolean(message.bool);

	}
	public static void handle(SendTameParticlesPacket message, Supplier  <NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			optionalLevel.ifPresent(world -> {
				// The entity is looked up in the proxy's world, not in the world passed to the
				// lambda.
				Entity entity = WitcherWorld.getProxy().getWorld().m_6815_(message.id);
				if(entity != null){
					// true and false each select one of the two particle types.
					ParticleOptions particleoptions = message.bool?ParticleTypes.f_123750_:ParticleTypes.f_123762_;
					// A fresh Random is made for every packet. With a Gaussian scale of 0.02, most
					// velocities fall within ±0.04 on each axis.
					Random random = new Random();
					for (int i = 0; i < 7; i++) {
						// Small random velocity for each particle
						double velocityX = random.nextGaussian() * 0.02;
						double velocityY = random.nextGaussian() * 0.02;
						double velocityZ = random.nextGaussian() * 0.02;

						// Spawn the particle at a random position within the bounding box
						entity.m_9236_().m_7106_(particleoptions,
								entity.m_20208_(1.0D), entity.m_20187_() + 0.5D, entity.m_20262_(1.0D),
								velocityX, velocityY, velocityZ);
					}
				}});
});
		ctx.get().setPacketHandled(true);}}
