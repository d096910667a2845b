/*
 * Adds custom drops to the vanilla wolf loot table: one tallow stack on every wolf roll, plus a
 * liver depending on the context's random source.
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

public class WolfModifier extends LootModifier {

    public static final Supplier<Codec<WolfModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, WolfModifier::new)));

    protected WolfModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {

        // The check compares ids exactly, so only the vanilla wolf table is affected and every
        // other table passes through unchanged.
        if (context.getQueriedLootTableId().equals(new ResourceLocation("minecraft:entities/wolf"))) {

            // A fresh Random is used for the tallow count, separate from the context's random
            // source that decides the liver.
            var random = new Random();

            // nextInt(2) yields 0 or 1, so the tallow stack's count is either zero or one.
            ItemStack toAdd = new ItemStack(ModItems.DOG_TALLOW.get(), random.nextInt(2));
            generatedLoot.add(toAdd);

            // The liver is added when the value drawn from the context's random source is at most
            // 0.4; this draw is independent of the tallow count above.
            if (context.m_230907_().m_188501_() <= 0.4) {

                ItemStack toAdd2 = new ItemStack(ModItems.WOLFS_LIVER.get(), 1);
                generatedLoot.add(toAdd2);
            }


        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return this.CODEC.get();
    }
}
