/*
 * Gives the player a quest named by id: it looks the id up in the quest registry reached from the
 * player's level and passes the result to the player quests capability.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.registry.QuestRegistry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class QuestReward extends Reward<QuestReward> {
    private ResourceLocation quest;

    public static final Codec<QuestReward> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(ResourceLocation.f_135803_.fieldOf("quest").forGetter(QuestReward::getQuestId))
                    .apply(instance, QuestReward::new)
    );

    /**
     * Defaults to the id witcherworld:empty, so quest is not null after this constructor.
     */
    public QuestReward() {
        quest = new ResourceLocation("witcherworld","empty");
    }

    public Codec<QuestReward> codec() {
        return CODEC;
    }

    public QuestReward(ResourceLocation quest) {
        this.quest = quest;
    }

    public ResourceLocation getQuestId() {
        return quest;
    }

    public ResourceLocation getRewardType() {
        return new ResourceLocation("witcherworld","quest_reward");
    }

    @Override
    public void rewardPlayer(Player player) {
        IQuests quests = PlayerQuestsCapability.getQuests(player).orElse(null);
        // The capability is fetched only to test that it exists; addQuest receives the player and
        // the looked-up quest.
        if(quests !=null) {
            // The lookup uses the registry for QuestRegistry.QUEST_REGISTRY, obtained from the
            // player's level and keyed by the stored id.
            PlayerQuestsCapability.addQuest(player,player.m_9236_().m_9598_().m_175515_(QuestRegistry.QUEST_REGISTRY).m_7745_(quest));
        }
    }
}
