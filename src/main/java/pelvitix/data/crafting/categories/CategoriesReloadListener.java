/*
 * Reads each JSON file in "witcher_categories" into a ModCategories and gathers them in
 * ModCategories.AllCategories. An empty object only logs that the file is disabled, and any
 * RuntimeException from one file is logged so the remaining files still load. Once all files are
 * read, the full list is serialized and sent to every client if a server is running.
 */
package pelvitix.data.crafting.categories;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.CategoriesSyncPacket;
import pelvitix.network.Networking;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the crafting and trade categories from the "witcher_categories" data folder on every
 * reload, then sends them to all clients.
 */
public class CategoriesReloadListener extends SimpleJsonResourceReloadListener {
    /**
     * Passed to the superclass, which uses it to parse each file into the JsonElement handed to
     * the loop below.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public CategoriesReloadListener() {
        super(GSON, "witcher_categories");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        // Without this clear, each reload would append to the previous list; two reloads of three
        // files would leave six entries.
        ModCategories.AllCategories.clear();
        dataMap.forEach((rl, json) -> {
            try {
                // A file whose top level is not an object throws here and is skipped by the catch
                // below.
                JsonObject obj = json.getAsJsonObject();
                // An empty object disables the file, as for recipes.
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Category {} has been disabled", rl);
                } else {
                    // The constructor throws before the add when a required key is missing, so a
                    // broken file never leaves a partial category in the list.
                    ModCategories category = new ModCategories(obj);
                    ModCategories.AllCategories.add(category);
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Category {} ({})", category.getCategoryId(), rl);
                }
            } catch (RuntimeException ex) {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Category {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // With no running server there are no clients to send to, so the broadcast is skipped.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new CategoriesSyncPacket(ModCategories.serializeCategory()));
        }
    }
}
