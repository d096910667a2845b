// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.client.screen;

import com.pelvitix.bjornlib.ability.AbilityType;

// One ability icon of the abilities screen: a tree node, or (with a slot id) one of the equip slots.
public class AbilitySlot {
    public AbilityType ability;
    public AbilityType.AbilityCastType castType;
    public int abilityLevel;
    public int slotId = -1;
    public int x;
    public int y;
    public boolean canHoldAbilities;
    public boolean renderBg;
    public int unlockAtLvl;
    public int requieredPoints;
    public boolean parentUnlocked;
    public boolean unlocked;
    public boolean isClickable = true;
    public boolean needParent = true;

    public AbilitySlot(AbilityType ability, int x, int y) {
        setAbility(ability);
        this.x = x;
        this.y = y;
    }

    public AbilitySlot(AbilityType ability, int x, int y, int slotId) {
        this(ability, x, y);
        this.slotId = slotId;
        this.canHoldAbilities = true;
    }

    public void setAbility(AbilityType ability) {
        this.ability = ability;
        this.castType = ability == null ? null : ability.getCastType();
    }
}
