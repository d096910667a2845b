// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

// An entry with a weight that makes stacks and runs its functions over each of them.
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    /**
     * Unlike the game's entries, these have no quality and no conditions, so the weight alone
     * counts and every entry can be picked.
     */
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemFunction> functions) {
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    protected abstract String type();

    protected abstract void m_6948_(Consumer<ItemStack> output, LootContext context);

    public int getWeight() {
        return weight;
    }

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        m_6948_(stack -> {
            for (LootItemFunction function : functions) stack = function.apply(stack, context);
            output.accept(stack);
        }, context);
    }

    public void serialize(JsonObject json, JsonSerializationContext context) {
        json.addProperty("type", type());
        if (weight != 1) json.addProperty("weight", weight);
        if (!functions.isEmpty()) json.add("functions", context.serialize(functions.toArray(new LootItemFunction[0])));
    }

    protected interface EntryConstructor {
        LootPoolSingletonContainer build(int weight, List<LootItemFunction> functions);
    }

    // simpleBuilder
    protected static Builder<?> m_79687_(EntryConstructor constructor) {
        return new DummyBuilder(constructor);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1;
        protected final List<LootItemFunction> functions = new ArrayList<>();

        public T m_79707_(int weight) {
            this.weight = weight;
            return m_6453_();
        }

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6453_();
        }
    }

    private static final class DummyBuilder extends Builder<DummyBuilder> {
        private final EntryConstructor constructor;

        DummyBuilder(EntryConstructor constructor) {
            this.constructor = constructor;
        }

        protected DummyBuilder m_6453_() {
            return this;
        }

        public LootPoolEntryContainer m_7512_() {
            return constructor.build(weight, functions);
        }
    }
}
