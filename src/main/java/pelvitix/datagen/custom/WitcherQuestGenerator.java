/*
 * Fills the quest map of the provider it extends from four static registries: base quests first,
 * then the witcher, sorcerer and old blood sets, so that each quest is written out as one JSON
 * file.
 */
package pelvitix.datagen.custom;

import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.init.QuestRegistry;
import pelvitix.init.quests.OldBloodPath;
import pelvitix.init.quests.SorcererPath;
import pelvitix.init.quests.WitcherPath;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class WitcherQuestGenerator extends WitcherQuestProvider {
    public WitcherQuestGenerator(PackOutput gen, CompletableFuture<HolderLookup.Provider> registries, String modId, ExistingFileHelper helper) {
        super(gen, registries, modId, helper);
    }

    @Override
    public void registerWitcherQuests() {
        // Each supplier is called here, once per registration pass. Only the key's m_135815_ value
        // is passed on, so addQuest files every entry under the witcherworld namespace, and a
        // later loop that produces the same value replaces the earlier quest.
        for (Map.Entry<ResourceLocation, Supplier<Quest>> entry : QuestRegistry.baseQuests.entrySet()){
            addQuest(entry.getKey().m_135815_(), entry.getValue().get());
        }
        for (Map.Entry<ResourceLocation, Supplier<Quest>> entry : WitcherPath.witcherQuests.entrySet()){
            addQuest(entry.getKey().m_135815_(), entry.getValue().get());
        }
        for (Map.Entry<ResourceLocation, Supplier<Quest>> entry : SorcererPath.sorcererQuests.entrySet()){
            addQuest(entry.getKey().m_135815_(), entry.getValue().get());
        }
        for (Map.Entry<ResourceLocation, Supplier<Quest>> entry : OldBloodPath.oldbloodQuests.entrySet()){
            addQuest(entry.getKey().m_135815_(), entry.getValue().get());
        }
    }
}
