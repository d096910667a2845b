package pelvitix.data.quests.contracts;

import com.google.gson.JsonObject;

import pelvitix.WitcherWorld;
import pelvitix.contracts.AbstractContract;
import pelvitix.contracts.DestroyNestContract;
import pelvitix.contracts.KillContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/**
 * The contract pools, one per difficulty (1 easy, 2 medium, 3 hard), keyed by contract id: the
 * data file's path, e.g. "kill_drowners". That id is the "QuestId" a contract item carries.
 */
public class ModContracts {
    public static final Map<String, AbstractContract> registeredContractsEasy = new HashMap<>();
    public static final Map<String, AbstractContract> registeredContractsMedium = new HashMap<>();
    public static final Map<String, AbstractContract> registeredContractsHard = new HashMap<>();

    public enum ContractTypes {
        KILL("kill"),
        DESTROY_NEST("destroy_nest");

        private final String id;

        ContractTypes(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * 2 gives the medium pool, 3 (or more) the hard pool, anything else the easy pool.
     */
    public static Map<String, AbstractContract> getDifficultyPool(int difficulty) {
        if (difficulty >= 3) return registeredContractsHard;
        if (difficulty == 2) return registeredContractsMedium;
        return registeredContractsEasy;
    }

    /**
     * The contracts of the pool that may be given in the dimension with this id.
     */
    public static Map<String, AbstractContract> getDimensionPool(Map<String, AbstractContract> pool, String dimension) {
        Map<String, AbstractContract> dimensionPool = new HashMap<>();
        pool.forEach((id, contract) -> {
            if (contract.getAvailableDimensions().contains(dimension)) {
                dimensionPool.put(id, contract);
            }
        });
        return dimensionPool;
    }

    /**
     * A "destroy_nest" contractType gives a DestroyNestContract; any other type a KillContract.
     */
    public static AbstractContract fromJson(JsonObject json) {
        if (ContractTypes.DESTROY_NEST.getId().equals(json.has("contractType") ? json.get("contractType").getAsString() : "")) {
            return new DestroyNestContract(json);
        }
        return new KillContract(json);
    }

    /**
     * Every pool in one "contracts" list, each entry the contract's own serialize output plus its
     * id under "key". Any exception gives an empty compound.
     */
    public static CompoundTag serializeContracts() {
        CompoundTag compound = new CompoundTag();
        try {
            ListTag list = new ListTag();
            for (Map<String, AbstractContract> pool : List.of(registeredContractsEasy, registeredContractsMedium, registeredContractsHard)) {
                for (Map.Entry<String, AbstractContract> entry : pool.entrySet()) {
                    CompoundTag tag = entry.getValue().serialize(new CompoundTag());
                    tag.m_128359_("key", entry.getKey());
                    list.add(tag);
                }
            }
            compound.m_128365_("contracts", list);
            return compound;
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Contracts cannot write the data");
            e.printStackTrace();
            return new CompoundTag();
        }
    }

    /**
     * Inverse of serializeContracts; replaces all three pools. The written keys are read back as
     * the contracts write them.
     */
    public static void deserializeContracts(CompoundTag compound) {
        try {
            registeredContractsEasy.clear();
            registeredContractsMedium.clear();
            registeredContractsHard.clear();
            ListTag list = compound.m_128437_("contracts", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag tag = list.m_128728_(i);
                ListTag dimTags = tag.m_128437_("availableDimensions", 10);
                List<String> dims = new ArrayList<>();
                for (int d = 0; d < dimTags.size(); d++) {
                    dims.add(dimTags.m_128728_(d).m_128461_("dim"));
                }
                AbstractContract contract;
                if (ContractTypes.DESTROY_NEST.getId().equals(tag.m_128461_("contractType"))) {
                    contract = new DestroyNestContract(tag.m_128461_("requieredMod"), tag.m_128461_("contractType"),
                            tag.m_128461_("questDescription"), tag.m_128451_("difficulty"), dims, false,
                            tag.m_128451_("nestCount"), tag.m_128461_("reward"), tag.m_128451_("maxReward"),
                            tag.m_128451_("minReward"), tag.m_128461_("deliverTo"), tag.m_128461_("deliverToNbt"),
                            tag.m_128461_("deliverToTxt"), false);
                } else {
                    contract = new KillContract(tag.m_128461_("requieredMod"), tag.m_128461_("contractType"),
                            tag.m_128461_("questDescription"), tag.m_128451_("difficulty"), dims, false,
                            tag.m_128461_("mob"), tag.m_128461_("mobNbt"), tag.m_128451_("mobCount"),
                            tag.m_128451_("mobRenderScale"), tag.m_128461_("reward"), tag.m_128451_("maxReward"),
                            tag.m_128451_("minReward"), tag.m_128461_("deliverTo"), tag.m_128461_("deliverToNbt"),
                            tag.m_128461_("deliverToTxt"), tag.m_128471_("randomMcaVillager"), tag.m_128461_("bestiaryEntry"));
                }
                getDifficultyPool(contract.getDifficulty()).put(tag.m_128461_("key"), contract);
            }
        } catch (Exception e) {
            WitcherWorld.LOGGER.error("Received incomplete Contracts list, cannot deserialize the data");
            e.printStackTrace();
        }
    }
}
