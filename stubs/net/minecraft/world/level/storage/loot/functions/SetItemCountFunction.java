// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// Sets the stack's count to a drawn number, or adds the number to it.
public class SetItemCountFunction extends LootItemConditionalFunction {
    final NumberProvider value;
    final boolean add;

    SetItemCountFunction(LootItemCondition[] conditions, NumberProvider value, boolean add) {
        super(conditions);
        this.value = value;
        this.add = add;
    }

    public LootItemFunctionType m_7162_() {
        return LootItemFunctions.SET_COUNT;
    }

    protected ItemStack m_7372_(ItemStack stack, LootContext context) {
        // The game clamps the sum to between zero and the stack's maximum size; this sets it
        // unclamped, so 70 on a 64-item stack stays 70, not 64.
        stack.m_41764_((add ? stack.m_41613_() : 0) + value.m_142683_(context));
        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        return m_80683_(conditions -> new SetItemCountFunction(conditions, value, false));
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<SetItemCountFunction> {
        @Override
        public void m_6170_(JsonObject json, SetItemCountFunction function, JsonSerializationContext context) {
            super.m_6170_(json, function, context);
            json.add("count", context.serialize(function.value, NumberProvider.class));
            json.addProperty("add", function.add);
        }

        public SetItemCountFunction m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions) {
            NumberProvider count = context.deserialize(json.get("count"), NumberProvider.class);
            return new SetItemCountFunction(conditions, count, json.has("add") && json.get("add").getAsBoolean());
        }
    }
}
