/*
 * Finds the first inventory stack holding an unfinished contract of the requested type, among the
 * calling player and the listed players for which PlayerEvents.areNotPremade returns false, and
 * posts one ContractEvents event for it on the Forge bus. Each stack's tag drives the lookup:
 * "Difficulty" picks a pool from ModContracts, "QuestId" picks the contract in that pool, and a
 * true "Compleated" flag skips the stack. The KILL and DESTROY_NEST branches scan the same way.
 * Only the kill branch also filters by mobId and mobTag.
 */
package pelvitix;

import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.events.ContractEvents;
import pelvitix.events.PlayerEvents;
import pelvitix.items.ContractItem;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forwards a contract progress event to at most one inventory contract. A kill goes to the first
 * kill contract whose mob and mob data match mobId and mobTag.
 */
public class CommonHandler {

    public static void runContractEvent(Player player, @Nullable String mobId, @Nullable String mobTag,
            ModContracts.ContractTypes type){
        // Stays null until a stack matches; a null at the end means nothing is posted, as for any
        // other ContractTypes value or when no stack qualifies.
        Event event = null;
        if (type == ModContracts.ContractTypes.KILL) {
            Iterable<ServerPlayer> _playerlist = player.m_9236_().m_7654_().m_6846_().m_11314_();
            Iterator<ServerPlayer> _player = _playerlist.iterator();
            while (_player.hasNext()) {
                Player pl = _player.next();
                // The caller passes without the areNotPremade check, and other players pass only
                // when it returns false. Players are visited in list order, so the first match
                // found decides whose contract is credited.
                if (pl == player || !PlayerEvents.areNotPremade(pl, player)) {
                    for (ItemStack item : pl.m_150109_().f_35974_) {
                        if (item.m_41720_() instanceof ContractItem) {
                            // A QuestId missing from the chosen pool gives null from the map,
                            // which fails the instanceof test below, so the stack is skipped.
                            Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(
                                    item.m_41784_().m_128451_("Difficulty"));
                            if (!item.m_41784_().m_128471_("Compleated")) {
                                // The pattern match both checks the contract type and binds it,
                                // and matches is only reached for kill contracts; mobId and mobTag
                                // may be null here.
                                if (pool.get(item.m_41784_().m_128461_("QuestId")) instanceof KillContract killContract
                                        && ContractEvents.matches(killContract, mobId, mobTag)) {
                                    event = new ContractEvents.KillEntity(pl, item, mobId, mobTag, killContract);
                                    // This break only leaves the inventory loop; the check after
                                    // the loop stops the scan over players.
                                    break;
                                }
                            }
                        }
                    }
                }
                if (event != null) {
                    break;
                }
            }

        } else if (type == ModContracts.ContractTypes.DESTROY_NEST) {
            Iterable<ServerPlayer> _playerlist = player.m_9236_().m_7654_().m_6846_().m_11314_();
            Iterator<ServerPlayer> _player = _playerlist.iterator();
            while (_player.hasNext()) {
                Player pl = _player.next();
                if (pl == player || !PlayerEvents.areNotPremade(pl, player)) {
                    for (ItemStack item : pl.m_150109_().f_35974_) {
                        if (item.m_41720_() instanceof ContractItem) {
                            Map<String, AbstractContract> pool = ModContracts.getDifficultyPool(
                                    item.m_41784_().m_128451_("Difficulty"));
                            if (!item.m_41784_().m_128471_("Compleated")) {
                                if (pool.get(
                                        item.m_41784_().m_128461_("QuestId")) instanceof DestroyNestContract destroyNestContract) {
                                    // A nest contract has no extra filter, so any unfinished
                                    // DESTROY_NEST contract in the scan takes the event.
                                    event = new ContractEvents.DestroyNest(pl, item, destroyNestContract);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (event != null) {
                    break;
                }
            }
        }
        if (event != null) {
            // At most one event is posted per call, however many stacks could have matched.
            MinecraftForge.EVENT_BUS.post(event);
        }
    }

}
