/*
 * On each resource reload, loads recipe and trade JSON files from the "witcher_recipes_and_trades"
 * data folder and rebuilds ModRecipes.AllRecipes from them. When a server is running, it then
 * sends the full list to every client. Each file is handled on its own, so one bad file is logged
 * and skipped without stopping the rest.
 */
package pelvitix.data.crafting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.Networking;
import pelvitix.network.RecipeTradeSyncPacket;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class RecipesReloadListener extends SimpleJsonResourceReloadListener {
    /**
     * The superclass uses this instance to parse each data file before apply runs.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public RecipesReloadListener() {
        super(GSON, "witcher_recipes_and_trades");
    }

    /**
     * Clears the shared list before reading, so recipes from removed or disabled files don't
     * remain. An empty JSON object marks a recipe as disabled and adds nothing. The sync is sent
     * only after every file is processed, so clients get the whole list in one packet built by
     * serializeRecipe.
     */
    protected void apply(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager mgr, @NotNull ProfilerFiller prof) {
        ModRecipes.AllRecipes.clear();
        dataMap.forEach((rl, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Recipe/Trade {} has been disabled", rl);
                } else {
                    ModRecipes recipes = new ModRecipes(obj);
                    ModRecipes.AllRecipes.add(recipes);
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Recipe/Trade {} ({})", recipes.getItem(), rl);
                }
            } catch (RuntimeException ex) {
                // Runtime exceptions, such as from a missing required key, a top level that is
                // not an object or a field of the wrong type, are caught to skip the file.
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Recipe/Trade {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // Without a current server, no packet is sent and only a warning is logged.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            WitcherWorld.LOGGER.info("syncing Recipe/Trade to clients");
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new RecipeTradeSyncPacket(ModRecipes.serializeRecipe()));
        } else {
            WitcherWorld.LOGGER.warn("Server is not up yet, will not send the changes to clients. Might need to reload manually afterwards");
        }
    }

    /**
     * Forwards to apply with the same arguments, so both entry points share one loading path.
     */
    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        apply(dataMap, manager, filler);
    }
}
