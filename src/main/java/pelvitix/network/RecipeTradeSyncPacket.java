/*
 * Carries a recipe and trade list from the server to the client as one CompoundTag and applies it
 * on the client. encode writes the tag to the buffer and decode reads it back into a new packet.
 * handle queues ModRecipes.deserializeRecipe on the main thread and catches any exception, so a
 * bad list is only logged and the handler still finishes.
 */
package pelvitix.network;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RecipeTradeSyncPacket {

	private final CompoundTag recipeList;
	private final FriendlyByteBuf buf;

	public RecipeTradeSyncPacket(CompoundTag list) {
		this(list, null);
	}

	public RecipeTradeSyncPacket(CompoundTag recipeList, FriendlyByteBuf buf) {
		this.recipeList = recipeList;
		this.buf = buf;
	}

	public static void encode(RecipeTradeSyncPacket pkt, FriendlyByteBuf buf) {
		buf.m_130079_(pkt.recipeList);
	}

	public static RecipeTradeSyncPacket decode(FriendlyByteBuf buf) {
		return new RecipeTradeSyncPacket(buf.m_130260_(), buf);
	}

	public static void handle(RecipeTradeSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
		// enqueueWork only schedules this lambda, so setPacketHandled below runs before the
		// recipes are loaded.
		ctx.get().enqueueWork(() -> {
			WitcherWorld.LOGGER.debug("Reading Recipe/Trade configurations sent from server");
			try {
				//load the recipes sent from the server
				ModRecipes.deserializeRecipe(pkt.recipeList);
			}catch (Exception e) {
				// Only the exception message is logged, so the stack trace of a failure is not
				// kept.
				WitcherWorld.LOGGER.error("An error has occurred during the processing with Recipe/Trade list syncing, report this to the server owner.");
				WitcherWorld.LOGGER.error(e.getMessage());
			}
			WitcherWorld.LOGGER.debug("Finised reading Recipe/Trade configurations sent from server");
		});
		ctx.get().setPacketHandled(true);
	}
	
	

}
