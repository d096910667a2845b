// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.registry;

import com.mojang.serialization.Codec;
import com.pelvitix.bjornlib.quest.rewards.ItemReward;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.CollectItemQuestStep;
import com.pelvitix.bjornlib.quest.steps.ConsumeQuestStep;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import org.slf4j.Logger;

// Step and reward types by id (their codecs come from a blank instance), and the datapack
// registry of quests, read from data/<namespace>/bjornlib/quests/*.json.
public class QuestRegistry {
    public static final ResourceKey<Registry<Quest>> QUEST_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("bjornlib", "quests"));

    private static final String DIRECTORY = "bjornlib/quests";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<ResourceLocation, Supplier<? extends QuestStep>> STEP_TYPES = new HashMap<>();
    private static final Map<ResourceLocation, Supplier<? extends Reward>> REWARD_TYPES = new HashMap<>();

    // Dispatch by type id; an unknown id decodes to an error.
    public static final Codec<QuestStep> STEP_CODEC = ResourceLocation.f_135803_.<QuestStep>dispatch("type", QuestStep::getStepType, id -> STEP_TYPES.containsKey(id) ? STEP_TYPES.get(id).get().codec() : null);
    public static final Codec<Reward> REWARD_CODEC = ResourceLocation.f_135803_.<Reward>dispatch("type", Reward::getRewardType, id -> REWARD_TYPES.containsKey(id) ? REWARD_TYPES.get(id).get().codec() : null);

    static {
        registerStep(new ResourceLocation("bjornlib", "kill_mob_step"), KillMobQuestStep::new);
        registerStep(new ResourceLocation("bjornlib", "collect_item_step"), CollectItemQuestStep::new);
        registerStep(new ResourceLocation("bjornlib", "consume_step"), ConsumeQuestStep::new);
        registerReward(new ResourceLocation("bjornlib", "item_reward"), ItemReward::new);
    }

    public static void registerStep(ResourceLocation id, Supplier<? extends QuestStep> blank) {
        STEP_TYPES.put(id, blank);
    }

    public static void registerReward(ResourceLocation id, Supplier<? extends Reward> blank) {
        REWARD_TYPES.put(id, blank);
    }

    // Reads data/<namespace>/bjornlib/quests/**/*.json into a new quest registry (file path = quest id) and
    // puts it into the server's registries in place of the previous one; bad files are logged and skipped.
    public static Registry<Quest> loadQuests(ResourceManager manager, RegistryAccess.Simple access) {
        MappedRegistry<Quest> registry = new Quests();
        manager.m_214159_(DIRECTORY, file -> file.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(DIRECTORY.length() + 1, path.length() - ".json".length()));
            try (Reader reader = resource.m_215508_()) {
                JsonElement json = JsonParser.parseReader(reader);
                Quest.CODEC.parse(JsonOps.INSTANCE, json).resultOrPartial(error -> LOGGER.error("Bad quest {}: {}", id, error))
                        .ifPresent(quest -> Registry.register(registry, id, quest));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Couldn't read quest {}", id, e);
            }
        });
        return access.add(registry);
    }

    // The quest definitions. A lookup by id gives a new copy of the definition (through the codec), so each
    // player given a quest, by command or by reward, progresses on a quest of their own.
    private static final class Quests extends MappedRegistry<Quest> {
        Quests() {
            super(QUEST_REGISTRY);
        }

        @Override
        public Quest m_7745_(ResourceLocation id) {
            Quest definition = super.m_7745_(id);
            return definition == null ? null : Quest.CODEC.encodeStart(JsonOps.INSTANCE, definition)
                    .flatMap(json -> Quest.CODEC.parse(JsonOps.INSTANCE, json)).getOrThrow(false, LOGGER::error);
        }
    }
}
