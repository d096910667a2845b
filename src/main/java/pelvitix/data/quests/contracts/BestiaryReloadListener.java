/*
 * Rebuilds the bestiary table from the JSON files handed over on each reload and sends the result
 * to every client. Each non-empty object becomes one ModBestiary, stored under the path part of
 * its file id. As a result, two namespaces holding the same path share one key, and the one
 * iterated last wins. Empty objects are only logged, and a file that throws while being read is
 * logged and skipped without stopping the rest.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.network.BestiarySyncPacket;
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
 * Loads the bestiary entries from the "witcher_bestiary" data folder on every reload, keyed by the
 * file's path (the name a kill contract's bestiaryEntry gives), then sends them to all clients.
 */
public class BestiaryReloadListener extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public BestiaryReloadListener() {
        super(GSON, "witcher_bestiary");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        // Cleared first so the table holds only this reload's files.
        ModBestiary.registeredBestiary.clear();
        dataMap.forEach((rl, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Bestiary entry {} has been disabled", rl);
                } else {
                    // The ModBestiary constructor reads the object; any RuntimeException it throws
                    // falls to the catch and drops just this entry.
                    ModBestiary.registeredBestiary.put(rl.m_135815_(), new ModBestiary(obj));
                    WitcherWorld.LOGGER.info("Successfully added new Witcher Bestiary entry {}", rl);
                }
            } catch (RuntimeException ex) {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Bestiary entry {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // Sent only while a server is current.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new BestiarySyncPacket(ModBestiary.serializeBestiarty()));
        }
    }
}
