/*
 * Declares the witcher class quest chain and stores each quest in witcherQuests as a supplier
 * keyed by its id. Each supplier wraps a QuestBuilder chain, so a quest is built and handed to
 * buildAndRegister only when something calls get() on its supplier, not when init runs. The quests
 * link through QuestReward: witcher_path_1 unlocks witcher_path_2, which unlocks witcher_path_3,
 * then witcher_path_4, then swallow. init must run before the map is read, since the field starts
 * empty.
 */
package pelvitix.init.quests;

import com.pelvitix.bjornlib.quest.QuestBuilder;
import com.pelvitix.bjornlib.quest.rewards.ItemReward;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.CollectItemQuestStep;
import com.pelvitix.bjornlib.quest.steps.ConsumeQuestStep;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.AnyOrderQuest;
import com.pelvitix.bjornlib.quest.types.OrderedQuest;
import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.init.QuestRegistry;
import pelvitix.quest.ClassReward;
import pelvitix.quest.CraftWitcherItemQuestStep;
import pelvitix.quest.DiagramReward;
import pelvitix.quest.LevelUpStep;
import pelvitix.quest.PlayerLevelReward;
import pelvitix.quest.PlayerXpReward;
import pelvitix.quest.QuestReward;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class WitcherPath {

    /**
     * Public and mutable, keyed by the same ResourceLocation that each builder receives, so the
     * two ids in each registration must stay equal. A second put with an existing id replaces the
     * earlier supplier, and because this is a HashMap, iteration order is not declaration order.
     */
    public static Map<ResourceLocation, Supplier<Quest>> witcherQuests = new HashMap<>();

    /**
     * Registers five quests, swallow first and witcher_path_1 last; this order has no effect on
     * the chain, which is set by each QuestReward. swallow needs one BASIC_SWALLOW_POTION crafted
     * through CraftWitcherItemQuestStep and pays 100 XP through PlayerXpReward. Every
     * buildAndRegister call gets a callback with an empty body.
     */
    public static void init() {
        /** CLASS QUESTS */
        registerQuest(new ResourceLocation("witcherworld", "swallow"),
                () -> new QuestBuilder(new ResourceLocation("witcherworld", "swallow"), OrderedQuest::new)
                        .setDescription(QuestRegistry.buildDescription("swallow"))
                        .addStep(() -> new CraftWitcherItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.BASIC_SWALLOW_POTION.get()),
                                1), true)
                        .addReward(() -> new PlayerXpReward(100.0F, true))
                        .setQuestCategory(QuestRegistry.Categories.CLASS_QUEST)
                        .buildAndRegister((resourceLocation, questInstance) -> {
                                }
                        ));


        // Last link before swallow, reached from witcher_path_3. Its four ConsumeQuestStep entries
        // each need one item: the decoction, then the red, green and blue greater mutagens. Only
        // the first two get named step texts; the others use buildEmptyStep. Completing it grants
        // three player levels and the WITCHER class id, and it unlocks swallow.
        registerQuest(new ResourceLocation("witcherworld", "witcher_path_4"),
                () -> new QuestBuilder(new ResourceLocation("witcherworld", "witcher_path_4"), OrderedQuest::new)
                        .setDescription(QuestRegistry.buildDescription("witcher_path_4"))
                        .addStep(() -> (QuestStep) new ConsumeQuestStep(QuestRegistry.buildStep("witcher_path_4.decoctions"),
                                new ItemStack((ItemLike) ModItems.DECOCTIONS_OF_GRASSES.get()),
                                1))
                        .addStep(() -> (QuestStep) new ConsumeQuestStep(QuestRegistry.buildStep("witcher_path_4.mutagens"),
                                new ItemStack((ItemLike) ModItems.GREATER_RED_MUTAGEN.get()),
                                1), true)
                        .addStep(() -> (QuestStep) new ConsumeQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.GREATER_GREEN_MUTAGEN.get()),
                                1), true)
                        .addStep(() -> (QuestStep) new ConsumeQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.GREATER_BLUE_MUTAGEN.get()),
                                1))
                        .addReward(() -> new PlayerLevelReward(3))
                        .addReward(() -> new ClassReward(PlayerClassRegistry.WITCHER.getId()))
                        .addReward(() -> new QuestReward(new ResourceLocation("witcherworld", "swallow")))
                        .setQuestCategory(QuestRegistry.Categories.CLASS_QUEST)
                        .buildAndRegister((resourceLocation, questInstance) -> {
                                }
                        ));

        // Gathering quest, and the only one built with AnyOrderQuest::new. It asks for 1 elder
        // blood phial, 4 verbena, 2 monster essence, 1 alcohest and one of each greater mutagen.
        // The three mutagen steps pass false as the last CollectItemQuestStep argument where the
        // rest pass true, and the same mutagens are consumed again in witcher_path_4. Rewards are
        // one decoction item, the diagram keyed by the string witcherworld:decoctions_of_grasses,
        // and access to witcher_path_4.
        registerQuest(new ResourceLocation("witcherworld", "witcher_path_3"),
                () -> new QuestBuilder(new ResourceLocation("witcherworld", "witcher_path_3"), AnyOrderQuest::new)
                        .setDescription(QuestRegistry.buildDescription("witcher_path_3"))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.ELDER_BLOOD_PHIAL.get()),
                                1, true))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.VERBENA.get()),
                                4, true))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.MONSTER_ESSENCE.get()),
                                2, true))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.ALCOHEST.get()),
                                1, true))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.GREATER_RED_MUTAGEN.get()),
                                1, false))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.GREATER_GREEN_MUTAGEN.get()),
                                1, false))
                        .addStep(() -> (QuestStep) new CollectItemQuestStep(QuestRegistry.buildEmptyStep(),
                                new ItemStack((ItemLike) ModItems.GREATER_BLUE_MUTAGEN.get()),
                                1, false))
                        .addReward(() -> (Reward) new ItemReward(new ItemStack((ItemLike) ModItems.DECOCTIONS_OF_GRASSES.get(), 1)))
                        .addReward(() -> new DiagramReward("witcherworld:decoctions_of_grasses"))
                        .addReward(() -> new QuestReward(new ResourceLocation("witcherworld", "witcher_path_4")))
                        .setQuestCategory(QuestRegistry.Categories.CLASS_QUEST)
                        .buildAndRegister((resourceLocation, questInstance) -> {
                                }
                        ));

        // Second link: one LevelUpStep given the value 8, whose only reward is the QuestReward
        // that unlocks witcher_path_3.
        registerQuest(new ResourceLocation("witcherworld", "witcher_path_2"),
                () -> new QuestBuilder(new ResourceLocation("witcherworld", "witcher_path_2"), OrderedQuest::new)
                        .setDescription(QuestRegistry.buildDescription("witcher_path_2"))
                        .addStep(() -> new LevelUpStep(QuestRegistry.buildEmptyStep(),
                                8))
                        .addReward(() -> new QuestReward(new ResourceLocation("witcherworld", "witcher_path_3")))
                        .setQuestCategory(QuestRegistry.Categories.CLASS_QUEST)
                        .buildAndRegister((resourceLocation, questInstance) -> {
                                }
                        ));

        // Start of the chain: one KillMobQuestStep counting 10 kills of the entity id
        // witcherworld:drowner, with a named step text. Its only reward unlocks witcher_path_2.
        registerQuest(new ResourceLocation("witcherworld", "witcher_path_1"),
                () -> new QuestBuilder(new ResourceLocation("witcherworld", "witcher_path_1"), OrderedQuest::new)
                        .setDescription(QuestRegistry.buildDescription("witcher_path_1"))
                        .addStep(() -> (QuestStep) new KillMobQuestStep(QuestRegistry.buildStep("witcher_path_1.kill_drowneds"),
                                new ResourceLocation("witcherworld", "drowner"),
                                10))
                        .addReward(() -> new QuestReward(new ResourceLocation("witcherworld", "witcher_path_2")))
                        .setQuestCategory(QuestRegistry.Categories.CLASS_QUEST)
                        .buildAndRegister((resourceLocation, questInstance) -> {
                                }
                        ));
    }


    /**
     * Stores the supplier under its id and returns the supplier it replaced, or null when the id
     * is new. init ignores this return value, so a repeated id overwrites the earlier quest
     * without notice.
     */
    private static Supplier<Quest> registerQuest(ResourceLocation resourceLocation, Supplier<Quest> questSupplier) {
        return witcherQuests.put(resourceLocation, questSupplier);
    }
}
