// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.RandomSupport;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraftforge.common.ForgeInternalHandler;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(null, null, List.of()); // EMPTY
    @Nullable
    final LootContextParamSet paramSet;
    @Nullable
    final ResourceLocation randomSequence;
    final List<LootPool> pools;
    private ResourceLocation lootTableId;

    LootTable(@Nullable LootContextParamSet paramSet, @Nullable ResourceLocation randomSequence, List<LootPool> pools) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = List.copyOf(pools);
    }

    public void setLootTableId(ResourceLocation id) {
        if (lootTableId != null) throw new IllegalStateException("Attempted to rename loot table from '" + lootTableId + "' to '" + id + "'");
        lootTableId = id;
    }

    public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
        // The game skips a table already being rolled in this context and logs a loop; this has no
        // guard, so tables referencing each other in a cycle recurse without end.
        for (LootPool pool : pools) pool.m_79053_(output, context);
    }

    // getRandomItems: rolls every pool with the server's tables for references; stacks over their limit are split.
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        // The game draws from the level's random sequence named by the table when one is set; this
        // ignores that id and always starts a fresh seeded source.
        return getRandomItems(new LootContext(params, new LegacyRandomSource(RandomSupport.m_224599_()), params.m_287258_().m_7654_().m_278653_()));
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        getRandomItems(context).forEach(output);
    }

    // Forge's: then the global loot modifiers change what was made, in their order, querying this table's id unless
    // the context already queries one.
    private ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        context.setQueriedLootTableId(lootTableId);
        ObjectArrayList<ItemStack> made = new ObjectArrayList<>();
        getRandomItemsRaw(context, stack -> {
            while (stack.m_41613_() > stack.m_41741_()) made.add(stack.m_41620_(stack.m_41741_()));
            if (!stack.m_41619_()) made.add(stack);
        });
        ObjectArrayList<ItemStack> items = made;
        for (IGlobalLootModifier modifier : ForgeInternalHandler.getLootModifierManager().getAllLootMods()) items = modifier.apply(items, context);
        return items;
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet;
        private ResourceLocation randomSequence;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79165_(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder m_287223_(ResourceLocation randomSequence) {
            this.randomSequence = randomSequence;
            return this;
        }

        public LootTable m_79167_() {
            return new LootTable(paramSet, randomSequence, pools);
        }
    }
}
