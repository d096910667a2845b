/*
 * Plays red sculk charge sounds and particles on the client at a block position sent by the
 * server. encode writes the position and then the int, and decode reads them in the same order.
 * handle queues renderEffects on the main thread, and only when a client level exists.
 * renderEffects splits the int into a charge count and a six-bit face mask. A positive count
 * spreads charge particles over block faces; zero or below plays a single burst of pop particles
 * instead.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.init.ModParticles;
import pelvitix.particles.RedSculkChargeParticleOptions;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class RedSculkEffectsPacket {
	private final BlockPos pos;
	private final int data;

	public RedSculkEffectsPacket(BlockPos pos,int data) {this.pos = pos; this.data = data;}

	public static RedSculkEffectsPacket decode(FriendlyByteBuf buffer) {
		return new RedSculkEffectsPacket(buffer.m_130135_(), buffer.readInt());
	}
	public static void encode(RedSculkEffectsPacket message, FriendlyByteBuf buffer) {
		buffer.m_130064_(message.pos);
		buffer.writeInt(message.data);

	}
	public static void handle(RedSculkEffectsPacket message, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			optionalLevel.ifPresent(world -> {
				renderEffects(message.pos,message.data);
			});
		});
		ctx.get().setPacketHandled(true);
	}
	// upper bits hold the charge count, the lower six bits the faces to spawn particles on
	private static void renderEffects(BlockPos pos, int data) {
		final RandomSource randomsource = WitcherWorld.getProxy().getWorld().f_46441_;
		// The shift is arithmetic: data = (3 << 6) | 5 = 197 gives 3 charges and face mask 5, and
		// a negative data gives negative charges, which falls into the pop branch.
		final int charges = data >> 6;
		if (charges > 0) {
			// The sound chance grows by 0.1 per charge: 3 charges give 0.6. At 7 or more the
			// threshold reaches 1.0, so the sound always plays.
			if (randomsource.m_188501_() < 0.3f + charges * (float)0.1f) {
				// Volume lies between 0.15 and 0.15 + 0.02·charges², and pitch between 0.4 and 0.4
				// + 0.3·charges. For 3 charges that is up to 0.33 and up to 1.3.
				float volume = 0.15f + 0.02f * charges * charges * randomsource.m_188501_();
				float pitch = 0.4f + 0.3f * charges * randomsource.m_188501_();
				WitcherWorld.getProxy().getWorld().m_245747_(pos, SoundEvents.f_215734_, SoundSource.BLOCKS, volume, pitch, false);
			}
			// Masking with 63 keeps only the lower six bits, one per face.
			final byte faceMask = (byte)(data & 63);
			// The particle count on each face is drawn from 0 to charges.
			final UniformInt uniformint = UniformInt.m_146622_(0, charges);
			final float velocitySpread = 0.005f;
			// Each particle gets its own random drift of at most ±0.005 on every axis.
			final Supplier<Vec3> supplier = () -> new Vec3( Mth.m_216263_(randomsource, -0.004999999888241291, 0.004999999888241291) ,  Mth.m_216263_(randomsource, -0.004999999888241291, 0.004999999888241291) , Mth.m_216263_(randomsource, -0.004999999888241291, 0.004999999888241291) );
			// An empty mask means no face was named, so all six directions are used.
			if (faceMask == 0) {
				for (final Direction direction : Direction.values()) {
					// Downward particles are rotated by π. Vertical faces sit 0.65 from the centre
					// and side faces 0.57.
					final float rotation = ( (direction == Direction.DOWN) ? 3.1415927f : 0.0f);
					final double offset = (direction.m_122434_() == Direction.Axis.Y) ? 0.65 : 0.57;
					ParticleUtils.m_216318_((Level) WitcherWorld.getProxy().getWorld(), (BlockPos) pos, (ParticleOptions) new RedSculkChargeParticleOptions(rotation), (IntProvider) uniformint, direction, (Supplier) supplier, offset);
				}
			}
			else {
				// Only the directions set in the mask get particles. Here upward particles are
				// rotated by π instead of downward ones, and all of them sit 0.35 from the centre.
				for (final Direction direction2 : MultifaceBlock.m_221569_(faceMask)) {
					final float rotation = ( (direction2 == Direction.UP) ? 3.1415927f : 0.0f);
					final double offset = 0.35;
					ParticleUtils.m_216318_((Level) WitcherWorld.getProxy().getWorld(), pos, (ParticleOptions) new RedSculkChargeParticleOptions(rotation), (IntProvider) uniformint, direction2, (Supplier) supplier, 0.35);
				}
			}
		}
		else {
			// With no charges the sound always plays at volume and pitch 1.0, followed by a burst
			// of pop particles.
			WitcherWorld.getProxy().getWorld().m_245747_(pos, SoundEvents.f_215734_, SoundSource.BLOCKS, 1.0f, 1.0f, false);
			final boolean solid = WitcherWorld.getProxy().getWorld().m_8055_(pos).m_60838_(WitcherWorld.getProxy().getWorld(), pos);
			// A block that passes the state check gets 40 particles within ±0.45 of its centre;
			// otherwise 20 particles within ±0.25.
			final int count = solid ? 40 : 20;
			final float spread = solid ? 0.45f : 0.25f;
			final float speed = 0.07f;
			for (int j = 0; j < count; ++j) {
				// The same random direction sets both the offset and the velocity, so every
				// particle moves outward from the centre. For example, dx = 0.5 on a solid block
				// gives an x offset of 0.225 and an x speed of 0.035.
				final float dx = 2.0f * randomsource.m_188501_() - 1.0f;
				final float dy = 2.0f * randomsource.m_188501_() - 1.0f;
				final float dz = 2.0f * randomsource.m_188501_() - 1.0f;
				WitcherWorld.getProxy().getWorld().m_7106_((ParticleOptions)ModParticles.RED_SCULK_CHARGE_POP.get(), pos.m_123341_() + 0.5 + dx * spread, pos.m_123342_() + 0.5 + dy * spread, pos.m_123343_() + 0.5 + dz * spread, dx * speed, dy * speed, dz * speed);
			}
		}
	}
}
