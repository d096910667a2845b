/*
 * Drives the /WitcherWorld command through the one shared game from TestGame: each command string
 * goes to runCommand, and its messages come back joined into one string. Six of the eight tests
 * wrap their body in keeping, which saves one capability of both the server player and the
 * client's player as NBT and writes it back afterwards. Assertions loop over both players, so a
 * change that reached only the server fails the test. The contract test empties the slot it filled
 * instead, and the team test undoes its work by running the remove subcommand.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.Ability;

import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import org.junit.jupiter.api.Test;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.PlayerRaceRegistry;
import pelvitix.races.ElveRace;

// Each subcommand of /WitcherWorld typed as at the console; the server's player and the client's copy (kept by the
// sync packets) are checked, and what a test changes is put back.
class WitcherWorldCommandTest {
    /**
     * TestGame.get starts the game only on its first call and hands back the same instance after
     * that, so every test here shares one world and one player.
     */
    private final Main game = TestGame.get();

    /**
     * Read again on each call rather than cached, so each assertion sees whatever player object
     * the client holds at that moment.
     */
    private static Player client() {
        return Minecraft.m_91087_().f_91074_;
    }

    /**
     * Throws IllegalStateException when the player has no such capability, so a missing one fails
     * the test at once instead of turning up later as a null.
     */
    private static <T> T cap(LazyOptional<T> cap) {
        return cap.orElseThrow(IllegalStateException::new);
    }

    // Runs the body, then restores the capability of both copies of the player as it was.
    private <T extends INBTSerializable<CompoundTag>> void keeping(Function<Player, LazyOptional<T>> capability, Runnable body) {
        // Both snapshots are taken before the body runs, so everything the body changes is undone,
        // including what the sync packets pushed to the client copy.
        CompoundTag server = cap(capability.apply(game.player)).serializeNBT();
        CompoundTag client = cap(capability.apply(client())).serializeNBT();
        try {
            body.run();
        } finally {
            // This runs in finally, so a failing assertion still leaves both copies as they were.
            // The client copy is written back directly rather than waiting for a sync from the
            // server.
            cap(capability.apply(game.player)).deserializeNBT(server);
            cap(capability.apply(client())).deserializeNBT(client);
        }
    }

    /**
     * Joins every message the command produced with newlines, so a test can match one reply
     * exactly or search an error's text with contains.
     */
    private String run(String command) {
        return String.join("\n", game.runCommand(command).stream().map(Component::getString).toList());
    }

    @Test
    void playerLevelSetLevelUpAndAddPointsReachBothCopies() {
        // The three selectors Player, @s and @p all resolve to the one player. Set to 5 and then
        // levelUp gives level 6, and 9 points after addPoints 3 means the first two steps left 6
        // points.
        keeping(EntityLevelCapability::getLevel, () -> {
            run("/WitcherWorld playerLevel set Player 5");
            run("/WitcherWorld playerLevel levelUp @s");
            run("/WitcherWorld playerLevel addPoints @p 3");
            for (Player p : List.of(game.player, client())) {
                IEntityLevel level = cap(EntityLevelCapability.getLevel(p));
                assertEquals(6, level.getLevel());
                assertEquals(9, level.getPoints());
            }
            // An amount of 0 is rejected by the argument's lower bound of 1, as the error text
            // shows, and the next line confirms the points stayed at 9.
            assertTrue(run("/WitcherWorld playerLevel addPoints @s 0").contains("Integer must not be less than 1"));
            assertEquals(9, cap(EntityLevelCapability.getLevel(game.player)).getPoints());
        });
    }

    @Test
    void resetAbilitiesClearsTheTreeAndGivesBackThePoints() {
        // The calls are nested, so the class capability is restored first and then the level
        // capability, each in its own finally.
        keeping(EntityLevelCapability::getLevel, () -> keeping(PlayerClassCapability::getPlayerClass, () -> {
            IPlayerClass pc = cap(PlayerClassCapability.getPlayerClass(game.player));
            Ability aard = ModAbilities.AARD.get().createAbility(game.player, 1);
            // Aard is put in tree slot 0, among the roots and among the class abilities, so the
            // reset has something to clear in each of the three places.
            pc.getTreeAbilities().set(0, aard);
            pc.getRoots().add(aard);
            pc.getClassAbilities().add(aard);
            IEntityLevel level = cap(EntityLevelCapability.getLevel(game.player));
            // 1 unspent point plus 3 spent points makes 4 in all, which the reset is expected to
            // hand back.
            level.setLevel(4, false);
            level.setPoints(1);
            level.setSpendPoints(3);

            run("/WitcherWorld resetAbilities Player");
            for (Player p : List.of(game.player, client())) {
                IPlayerClass abilities = cap(PlayerClassCapability.getPlayerClass(p));
                // The two lists are compared by ability type, so the check covers which abilities
                // appear and in what order, not whether they are the same objects.
                assertEquals(PlayerClass.defaultActives.stream().map(a -> a.type).toList(), abilities.getTreeAbilities().stream().map(a -> a.type).toList());
                assertTrue(abilities.getRoots().isEmpty());
                assertTrue(abilities.getClassAbilities().isEmpty());
                // 1 unspent + 3 returned = 4, and the spent count drops to 0 on both copies.
                assertEquals(4, cap(EntityLevelCapability.getLevel(p)).getPoints());
                assertEquals(0, cap(EntityLevelCapability.getLevel(p)).getSpendPoints());
            }
        }));
    }

    @Test
    void giveContractPutsAContractWithItsDifficultyInTheInventory() {
        // Nothing is wrapped in keeping here; the only change is the new contract item, and that
        // slot is emptied below.
        run("/WitcherWorld giveContract @s kill_wraiths");
        List<ItemStack> items = game.player.m_150109_().f_35974_;
        int slot = -1;
        // The loop keeps the last matching slot. If nothing matches, -1 is left and the next
        // assertion fails.
        for (int i = 0; i < items.size(); i++) if (items.get(i).m_150930_(ModItems.ITEM_CONTRACT.get())) slot = i;
        assertTrue(slot >= 0);
        // The tag is held in a local and the slot is emptied before any assertion, so the item is
        // gone even if a check fails.
        CompoundTag tag = items.get(slot).m_41783_();
        items.set(slot, ItemStack.f_41583_);
        assertEquals("kill_wraiths", tag.m_128461_("QuestId"));
        // The kill_wraiths contract is expected to carry difficulty 2.
        assertEquals(2, tag.m_128451_("Difficulty"));
    }

    @Test
    void questsAddAndRemoveAQuestOfTheRegistryAndRejectAnUnknownId() {
        keeping(PlayerQuestsCapability::getQuests, () -> {
            ResourceLocation id = new ResourceLocation("witcherworld", "witcher_path_1");
            run("/WitcherWorld quests add @s witcherworld:witcher_path_1");
            // Both copies must hold the quest, whether it became the active quest or went into the
            // list.
            for (Player p : List.of(game.player, client())) assertTrue(hasQuest(cap(PlayerQuestsCapability.getQuests(p)), id));
            run("/WitcherWorld quests remove Player witcherworld:witcher_path_1");
            for (Player p : List.of(game.player, client())) assertFalse(hasQuest(cap(PlayerQuestsCapability.getQuests(p)), id));
            // An id missing from the registry gives the error key with the id in brackets. The
            // match is exact, so this must be the command's only message.
            assertEquals("argument.quest.invalid[witcherworld:no_such_quest]", run("/WitcherWorld quests add @s witcherworld:no_such_quest"));
        });
    }

    /**
     * Checks the active quest first and then the list, so a quest counts as held in either place.
     */
    private static boolean hasQuest(IQuests quests, ResourceLocation id) {
        return quests.getActiveQuest().id.equals(id) || quests.getQuests().stream().anyMatch(q -> q.id.equals(id));
    }

    @Test
    void diagramsAddAndRemoveReachBothCopies() {
        keeping(KnownDiagramsCapability::getKnownDiagrams, () -> {
            // Add is addressed by name and remove by @s, so both ways of picking the player are
            // exercised.
            run("/WitcherWorld diagrams add Player witcherworld:silver_sword");
            for (Player p : List.of(game.player, client())) assertTrue(cap(KnownDiagramsCapability.getKnownDiagrams(p)).knowsDiagram("witcherworld:silver_sword"));
            run("/WitcherWorld diagrams remove @s witcherworld:silver_sword");
            for (Player p : List.of(game.player, client())) assertFalse(cap(KnownDiagramsCapability.getKnownDiagrams(p)).knowsDiagram("witcherworld:silver_sword"));
        });
    }

    @Test
    void setRaceAndClassSetsTheRaceAndTheSelectedAndActiveClass() {
        keeping(EntityLevelCapability::getLevel, () -> keeping(PlayerClassCapability::getPlayerClass, () -> {
            // With true, the class is both the selected and the active one.
            run("/WitcherWorld setRaceAndClass @s witcherworld:elve witcherworld:witcher true");
            for (Player p : List.of(game.player, client())) {
                IPlayerClass pc = cap(PlayerClassCapability.getPlayerClass(p));
                assertEquals(PlayerRaceRegistry.ELVE.getId(), pc.getSelectedRace().getId());
                assertEquals(PlayerClassRegistry.WITCHER.getId(), pc.getSelectedClass().getId());
                assertEquals(PlayerClassRegistry.WITCHER.getId(), pc.getActiveClass().getId());
            }
            // With false, only the selected class changes and the active class is EMPTY. This
            // second step is checked on the client copy only.
            run("/WitcherWorld setRaceAndClass Player witcherworld:human witcherworld:sorcerer false");
            IPlayerClass pc = cap(PlayerClassCapability.getPlayerClass(client()));
            assertEquals(PlayerClassRegistry.SORCERER.getId(), pc.getSelectedClass().getId());
            assertEquals(PlayerClassRegistry.EMPTY.getId(), pc.getActiveClass().getId());
        }));
    }

    @Test
    void setElveEarsChangesTheEarsOfAnElf() {
        keeping(PlayerClassCapability::getPlayerClass, () -> {
            // The race is set on the server copy alone. The casts below then need the command's
            // sync to have given the client an elf race too.
            cap(PlayerClassCapability.getPlayerClass(game.player)).setSelectedRace(PlayerRaceRegistry.ELVE);
            run("/WitcherWorld setElveEars @s BLACK_TYPE_2");
            for (Player p : List.of(game.player, client())) {
                assertEquals(ElveRace.ElveEars.BLACK_TYPE_2, ((ElveRace) cap(PlayerClassCapability.getPlayerClass(p)).getSelectedRace()).getEars());
            }
        });
    }

    @Test
    void teamAddJoinModifyLeaveAndRemoveChangeTheScoreboard() {
        // No keeping here; the team is added and removed through the command itself.
        Scoreboard scoreboard = game.server.m_129896_();
        // The JSON display name shows up in the success message's arguments.
        assertEquals("commands.team.add.success[[Hunters]]", run("/WitcherWorld team add cmd_test {\"text\":\"Hunters\"}"));
        try {
            // A second add with the same name is refused as a duplicate.
            assertEquals("commands.team.add.duplicate", run("/WitcherWorld team add cmd_test"));
            run("/WitcherWorld team join cmd_test @s");
            PlayerTeam team = scoreboard.m_83489_("cmd_test");
            assertSame(team, scoreboard.m_83500_("Player"));
            run("/WitcherWorld team modify cmd_test color red");
            run("/WitcherWorld team modify cmd_test friendlyFire false");
            assertEquals(ChatFormatting.RED, team.m_7414_());
            assertFalse(team.m_6260_());
            // Setting the colour the team already has is reported as unchanged.
            assertEquals("commands.team.option.color.unchanged", run("/WitcherWorld team modify cmd_test color red"));
            run("/WitcherWorld team leave Player");
            assertNull(scoreboard.m_83500_("Player"));
        } finally {
            // Removal sits in finally so the team is gone even when an assertion above fails.
            run("/WitcherWorld team remove cmd_test");
        }
        // Only reached when the body passed; it confirms the remove subcommand deleted the team.
        assertNull(scoreboard.m_83489_("cmd_test"));
    }
}
