/*
 * Adds drowner brains to the loot of the vanilla drowned entity table, as a global loot modifier.
 * The memoized CODEC builds instances that hold only the base conditions. doApply runs once those
 * conditions pass and appends the extra stack to whatever the table already produced.
 */
package pelvitix.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class DrownedModifier extends LootModifier {

    /**
     * Suppliers.memoize builds the codec once, on the first get. codecStart supplies only the
     * conditions field, so the modifier's JSON carries nothing else.
     */
    public static final Supplier<Codec<DrownedModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, DrownedModifier::new)));

    protected DrownedModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.getQueriedLootTableId().equals(new ResourceLocation("minecraft:entities/drowned"))) {
            Random random = new Random();
            // A draw from the context's random at or below .40 adds the brain stack. Any other
            // table passes through unchanged.
            if (context.m_230907_().m_188501_() <= .40) {
                ItemStack toAdd = new ItemStack(ModItems.DROWNER_BRAIN.get(),random.nextInt(2)) ;
                generatedLoot.add(toAdd);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
