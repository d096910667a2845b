/*
 * Registers the mod's own quest reward and step types with the bjornlib quest registry, then
 * stores quest definitions as suppliers in baseQuests keyed by id. bootstrap is the entry point:
 * it registers the types first and then calls init, which adds four test quests and runs the init
 * of the witcher, old blood and sorcerer path classes. Helper methods build the dotted key strings
 * used for quest descriptions and steps. Categories holds three extra quest categories.
 */
package pelvitix.init;

import com.pelvitix.bjornlib.quest.QuestBuilder;
import com.pelvitix.bjornlib.quest.categories.QuestCategory;
import com.pelvitix.bjornlib.quest.rewards.ItemReward;
import com.pelvitix.bjornlib.quest.steps.CollectItemQuestStep;
import com.pelvitix.bjornlib.quest.steps.ConsumeQuestStep;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.types.OrderedQuest;
import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.init.quests.OldBloodPath;
import pelvitix.init.quests.SorcererPath;
import pelvitix.init.quests.WitcherPath;
import pelvitix.quest.ClassReward;
import pelvitix.quest.CraftWitcherItemQuestStep;
import pelvitix.quest.DiagramReward;
import pelvitix.quest.LevelUpStep;
import pelvitix.quest.PlayerLevelReward;
import pelvitix.quest.PlayerXpReward;
import pelvitix.quest.QuestReward;
import pelvitix.quest.StructureStep;
import pelvitix.quest.UseAbilityQuestStep;
import pelvitix.quest.treasureshunt.TreasureHuntStep;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class QuestRegistry {
    /**
     * Each shown supplier builds a fresh Quest every time get is called, so callers share no quest
     * object through this map.
     */
    public static ConcurrentHashMap<ResourceLocation, Supplier<Quest>> baseQuests = new ConcurrentHashMap<>();

    public static final ResourceLocation EMPTY = new ResourceLocation("witcherworld", "empty");
    /**
     * Not assigned in this class; getEmpty needs it set before the first call, and it ignores its
     * access argument.
     */
    public static Supplier<Quest> EMPTY_QUEST;

    public static Quest getEmpty(RegistryAccess access) {
        return EMPTY_QUEST.get();
    }

    public static void bootstrap() {
        // Each call pairs a witcherworld id with a constructor reference: five reward types here
        // and five step types below.
        com.pelvitix.bjornlib.registry.QuestRegistry.registerReward(new ResourceLocation("witcherworld", "diagram_reward"), DiagramReward::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerReward(new ResourceLocation("witcherworld", "level_reward"), PlayerLevelReward::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerReward(new ResourceLocation("witcherworld", "class_reward"), ClassReward::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerReward(new ResourceLocation("witcherworld", "xp_reward"), PlayerXpReward::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerReward(new ResourceLocation("witcherworld", "quest_reward"), QuestReward::new);

        com.pelvitix.bjornlib.registry.QuestRegistry.registerStep(new ResourceLocation("witcherworld", "level_up_step"), LevelUpStep::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerStep(new ResourceLocation("witcherworld", "structure_step"), StructureStep::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerStep(new ResourceLocation("witcherworld", "craft_witcher_item_step"), CraftWitcherItemQuestStep::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerStep(new ResourceLocation("witcherworld", "treasure_hunt_step"), TreasureHuntStep::new);
        com.pelvitix.bjornlib.registry.QuestRegistry.registerStep(new ResourceLocation("witcherworld", "use_ability_step"), UseAbilityQuestStep::new);

        // init runs only after all ten types are registered, so every quest definition is added
        // after the custom types are in the library registry.
        init();
    }

    public static void init() {
        // Wrapping the builder in a supplier delays building until get is called, and the callback
        // passed to buildAndRegister does nothing, so baseQuests is where this quest is kept. The
        // steps are added in order: collect 5 of one item, kill 2 spiders, consume 1 item, for a
        // reward of 5 of another item.
        registerQuest(new ResourceLocation("witcherworld", "test"),()-> new QuestBuilder<>(new ResourceLocation("witcherworld", "test"), OrderedQuest::new)
                .setDescription("quest.desc")
                .addStep(() -> new CollectItemQuestStep("step.co", new ItemStack(Items.f_42415_), 5, true))
                .addStep(() -> new KillMobQuestStep("step.kill", new ResourceLocation("spider"), 2))
                .addStep(() -> new ConsumeQuestStep("step.consume", new ItemStack(Items.f_42580_), 1))
                .addReward(() -> new ItemReward(new ItemStack(Items.f_42616_, 5)))
                 .setQuestCategory(QuestCategory.SECONDARY_QUEST)
                .buildAndRegister((resourceLocation, quest) -> {})
        );
        // test_1, test_2 and test_3 each keep one of the three steps of test, with the same reward
        // and category.
        registerQuest(new ResourceLocation("witcherworld", "test_1"),()-> new QuestBuilder<>(new ResourceLocation("witcherworld", "test_1"), OrderedQuest::new)
                .setDescription("quest.desc")
                .addStep(() -> new ConsumeQuestStep("step.consume", new ItemStack(Items.f_42580_), 1))
                .addReward(() -> new ItemReward(new ItemStack(Items.f_42616_, 5)))
                .setQuestCategory(QuestCategory.SECONDARY_QUEST)
                .buildAndRegister((resourceLocation, quest) -> {})
        );
        registerQuest(new ResourceLocation("witcherworld", "test_2"),()-> new QuestBuilder<>(new ResourceLocation("witcherworld", "test_2"), OrderedQuest::new)
                .setDescription("quest.desc")
                .addStep(() -> new KillMobQuestStep("step.kill", new ResourceLocation("spider"), 2))
                .addReward(() -> new ItemReward(new ItemStack(Items.f_42616_, 5)))
                .setQuestCategory(QuestCategory.SECONDARY_QUEST)
                .buildAndRegister((resourceLocation, quest) -> {})
        );
        registerQuest(new ResourceLocation("witcherworld", "test_3"),()-> new QuestBuilder<>(new ResourceLocation("witcherworld", "test_3"), OrderedQuest::new)
                .setDescription("quest.desc")
                .addStep(() -> new CollectItemQuestStep("step.co", new ItemStack(Items.f_42415_), 5, true))
                .addReward(() -> new ItemReward(new ItemStack(Items.f_42616_, 5)))
                .setQuestCategory(QuestCategory.SECONDARY_QUEST)
                .buildAndRegister((resourceLocation, quest) -> {})
        );

        // Because registerQuest overwrites, whichever call registers an id last keeps it.
        WitcherPath.init();
        OldBloodPath.init();
        SorcererPath.init();
    }

    /**
     * Uses put, unlike the putIfAbsent in the player registries: a repeated id replaces the
     * earlier supplier, and the previous supplier or null is returned and ignored by init.
     */
    private static Supplier<Quest> registerQuest(ResourceLocation resourceLocation, Supplier<Quest> questSupplier) {
        return baseQuests.put(resourceLocation, questSupplier);
    }

    /**
     * Example: buildDescription("witcher_1") returns quest.description.witcherworld.witcher_1.
     */
    public static String buildDescription(String path) {
        return "quest.description.witcherworld." + path;
    }

    /**
     * Same scheme with the quest.step prefix, for example buildStep("kill") gives
     * quest.step.witcherworld.kill; buildEmptyStep returns that form for the path empty.
     */
    public static String buildStep(String path) {
        return "quest.step.witcherworld." + path;
    }

    public static String buildEmptyStep() {
        return "quest.step.witcherworld.empty";
    }

    /**
     * Three categories beyond those in QuestCategory, each with a witcherworld id and a color; the
     * fields are not final, so any code can reassign them.
     */
    public static class Categories {
        public static QuestCategory CLASS_QUEST = new QuestCategory().setId(new ResourceLocation("witcherworld", "class_quest")).setColor(0xA34181);
        public static QuestCategory CONTRACT_QUEST = new QuestCategory().setId(new ResourceLocation("witcherworld", "contract_quest")).setColor(0xD13D1B);
        public static QuestCategory TREASURE_HUNT_QUEST = new QuestCategory().setId(new ResourceLocation("witcherworld", "treasure_hunt_quest")).setColor(0xCED41C);
    }

};
