// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

// The parameters a kind of loot roll (chest, block...) must and may be given.
public class LootContextParamSet {
    private final Set<LootContextParam<?>> required, allowed;

    public LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = Set.copyOf(required);
        this.allowed = new java.util.HashSet<>(required);
        this.allowed.addAll(optional);
    }

    public Set<LootContextParam<?>> m_81394_() {
        return required;
    }

    public Set<LootContextParam<?>> m_81398_() {
        return allowed;
    }
}
