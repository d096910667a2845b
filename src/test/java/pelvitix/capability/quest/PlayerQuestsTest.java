/*
 * Gives the same registered quest to two new server players. One gets it from the quests add
 * command, run as that player at permission level 4 with a message sink that drops everything, and
 * the other from a QuestReward. Completing the first player's kill step must leave the second
 * player's quest unfinished.
 */
package pelvitix.capability.quest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.init.ModEntities;
import pelvitix.quest.QuestReward;

class PlayerQuestsTest {

    // The same quest from the registry, handed out by the command and by a reward: each player has a copy of it.
    @Test
    void playersGivenTheSameQuestProgressOnTheirOwn() {
        Main game = TestGame.get();
        ResourceLocation id = new ResourceLocation("witcherworld", "witcher_path_1");
        // Both players are built directly, with random UUIDs and their own names, apart from the
        // shared game's player.
        ServerPlayer byCommand = new ServerPlayer(game.server, game.server.m_129783_(), new GameProfile(UUID.randomUUID(), "QuestByCommand"));
        ServerPlayer byReward = new ServerPlayer(game.server, game.server.m_129783_(), new GameProfile(UUID.randomUUID(), "QuestByReward"));
        game.server.m_129892_().m_230957_(CommandSourceStack.forPlayer(byCommand, 4, message -> { }), "/WitcherWorld quests add @s " + id);
        new QuestReward(id).rewardPlayer(byReward);

        Quest mine = PlayerQuestsCapability.getQuests(byCommand).orElseThrow(IllegalStateException::new).getActiveQuest();
        Quest theirs = PlayerQuestsCapability.getQuests(byReward).orElseThrow(IllegalStateException::new).getActiveQuest();
        assertEquals(id, mine.getId());
        assertEquals(id, theirs.getId());
        // The first pending step is cast to KillMobQuestStep, so a quest whose first step is of
        // another kind fails here.
        KillMobQuestStep step = (KillMobQuestStep) mine.getNextPendingSteps(byCommand).get(0);
        // Ten kills are recorded and then one tick, which together are enough to complete the
        // quest, as the next assertion shows.
        for (int i = 0; i < 10; i++) step.onMobKilled(ModEntities.DROWNED.get());
        step.tick(byCommand);
        assertTrue(mine.isCompleted(byCommand));
        // The other player's quest is unfinished, so the two players hold separate copies rather
        // than one shared quest.
        assertFalse(theirs.isCompleted(byReward));
    }
}
