// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

// One choice of a loot pool; its "type" and fields make its JSON.
public abstract class LootPoolEntryContainer {
    public abstract int getWeight();

    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract void serialize(JsonObject json, JsonSerializationContext context);

    public static LootPoolEntryContainer deserialize(JsonObject json, JsonDeserializationContext context) {
        // The game reads an entry's conditions and quality; here conditions make it throw and
        // quality is ignored.
        if (json.has("conditions")) throw new JsonParseException("Reading loot conditions is not supported");
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        List<LootItemFunction> functions = json.has("functions")
                ? Arrays.asList((LootItemFunction[]) context.deserialize(json.get("functions"), LootItemFunction[].class)) : List.of();
        String type = json.get("type").getAsString();
        // Only three types are known; the game's tag, dynamic, alternatives, group and sequence
        // entries fall to the error here.
        return switch (type.contains(":") ? type : "minecraft:" + type) {
            case "minecraft:empty" -> new EmptyLootItem(weight, functions);
            case "minecraft:item" -> new LootItem(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(json.get("name").getAsString())), weight, functions);
            case "minecraft:loot_table" -> new LootTableReference(new ResourceLocation(json.get("name").getAsString()), weight, functions);
            default -> throw new JsonParseException("Unknown loot entry type " + type);
        };
    }

    public abstract static class Builder<T extends Builder<T>> {
        protected abstract T m_6453_();

        public abstract LootPoolEntryContainer m_7512_();
    }
}
