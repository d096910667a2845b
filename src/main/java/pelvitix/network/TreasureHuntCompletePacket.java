/*
 * Completes treasure hunt progress on the client after the server reports a found loot table id.
 * The handler reads the local player's quest capability and takes the active quest's next pending
 * steps. For each TreasureHuntStep it checks every loot table against the sent string. On each
 * match it marks the treasure found and sends an UpdatePlayerQuestsPacket with the whole
 * capability back to the server. Nothing happens when the player has no quest capability or no
 * client level exists.
 */
package pelvitix.network;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.WitcherWorld;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.quest.treasureshunt.TreasureHuntStep;
import pelvitix.quest.treasureshunt.TreasureTable;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

public class TreasureHuntCompletePacket {
	String lootTable;

	public TreasureHuntCompletePacket(String lootTable){
		this.lootTable=lootTable;
	}

	public static void encode(TreasureHuntCompletePacket msg, FriendlyByteBuf buffer){
		buffer.m_130070_(msg.lootTable);
	}

	public static TreasureHuntCompletePacket decode(FriendlyByteBuf buffer){
		return new TreasureHuntCompletePacket(buffer.m_130277_());}

	public static void handle(TreasureHuntCompletePacket msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {

			Optional<Level> optionalLevel = LogicalSidedProvider.CLIENTWORLD.get(ctx.get().getDirection().getReceptionSide());
			optionalLevel.ifPresent(world -> {
				PlayerQuestsCapability.getQuests(WitcherWorld.getProxy().getPlayer()).ifPresent(given -> {
					IQuests questCap = (IQuests) given;
					Quest quest = questCap.getActiveQuest();
					List<QuestStep> steps = quest.getNextPendingSteps(WitcherWorld.getProxy().getPlayer());

					for(QuestStep step : steps){

						if(step instanceof TreasureHuntStep treasureHuntStep){
							for(TreasureTable table : treasureHuntStep.getLootTables()){
								// The match is an exact string comparison with the table id's
								// toString form.
								if(msg.lootTable.equals(table.lootTable().toString())){
									treasureHuntStep.findTreasure();
									// This runs once for each matching table, so a step that lists
									// the same table twice calls findTreasure and sends the update
									// twice.
									Networking.sendToServer( new UpdatePlayerQuestsPacket(WitcherWorld.getProxy().getPlayer().m_20148_(), questCap));
								}
							}
						}


					}
				});

			});
		});
		ctx.get().setPacketHandled(true);
	}

}
