// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.ability;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AbilityType {
    public static final AbilityType EMPTY = new AbilityType(new ResourceLocation("bjornlib", "empty"), 0, 0, AbilityCastType.PASSIVE, null);

    private final ResourceLocation id;
    private final int maxLevel;
    private final float cost;
    private final AbilityCastType castType;
    private final AbilityType parent;
    private AbilityType child;

    public AbilityType(ResourceLocation id, int maxLevel, float cost, AbilityCastType castType, AbilityType parent) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.cost = cost;
        this.castType = castType;
        this.parent = parent;
        if (parent != null) {
            parent.child = this;
        }
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getName() {
        return Component.m_237115_("ability." + id.m_135827_() + "." + id.m_135815_());
    }

    // A key fragment; the abilities screen prefixes it with the mod id and translates it.
    public Component getDescription(int level) {
        return Component.m_237113_("ability." + id.m_135815_() + ".description." + level);
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public float getCost() {
        return cost;
    }

    public AbilityCastType getCastType() {
        return castType;
    }

    public AbilityType getParent() {
        return parent;
    }

    public AbilityType getChildren() {
        return child;
    }

    public Ability createAbility(Player player, int maxLevel) {
        return new Ability(this, player, maxLevel);
    }

    public enum AbilityCastType {
        PASSIVE("passive"), VIEWING("viewing"), ENTITY_TARGET("entity_target"), SELF("self"), BLOCK_TARGET("block_target");

        public final String name;

        AbilityCastType(String name) {
            this.name = name;
        }
    }
}
