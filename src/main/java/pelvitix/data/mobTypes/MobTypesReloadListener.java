/*
 * Reads each JSON file in "witcher_mob_types" into a ModMobTypes and stores it in
 * ModMobTypes.AllTypes keyed by its mobId. An empty object only logs that the file is disabled,
 * and null, state and cast errors from one file are logged so the other files still load. After
 * all files, the whole map is serialized and sent to every client when a server is running.
 */
package pelvitix.data.mobTypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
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
 * Loads the mob kinds from the "witcher_mob_types" data folder on every reload, then sends them to
 * all clients.
 */
public class MobTypesReloadListener extends SimpleJsonResourceReloadListener {
    /**
     * Handed to the superclass, which uses it to parse each file before this listener sees it.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public MobTypesReloadListener() {
        // Files are looked up under this folder name in every namespace of the loaded data packs.
        super(GSON, "witcher_mob_types");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        // Emptied first so types from a removed or disabled file do not survive a reload.
        ModMobTypes.AllTypes.clear();
        dataMap.forEach((rl, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Mob Type {} has been disabled", rl);
                } else {
                    ModMobTypes type = new ModMobTypes(obj);
                    // Keyed by mobId, so two files naming the same mob leave only the one stored
                    // last.
                    ModMobTypes.AllTypes.put(type.getMobId(), type);
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Mob Type {} ({})", type.getMobId(), rl);
                }
            } catch (NullPointerException | IllegalStateException | ClassCastException ex) {
                // Only these three exception types are caught; any other exception from a file
                // leaves the loop.
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Mob Type {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // Skipped when no server is running, since there are then no clients to send the map to.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ModMobTypesSyncPacket(ModMobTypes.serializeMobTypes(), false));
        }
    }
}
