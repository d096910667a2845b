// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.neo;

import com.pelvitix.bjornlib.ability.AbilityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AbilityEvents {
    public static class AbilityEvent extends Event {
        public final Player player;
        public final AbilityType abilityType;

        public AbilityEvent(Player player, AbilityType abilityType) {
            this.player = player;
            this.abilityType = abilityType;
        }
    }

    public static class AddSkill extends AbilityEvent {
        public AddSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class RemoveSkill extends AbilityEvent {
        public RemoveSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class UpdateSkill extends AbilityEvent {
        public UpdateSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class CastAbility extends AbilityEvent {
        public CastAbility(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class ContinuousAbility extends AbilityEvent {
        public ContinuousAbility(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class ReleaseAbility extends AbilityEvent {
        public ReleaseAbility(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }
}
