/*
 * Adds coin drops to a fixed set of realmrpg_skeletons block loot tables, as a global loot
 * modifier whose codec holds only the base conditions. doApply compares the queried table id
 * against that list. On a match it rolls once to decide whether coins drop and once more to choose
 * which count range to use.
 */
package pelvitix.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class FallenAdventurersCompatModifier extends LootModifier {

    public static final Supplier<Codec<FallenAdventurersCompatModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, FallenAdventurersCompatModifier::new)));

    protected FallenAdventurersCompatModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Each comparison builds a new ResourceLocation and tests it with equals, so a table
        // matches only on its exact namespace and path. Supporting another skeleton means adding
        // another clause to this condition.
        if (context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/acrobat_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/basic_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/basic_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/corrupted_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/duelist_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/dungeon_crawler_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/fungus_gatherer_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/lucky_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/mushroomer_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/quicksand_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/rookie_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/thief_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/unsaved_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/waterdrop_skeleton"))
        || context.getQueriedLootTableId().equals(new ResourceLocation("realmrpg_skeletons:blocks/webbed_skeleton")))
        {
            // Two separate draws come from the context's random. The first, at or below .27,
            // decides whether coins drop at all, and the second, at or below .25, selects the
            // larger count range. For example, a first draw of 0.1 and a second of 0.6 give a
            // stack counted by m_216339_(2, 7).
            if (context.m_230907_().m_188501_() <= .27) {
                ItemStack itemStack;
                if (context.m_230907_().m_188501_() <= .25) {
                     itemStack = new ItemStack(ModItems.COINS.get(), context.m_230907_().m_216339_(8, 14));
                }
                else{
                     itemStack = new ItemStack(ModItems.COINS.get(), context.m_230907_().m_216339_(2, 7));
                }
               
                // The coins are appended, so the table's own loot is kept alongside them.
                generatedLoot.add(itemStack);


            }
        }
        // Tables that do not match, and rolls that fail, return the list exactly as it was
        // generated.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
