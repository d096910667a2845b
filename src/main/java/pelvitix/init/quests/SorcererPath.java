/*
 * Keeps a public map from quest ids to quest suppliers, empty at first; init has an empty body.
 * registerQuest puts a supplier under its id and returns the previous one, or null for a new id.
 */
package pelvitix.init.quests;

import com.pelvitix.bjornlib.quest.types.Quest;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class SorcererPath {

    public static Map<ResourceLocation, Supplier<Quest>> sorcererQuests = new HashMap<>();

    public static void init() {
    }

    private static Supplier<Quest> registerQuest(ResourceLocation resourceLocation, Supplier<Quest> questSupplier) {
        return sorcererQuests.put(resourceLocation, questSupplier);
    }
}
