/*
 * Spawns a short burst of red line-wisp particles on the client, using two vectors sent by the
 * server. encode writes player and then entity, and decode reads them back in the same order.
 * handle queues the work on the main thread and does nothing when no client level exists. It
 * spawns ten particles at the player vector raised by one block, each pushed by the entity vector.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.init.ModParticles;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.FastColor;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

import org.joml.Vector3f;

public class SendDrainVFXPacket {

	//Position the particles spawn at
	Vector3f player;
	//Added to the particle velocity
	Vector3f entity;

	public SendDrainVFXPacket(Vector3f player, Vector3f entity) {
		this.player = player;
		this.entity = entity;
	}

	public static void encode(SendDrainVFXPacket msg, FriendlyByteBuf buffer) {
		buffer.m_269582_(msg.player);
		buffer.m_269582_(msg.entity);
	}

	public static SendDrainVFXPacket decode(FriendlyByteBuf buffer) {
		return new SendDrainVFXPacket(buffer.m_269394_(), buffer.m_269394_());
	}

	public static void handle(SendDrainVFXPacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			optionalLevel.ifPresent(world -> {
				// Ten particles are spawned per packet, each with its own random scale and
				// lifetime.
				for (int i = 0; i < 10; i++) {
					// Each particle gets a scale from 0.15 to 0.275 and a lifetime of 22 to 25
					// ticks, since the bound of 4 yields 0 to 3. On top of the random velocity, it
					// gets the entity vector with y raised by 1. Its colour starts at 0xD11F37 and
					// ends at 0xA11F30.
					ParticleBuilder.create((ParticleType) ModParticles.LINE_WISP_PARTICLE.get())
							.setAlpha(0.75f, 0)
							.setScale(0.15f + 0.125f * world.f_46441_.m_188501_(), 0)
							.setLifetime(22+world.f_46441_.m_188503_(4))
							.randomOffset(0.375f, 0.375f)
							.randomVelocity(0.125f, 0.125f)
							.addVelocity(msg.entity.x(), msg.entity.y() + 1, msg.entity.z())
							//color channels scaled to the 0..1 range
							.setColor(FastColor.ARGB32.m_13665_(0xD11F37)/255f,FastColor.ARGB32.m_13667_(0xD11F37)/255f, FastColor.ARGB32.m_13669_(0xD11F37)/255f,
									FastColor.ARGB32.m_13665_(0xA11F30)/255f,FastColor.ARGB32.m_13667_(0xA11F30)/255f, FastColor.ARGB32.m_13669_(0xA11F30)/255f)
							.spawn(world, msg.player.x(), msg.player.y() + 1, msg.player.z());
				}
			});

		});
		ctx.get().setPacketHandled(true);
	}
}
