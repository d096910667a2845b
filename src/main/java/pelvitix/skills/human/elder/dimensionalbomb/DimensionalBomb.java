/*
 * Listens for ability casts and acts only when this ability is cast by a player whose active class
 * is OldBloodClass. If canOldBloodCastSpell allows the cast, it fires a bomb projectile and
 * charges the class. If the cast is refused, canOldBloodUncontrol decides whether the class's
 * uncontrol handling runs instead. INSTANCE is both the registered listener and the key for the
 * player's ability lookup.
 */
package pelvitix.skills.human.elder.dimensionalbomb;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.OldBloodClass;
import pelvitix.entities.projectiles.bombs.DimensionalBombProjectile;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DimensionalBomb extends WitcherAbilityType {

    public static final int maxLevel = 1;
    public static final DimensionalBomb INSTANCE = new DimensionalBomb();

    public DimensionalBomb() {
        super(new ResourceLocation("witcherworld", "human_dimensional_bomb"), null, maxLevel, 12, 30F, AbilityCastType.VIEWING, MutagenType.BLUE);
        // Each constructed instance subscribes itself, so INSTANCE starts listening as soon as the
        // class loads.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void castSkillEvent(AbilityEvents.CastAbility event) {
        if (event.abilityType == this) {
            IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerClass == null) return;
            if(playerClass.getActiveClass() instanceof OldBloodClass oldBloodClass) {
                if(canOldBloodCastSpell(playerClass, oldBloodClass, event.player)) {

                    // The uncontrol value rises by one on every allowed cast, before the bomb is
                    // made or any chaos is paid.
                    oldBloodClass.setUncontrolValue(oldBloodClass.getUncontrolValue()+1);

                    DimensionalBombProjectile bomb = new DimensionalBombProjectile(event.player.m_9236_(), event.player);
                    bomb.m_37251_(event.player, event.player.m_146909_(), event.player.m_146908_(), -10F, 0.8F, 1F);
                    event.player.m_9236_().m_7967_(bomb);

                    oldBloodClass.setCd(220);

                    // The bomb fires whether or not the player holds this ability entry. Chaos is
                    // deducted, by that entry's cost, only when the entry is present.
                    if(!playerClass.getAbility(DimensionalBomb.INSTANCE).isEmpty()) {
                        oldBloodClass.setChaos(event.player, oldBloodClass.getChaos() - playerClass.getAbility(DimensionalBomb.INSTANCE).get().getCost());
                    }
                } else {
                    if(canOldBloodUncontrol(playerClass, oldBloodClass, event.player)){
                        oldBloodClass.uncontrolSpell(event.player);
                    }
                }
            }
        }
    }

}
