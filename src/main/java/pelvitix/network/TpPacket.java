/*
 * Lets a client ask the server to move the sending player to an x/z point in the witcher
 * dimension. handle builds a vector with y set to 0 and calls teleportPlayerToMe without setting a
 * spawn point. teleportPlayerToMe takes the surface height from WitcherWorldChunkGenerator, using
 * raw heights and then blurred final heights with the same radius. It places the player one block
 * above that height, optionally saving it as the respawn point.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.test.WitcherWorldChunkGenerator;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

import org.joml.Vector3d;

public class TpPacket {
double xCoordinate;
	double zCoordinate;

	public TpPacket(double xCoordinate, double zCoordinate){
		this.xCoordinate=xCoordinate;
		this.zCoordinate=zCoordinate;
	}

	public static void encode(TpPacket msg, FriendlyByteBuf buffer){
		buffer.writeDouble(msg.xCoordinate);
		buffer.writeDouble(msg.zCoordinate);
	}

	public static TpPacket decode(FriendlyByteBuf buffer){
		return new TpPacket(buffer.readDouble(), buffer.readDouble());}

	public static void handle(TpPacket msg, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			assert (supplier.get().getDirection() == NetworkDirection.PLAY_TO_SERVER);
			ServerPlayer spe = supplier.get().getSender();
			Vector3d coordinates = new Vector3d(msg.xCoordinate, 0, msg.zCoordinate);
			teleportPlayerToMe(spe, coordinates, false);
		});
		supplier.get().setPacketHandled(true);
	}
	public static void teleportPlayerToMe(Player player, Vector3d coordinates, boolean setSpawnPoint) {
		// Nothing happens on a client-side level; the cast to ServerLevel just below depends on
		// this check.
		if (!player.m_9236_().m_5776_()) {
			ServerLevel serverWorld = (ServerLevel) player.m_9236_();
			if (serverWorld != null) {
				// Teleport the player onto the surface of the witcher dimension at the given coordinates
				serverWorld = serverWorld.m_7654_().m_129880_(WitcherWorld.witcherDimension);
				int BLUR_RADIUS = 8;
				final int AREA_SIZE = 32;
				// Block coordinates are truncated to int and shifted right by 4 to get the chunk.
				// For example, x = 100.7 gives 100 and chunk 6, and z = -20 gives chunk -2 because
				// the shift rounds down.
				final var rawHeights = WitcherWorldChunkGenerator.getRawHeights(AREA_SIZE, BLUR_RADIUS, new ChunkPos(((int) coordinates.x) >> 4, ((int) coordinates.z) >> 4), (HolderGetter) serverWorld.m_9598_().m_255025_(Registries.f_256952_));
				final var finalHeights = WitcherWorldChunkGenerator.getFinalHeights(rawHeights, BLUR_RADIUS);
				// & 15 takes the position within that chunk: 100 & 15 = 4 and -20 & 15 = 12.
				// Adding 0.5 in the teleport below centres the player on the block column.
				final int surfaceHeight = finalHeights[((int)coordinates.x) & 15][((int)coordinates.z) & 15];
				((ServerPlayer) player).m_8999_(serverWorld, coordinates.x + 0.5, surfaceHeight + 1, coordinates.z + 0.5, 0.0F, 0.0F);

				// The respawn point is the block above the surface in the witcher dimension.
				if (setSpawnPoint) {
					((ServerPlayer) player).m_9158_(WitcherWorld.witcherDimension, new BlockPos((int)coordinates.x, surfaceHeight + 1, (int)coordinates.z), 0.0F, true, true);
				}
			}
		}
	}
}
