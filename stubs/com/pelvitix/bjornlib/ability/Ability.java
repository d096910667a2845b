// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.ability;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class Ability {
    public final AbilityType type;
    public int level;
    public final int maxLevel;
    private final Player player;

    public Ability(AbilityType type, Player player, int maxLevel) {
        this.type = type;
        this.player = player;
        this.maxLevel = maxLevel;
        this.level = Math.min(1, maxLevel);
    }

    public Ability setLevel(int level) {
        this.level = level;
        return this;
    }

    public float getCost() {
        return type.getCost();
    }

    // Raises the level up to the maximum; fireUpdate posts UpdateSkill so passives re-apply themselves.
    public void levelUp(IPlayerAbilities abilities, boolean fireUpdate) {
        if (level >= maxLevel) {
            return;
        }
        level++;
        if (fireUpdate && player != null) {
            MinecraftForge.EVENT_BUS.post(new AbilityEvents.UpdateSkill(player, type));
        }
    }
}
