// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;

import java.util.function.Function;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

// A loot function that applies only when all its conditions hold.
public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final LootItemCondition[] f_80676_;

    protected LootItemConditionalFunction(LootItemCondition[] conditions) {
        this.f_80676_ = conditions;
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context) {
        for (LootItemCondition condition : f_80676_) {
            if (!condition.test(context)) return stack;
        }
        return m_7372_(stack, context);
    }

    protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

    // simpleBuilder: a builder making the function from its conditions.
    protected static Builder<?> m_80683_(Function<LootItemCondition[], LootItemFunction> constructor) {
        return new SimpleBuilder(constructor);
    }

    private static final class SimpleBuilder extends Builder<SimpleBuilder> {
        private final Function<LootItemCondition[], LootItemFunction> constructor;

        SimpleBuilder(Function<LootItemCondition[], LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        protected SimpleBuilder m_6477_() {
            return this;
        }

        public LootItemFunction m_7453_() {
            return constructor.apply(m_80699_());
        }
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        protected abstract T m_6477_();

        // No condition builder is offered here, so built functions apply unconditionally.
        protected LootItemCondition[] m_80699_() {
            return new LootItemCondition[0];
        }
    }

    public abstract static class Serializer<T extends LootItemConditionalFunction> implements net.minecraft.world.level.storage.loot.Serializer<T> {
        public void m_6170_(JsonObject json, T function, JsonSerializationContext context) {
            // The game writes non-empty conditions as a "conditions" array; this throws instead.
            if (function.f_80676_.length > 0) throw new JsonParseException("Writing loot conditions is not supported");
        }

        public final T m_7561_(JsonObject json, JsonDeserializationContext context) {
            // The game reads a "conditions" array here; this throws on one.
            if (json.has("conditions")) throw new JsonParseException("Reading loot conditions is not supported");
            return m_6821_(json, context, new LootItemCondition[0]);
        }

        public abstract T m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions);
    }
}
