// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;

public class BjornLibImpl {
    // The built-in registry of ability types: a DeferredRegister made with this key fills it.
    public static final ResourceKey<Registry<AbilityType>> ABILITY_REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("bjornlib", "abilities"));
    public static final BjornLibImpl INSTANCE = new BjornLibImpl();

    private final Registry<AbilityType> abilityRegistry = BuiltInRegistries.getOrCreate(ABILITY_REGISTRY_KEY);

    private BjornLibImpl() {
        Registry.register(abilityRegistry, AbilityType.EMPTY.getId(), AbilityType.EMPTY);
    }

    public Registry<AbilityType> getAbilityRegistry() {
        return abilityRegistry;
    }

    // Posts the Forge event matching the skill event for this ability type.
    public void fireAbilityEvent(Player player, IPlayerAbilities abilities, AbilityType type, SkillEvent event) {
        if (player == null || type == null) {
            return;
        }
        MinecraftForge.EVENT_BUS.post(switch (event) {
            case ADD -> new AbilityEvents.AddSkill(player, type);
            case REMOVE -> new AbilityEvents.RemoveSkill(player, type);
            case CAST -> new AbilityEvents.CastAbility(player, type);
            case CONTINUOUS -> new AbilityEvents.ContinuousAbility(player, type);
            case RELEASE -> new AbilityEvents.ReleaseAbility(player, type);
        });
    }

    public enum SkillEvent {
        ADD, REMOVE, CAST, RELEASE, CONTINUOUS
    }
}
