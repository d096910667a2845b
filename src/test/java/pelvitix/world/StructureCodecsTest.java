/*
 * Checks that each structure type in ModStructures parses a structure JSON through the codec found
 * by its own id, giving a structure of that same type with the JSON's terrain adaptation.
 */
package pelvitix.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.init.ModStructures;

class StructureCodecsTest {

    @Test
    void eachStructureTypeReadsItsStructureJsonByTheTypeId() {
        Main game = TestGame.get();
        // RegistryOps lets the biome ids in the JSON resolve against the game's registries.
        RegistryOps<com.google.gson.JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, game.registryAccess);
        // Exactly 14 types; adding or removing one fails here first.
        assertEquals(14, ModStructures.STRUCTURES.getEntries().size());
        for (RegistryObject<StructureType<?>> type : ModStructures.STRUCTURES.getEntries()) {
            JsonObject json = JsonParser.parseString("{\"type\": \"" + type.getId() + "\", \"biomes\": [\"witcherworld:velen_plains\", \"witcherworld:velen_forest\"],"
                    + " \"step\": \"surface_structures\", \"spawn_overrides\": {}, \"terrain_adaptation\": \"beard_thin\"}").getAsJsonObject();
            StructureType<?> byId = BuiltInRegistries.f_256763_.m_7745_(new ResourceLocation(json.get("type").getAsString()));
            // getOrThrow(false, …) throws on any parse error, failing the test.
            Structure structure = byId.codec().parse(ops, json).getOrThrow(false, e -> { });
            assertSame(type.get(), structure.m_213658_());
            assertEquals(TerrainAdjustment.BEARD_THIN, structure.m_226620_());
        }
    }
}
