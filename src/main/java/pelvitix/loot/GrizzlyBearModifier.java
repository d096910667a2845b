/*
 * Adds bear materials to the alexsmobs grizzly_bear entity loot table, as a global loot modifier
 * whose codec holds only the base conditions. A matching table always gets a hide stack appended.
 * It also gets a stack of fat when a draw from the context's random is at or below .5.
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

public class GrizzlyBearModifier extends LootModifier {

    public static final Supplier<Codec<GrizzlyBearModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, GrizzlyBearModifier::new)));

    protected GrizzlyBearModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (context.getQueriedLootTableId().equals(new ResourceLocation("alexsmobs:entities/grizzly_bear"))) {
            // Both stack counts come from a new java.util.Random made on each call, which is
            // separate from the context's random used for the fat roll. The hide count comes from
            // nextInt(2) and the fat count from nextInt(3).
            Random random = new Random();
            ItemStack toAdd = new ItemStack(ModItems.BEAR_HIDE.get(),random.nextInt(2)) ;
            generatedLoot.add(toAdd);
            if (context.m_230907_().m_188501_() <= .5) {
                ItemStack toAdd2 = new ItemStack(ModItems.BEAR_FAT.get(),random.nextInt(3)) ;
                generatedLoot.add(toAdd2);
            }
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
