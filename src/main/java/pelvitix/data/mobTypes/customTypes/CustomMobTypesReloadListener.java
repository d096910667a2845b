/*
 * Rebuilds the server's table of tag-based mob kinds from the JSON files each reload hands over,
 * then pushes the whole table to every client. Each non-empty object becomes one entry keyed by
 * its customTag. An empty object is only logged. A file that throws is logged and skipped, and the
 * other files still load. The table is emptied first, so after the loop it holds only what this
 * reload read.
 */
package pelvitix.data.mobTypes.customTypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.data.crafting.ModRecipes;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.network.ModMobTypesSyncPacket;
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
 * Loads the kinds of tagged mobs ({"customTag": ..., "data": [...]}) from the
 * "witcher_custom_mob_types" data folder on every reload, then sends them to all clients.
 */
public class CustomMobTypesReloadListener extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public CustomMobTypesReloadListener() {
        // The folder name is the data path the parent class scans for JSON files in every
        // namespace.
        super(GSON, "witcher_custom_mob_types");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        // Emptied before filling so that entries from files removed since the last reload do not
        // linger.
        CustomModMobTypes.AllCustomTypes.clear();
        dataMap.forEach((rl, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Custom Mob Type {} has been disabled", rl);
                } else {
                    // A missing customTag makes get return null and this call throw; the catch
                    // below turns that into a skipped file.
                    String customTag = obj.get("customTag").getAsString();
                    // Two files with the same customTag leave only the one iterated last, since
                    // put replaces the earlier value.
                    CustomModMobTypes.AllCustomTypes.put(customTag, new ModMobTypes(customTag, ModRecipes.deserializeStringList(obj.getAsJsonArray("data"))));
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Custom Mob Type {} ({})", customTag, rl);
                }
            } catch (RuntimeException ex) {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Custom Mob Type {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // Nothing is sent while no server is current; otherwise the full table goes out, from
        // which clients refill theirs.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ModMobTypesSyncPacket(CustomModMobTypes.serializeMobTypes(), true));
        }
    }
}
