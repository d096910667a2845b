/*
 * Adds a quest step's treasure rewards to a loot roll when the player's active quest is waiting on
 * a treasure hunt for that loot table, and tells that player's client about it. Control runs from
 * the context's player to their quest capability, then the active quest, its next pending steps,
 * and the treasure tables of each treasure-hunt step. A table matches when its id equals the table
 * being rolled and its chance roll succeeds. The loot list is changed in place and returned, so
 * other modifiers see the added items.
 */
package pelvitix.loot;

import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.network.Networking;
import pelvitix.network.TreasureHuntCompletePacket;
import pelvitix.quest.treasureshunt.TreasureHuntStep;
import pelvitix.quest.treasureshunt.TreasureTable;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class TreasureHuntModifier extends LootModifier {

    /**
     * Memoized, so the codec is built once on first use; it reads only the base loot conditions
     * and carries no fields of its own.
     */
    public static final Supplier<Codec<TreasureHuntModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, TreasureHuntModifier::new)));

    protected TreasureHuntModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {

        // Any context whose parameter is not a Player skips all quest logic and gets its loot back
        // unchanged.
        if (context.m_78953_(LootContextParams.f_81455_) instanceof Player player) {

            PlayerQuestsCapability.getQuests(player).ifPresent(cap -> {

                IQuests questCap = (IQuests)cap;
                Quest quest = questCap.getActiveQuest();
                // Players without an active quest get no rewards; a missing capability also skips
                // this block.
                if (quest == null) return;

                List<QuestStep> steps = quest.getNextPendingSteps(player);

                for (QuestStep step : steps) {

                    if (step instanceof TreasureHuntStep treasureHuntStep) {

                        // Nothing breaks out of these loops, so every matching table adds rewards.
                        // For example, two steps that both list the rolled table and both pass
                        // their chance add two sets of rewards and send two packets.
                        for (TreasureTable table : treasureHuntStep.getLootTables()) {

                            if (context.getQueriedLootTableId().equals(table.lootTable()) && BjornLibUtil.probably(table.chance())) {
                                generatedLoot.addAll(treasureHuntStep.getTreasureRewards());
                                // The packet carries the matched table id as a string.
                                Networking.sendTo(new TreasureHuntCompletePacket(table.lootTable().toString()), (ServerPlayer) player);
                            }
                        }
                    }
                }
            });
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        // Returns the shared memoized codec, not a new one per instance.
        return this.CODEC.get();
    }
}
