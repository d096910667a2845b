/*
 * A UsefulSlot that also carries an id, a level at which it unlocks, a clickable flag and a list
 * of linked ability slots, and reports the mutagen type of the item it holds.
 */
package pelvitix.gui.abilities;

import com.pelvitix.bjornlib.client.screen.AbilitySlot;

import pelvitix.gui.bestiary.UsefulSlot;
import pelvitix.items.MutagenItem;
import pelvitix.skills.WitcherAbilityType;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class MutagenUsefulSlot extends UsefulSlot {
    int id;
    public int unlockAtLvl = 0;
    public boolean isClickable = true;
    List<AbilitySlot> linkedSlots;

    public MutagenUsefulSlot(@NotNull ItemStack itm, int x, int y, int id, List<AbilitySlot> linkedSlots) {
        super(itm, x, y);
        this.id = id;
        this.linkedSlots = linkedSlots;
    }

    public MutagenUsefulSlot(int x, int y, int id, List<AbilitySlot> linkedSlots) {
        super(x, y);
        this.id = id;
        this.linkedSlots = linkedSlots;
    }

    public WitcherAbilityType.MutagenType getMutagenType() {
        // Any item that is not a MutagenItem yields MutagenType.NONE rather than null.
        if (this.getItem().m_41720_() instanceof MutagenItem mutagen)
            return mutagen.getMutagenType();
        return WitcherAbilityType.MutagenType.NONE;
    }
}
