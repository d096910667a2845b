/*
 * Replaces the loot of three pots_and_mimics treasure pot block tables with coins on a successful
 * roll, as a global loot modifier whose codec holds only the base conditions. Each pot tier has
 * its own threshold and count range, and both grow from treasure_pot to nether_treasure_pot to
 * end_treasure_pot.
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

public class PotsAndMimicsCompatModifier extends LootModifier {

    public static final Supplier<Codec<PotsAndMimicsCompatModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, PotsAndMimicsCompatModifier::new)));

    protected PotsAndMimicsCompatModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/treasure_pot"))
        )
        {
            // On success the generated list is cleared before the coins are added, so the pot
            // yields only coins, while a failed roll leaves its normal loot in place. A draw at or
            // below .17 gives coins counted by m_216339_(2, 3).
            if (context.m_230907_().m_188501_() <= .17) {
                ItemStack itemStack = new ItemStack(ModItems.COINS.get(), context.m_230907_().m_216339_(2, 3));
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }
        // The three id checks are separate ifs, but a table id can equal at most one of them, so
        // only one block fires per call.
        if (context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/nether_treasure_pot"))
        )
        {
            if (context.m_230907_().m_188501_() <= .19) {
                ItemStack itemStack = new ItemStack(ModItems.COINS.get(), context.m_230907_().m_216339_(4, 5));
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }

        if (context.getQueriedLootTableId().equals(new ResourceLocation("pots_and_mimics:blocks/end_treasure_pot"))
        )
        {
            if (context.m_230907_().m_188501_() <= .22) {
                ItemStack itemStack = new ItemStack(ModItems.COINS.get(), context.m_230907_().m_216339_(8, 13));
                generatedLoot.clear();
                generatedLoot.add(itemStack);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
