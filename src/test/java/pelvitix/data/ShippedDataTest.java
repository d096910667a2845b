/*
 * Checks the data loaded at start. Each difficulty from 1 to 3 must have contracts for the
 * player's current dimension, and the difficulty-3 kill_arachas contract must name a mob that its
 * bestiary entry and the mob types agree on. A custom type must carry "monster", and each of the 7
 * crafting categories must find its item's crafting recipe filed under that category.
 */
package pelvitix.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.contracts.KillContract;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.crafting.categories.ModCategories;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.data.quests.contracts.ModBestiary;
import pelvitix.data.quests.contracts.ModContracts;

class ShippedDataTest {

    // What the reload listeners read at start, as the client side has it after the login's sync.
    @Test
    void theShippedDataIsFoundWhereTheBountyBoardTheBestiaryAndTheCraftingScreenLook() {
        Main game = TestGame.get();

        // The current dimension's key as a string, the form getDimensionPool is given.
        String dimension = game.player.m_9236_().m_46472_().m_135782_().toString();
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            assertFalse(ModContracts.getDimensionPool(ModContracts.getDifficultyPool(difficulty), dimension).isEmpty(), "difficulty " + difficulty);
        }
        // The cast fails if kill_arachas is not a kill contract.
        KillContract contract = (KillContract) ModContracts.getDifficultyPool(3).get("kill_arachas");
        assertEquals("witcherworld:aracha", contract.getMob());
        assertEquals(contract.getMob(), ModBestiary.registeredBestiary.get(contract.getBestiaryEntry()).getMobId());
        // The mob named by the contract must be registered as a type whose data includes
        // "monster".
        assertTrue(ModMobTypes.AllTypes.get(contract.getMob()).getData().contains("monster"));
        assertTrue(CustomModMobTypes.AllCustomTypes.get("witcher_necrophage").getData().contains("monster"));

        // The filter uses exact equals, so only categories marked "crafting" in that exact form
        // count toward the 7.
        List<ModCategories> crafting = ModCategories.AllCategories.stream().filter(c -> c.getCraftingOrTrade().equals("crafting")).toList();
        assertEquals(7, crafting.size());
        for (ModCategories category : crafting) {
            // orElseThrow fails the test when a category's item has no crafting recipe at all.
            assertEquals(category.getCategoryId(), ModRecipes.getById(category.getItemId(), "crafting").orElseThrow().getCategory());
        }
    }
}
