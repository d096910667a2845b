/*
 * Sorts the contract files handed over on each reload into the easy, medium and hard pools of
 * ModContracts, then sends all three pools to every client. fromJson parses each non-empty object
 * into a nest or kill contract. The contract is kept only when its required mod is loaded, and is
 * then filed under its file path in the pool its difficulty selects. The three pools are cleared
 * together first, so a contract whose difficulty changed between reloads cannot stay behind in its
 * old pool.
 */
package pelvitix.data.quests.contracts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.contracts.AbstractContract;
import pelvitix.network.ContractsSyncPacket;
import pelvitix.network.Networking;

import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the contracts from the "witcher_contracts" data folder on every reload into the pool of
 * their difficulty, then sends them to all clients. A contract whose required mod is not loaded is
 * left out.
 */
public class ContractsReloadListener extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public ContractsReloadListener() {
        super(GSON, "witcher_contracts");
    }

    @Override
    protected void m_5787_(@NotNull Map<ResourceLocation, JsonElement> dataMap, @Nonnull ResourceManager manager, @NotNull ProfilerFiller filler) {
        ModContracts.registeredContractsEasy.clear();
        ModContracts.registeredContractsMedium.clear();
        ModContracts.registeredContractsHard.clear();
        dataMap.forEach((rl, json) -> {
            try {
                JsonObject obj = json.getAsJsonObject();
                if (obj.entrySet().isEmpty()) {
                    WitcherWorld.LOGGER.info("Witcher Contract {} has been disabled", rl);
                } else {
                    // Parsing comes before the mod check, so a file that fails to parse is logged
                    // as an error even when its mod is absent.
                    AbstractContract contract = ModContracts.fromJson(obj);
                    if (!ModList.get().isLoaded(contract.getRequieredMod())) {
                        WitcherWorld.LOGGER.info("Witcher Contract {} needs the mod {}, skipped", rl, contract.getRequieredMod());
                    } else {
                        // getDifficultyPool sends difficulty 5 to hard and 0 to easy, for example;
                        // since the key is the path alone, the same path in two namespaces keeps
                        // only the last one iterated.
                        ModContracts.getDifficultyPool(contract.getDifficulty()).put(rl.m_135815_(), contract);
                        WitcherWorld.LOGGER.info("Successfully added new Witcher Contract {}", rl);
                    }
                }
            } catch (RuntimeException ex) {
                WitcherWorld.LOGGER.error("Skipping registration of Witcher Contract {} due to errors", rl);
                ex.printStackTrace();
            }
        });
        // Contracts skipped for a missing mod are in no pool, so the sync never carries them.
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            Networking.INSTANCE.send(PacketDistributor.ALL.noArg(), new ContractsSyncPacket(ModContracts.serializeContracts()));
        }
    }
}
