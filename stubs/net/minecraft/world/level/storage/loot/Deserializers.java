// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctions;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

// Gson adapters for loot tables in the game's JSON layout (type, pools, rolls, entries, functions).
public final class Deserializers {
    private Deserializers() {
    }

    private interface Adapter<T> extends JsonSerializer<T>, JsonDeserializer<T> {
    }

    public static GsonBuilder createLootTableSerializer() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(NumberProvider.class, new Adapter<NumberProvider>() {
                    public JsonElement serialize(NumberProvider n, java.lang.reflect.Type t, JsonSerializationContext c) {
                        if (n instanceof ConstantValue constant) return new JsonPrimitive(constant.value());
                        UniformGenerator u = (UniformGenerator) n;
                        JsonObject json = new JsonObject();
                        json.addProperty("type", "minecraft:uniform");
                        json.addProperty("min", u.min());
                        json.addProperty("max", u.max());
                        return json;
                    }

                    public NumberProvider deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                        if (e.isJsonPrimitive()) return ConstantValue.m_165692_(e.getAsFloat());
                        JsonObject json = e.getAsJsonObject();
                        String type = json.has("type") ? json.get("type").getAsString() : "minecraft:uniform";
                        return switch (type.contains(":") ? type : "minecraft:" + type) {
                            case "minecraft:constant" -> ConstantValue.m_165692_(json.get("value").getAsFloat());
                            case "minecraft:uniform" -> UniformGenerator.m_165780_(json.get("min").getAsFloat(), json.get("max").getAsFloat());
                            // The game also reads binomial and score providers, and those types
                            // throw here.
                            default -> throw new JsonParseException("Unknown number provider type " + type);
                        };
                    }
                })
                .registerTypeHierarchyAdapter(LootItemFunction.class, new Adapter<LootItemFunction>() {
                    @SuppressWarnings("unchecked")
                    public JsonElement serialize(LootItemFunction f, java.lang.reflect.Type t, JsonSerializationContext c) {
                        JsonObject json = new JsonObject();
                        json.addProperty("function", BuiltInRegistries.f_256923_.m_7981_(f.m_7162_()).toString());
                        ((Serializer<LootItemFunction>) f.m_7162_().m_79331_()).m_6170_(json, f, c);
                        return json;
                    }

                    public LootItemFunction deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                        JsonObject json = e.getAsJsonObject();
                        LootItemFunctionType type = LootItemFunctions.byId(new ResourceLocation(json.get("function").getAsString()));
                        if (type == null) throw new JsonParseException("Unknown loot function " + json.get("function"));
                        return type.m_79331_().m_7561_(json, c);
                    }
                })
                .registerTypeHierarchyAdapter(LootPoolEntryContainer.class, new Adapter<LootPoolEntryContainer>() {
                    public JsonElement serialize(LootPoolEntryContainer entry, java.lang.reflect.Type t, JsonSerializationContext c) {
                        JsonObject json = new JsonObject();
                        entry.serialize(json, c);
                        return json;
                    }

                    public LootPoolEntryContainer deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                        return LootPoolEntryContainer.deserialize(e.getAsJsonObject(), c);
                    }
                })
                .registerTypeAdapter(LootPool.class, new Adapter<LootPool>() {
                    public JsonElement serialize(LootPool pool, java.lang.reflect.Type t, JsonSerializationContext c) {
                        JsonObject json = new JsonObject();
                        json.add("rolls", c.serialize(pool.rolls, NumberProvider.class));
                        json.add("bonus_rolls", c.serialize(pool.bonusRolls, NumberProvider.class));
                        json.add("entries", c.serialize(pool.entries.toArray(new LootPoolEntryContainer[0])));
                        return json;
                    }

                    public LootPool deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                        JsonObject json = e.getAsJsonObject();
                        // The game reads and applies pool conditions and functions, while here
                        // either key rejects the pool.
                        if (json.has("conditions") || json.has("functions")) throw new JsonParseException("Pool conditions and functions are not supported");
                        List<LootPoolEntryContainer> entries = new ArrayList<>();
                        for (JsonElement entry : json.getAsJsonArray("entries")) entries.add(c.deserialize(entry, LootPoolEntryContainer.class));
                        NumberProvider bonus = json.has("bonus_rolls") ? c.deserialize(json.get("bonus_rolls"), NumberProvider.class) : ConstantValue.m_165692_(0.0F);
                        return new LootPool(entries, c.deserialize(json.get("rolls"), NumberProvider.class), bonus);
                    }
                })
                .registerTypeAdapter(LootTable.class, new Adapter<LootTable>() {
                    public JsonElement serialize(LootTable table, java.lang.reflect.Type t, JsonSerializationContext c) {
                        JsonObject json = new JsonObject();
                        if (table.paramSet != null) json.addProperty("type", LootContextParamSets.m_81426_(table.paramSet).toString());
                        JsonArray pools = new JsonArray();
                        for (LootPool pool : table.pools) pools.add(c.serialize(pool));
                        if (!pools.isEmpty()) json.add("pools", pools);
                        if (table.randomSequence != null) json.addProperty("random_sequence", table.randomSequence.toString());
                        return json;
                    }

                    public LootTable deserialize(JsonElement e, java.lang.reflect.Type t, JsonDeserializationContext c) {
                        JsonObject json = e.getAsJsonObject();
                        // The game applies table-level functions, while here the key rejects the
                        // table.
                        if (json.has("functions")) throw new JsonParseException("Table functions are not supported");
                        List<LootPool> pools = new ArrayList<>();
                        if (json.has("pools")) for (JsonElement pool : json.getAsJsonArray("pools")) pools.add(c.deserialize(pool, LootPool.class));
                        // A table without type gets a null parameter set here, where the game
                        // falls back to its all-parameters set.
                        return new LootTable(json.has("type") ? LootContextParamSets.m_81429_(new ResourceLocation(json.get("type").getAsString())) : null,
                                json.has("random_sequence") ? new ResourceLocation(json.get("random_sequence").getAsString()) : null, pools);
                    }
                });
    }
}
