/*
 * Extends the base contract with a count of nests, taken from the required "nestCount" JSON key or
 * from the all-argument constructor. serialize writes that count before chaining to the base class
 * for the shared fields.
 */
package pelvitix.contracts;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.nbt.CompoundTag;

public class DestroyNestContract extends AbstractContract{

    private final int nestCount;


    // =================== Constructor =====================
    

    public DestroyNestContract(String mod, String type, String desc,
                             int difficulty, List<String> dims, boolean defaultContract,
                             int nestCount, String rew, int maxr, int minr,
                               String deliTo, String deliToNbt, String deliToTxt,
                               boolean randomMcaVillager) {
        // The arguments arrive in a different order from the base constructor's and are reordered
        // here.
        super(mod, type, desc, difficulty, dims, rew, maxr, minr, deliTo, deliToNbt, deliToTxt, defaultContract);
        this.nestCount = nestCount;
    }

    public DestroyNestContract(JsonObject json) {
        super(json);
        this.nestCount = json.get("nestCount").getAsInt();
    }

    // =================== Public APIs ===================

    public int getNestCount() {
        return nestCount;
    }


    // =================== Public Methods ===================

    public CompoundTag serialize(CompoundTag tag) {
        // Puts nestCount into the tag first, then lets the base class add the shared keys and
        // return that same tag.
        tag.m_128405_("nestCount", this.nestCount);
        return super.serialize(tag);
    }

    @Override
    public void deserialize(CompoundTag tag) {
        super.deserialize(tag);
    }
}
