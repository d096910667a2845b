// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

// An entry that rolls another table, looked up by id when the roll happens.
public class LootTableReference extends LootPoolSingletonContainer {
    final ResourceLocation name;

    LootTableReference(ResourceLocation name, int weight, List<LootItemFunction> functions) {
        super(weight, functions);
        this.name = name;
    }

    protected String type() {
        return "minecraft:loot_table";
    }

    protected void m_6948_(Consumer<ItemStack> output, LootContext context) {
        context.getResolver().m_278676_(name).getRandomItemsRaw(context, output);
    }

    @Override
    public void serialize(JsonObject json, JsonSerializationContext context) {
        super.serialize(json, context);
        json.addProperty("name", name.toString());
    }

    public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name) {
        return m_79687_((weight, functions) -> new LootTableReference(name, weight, functions));
    }
}
