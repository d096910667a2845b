// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

// An entry giving one of an item, before its functions run.
public class LootItem extends LootPoolSingletonContainer {
    final Item item;

    /**
     * Only weight and functions go up to the container; unlike the game's entry, this stub keeps
     * no quality and no conditions.
     */
    LootItem(Item item, int weight, List<LootItemFunction> functions) {
        super(weight, functions);
        this.item = item;
    }

    protected String type() {
        return "minecraft:item";
    }

    protected void m_6948_(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }

    @Override
    public void serialize(JsonObject json, JsonSerializationContext context) {
        super.serialize(json, context);
        json.addProperty("name", BuiltInRegistries.f_257033_.m_7981_(item).toString());
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return m_79687_((weight, functions) -> new LootItem(item.m_5456_(), weight, functions));
    }
}
