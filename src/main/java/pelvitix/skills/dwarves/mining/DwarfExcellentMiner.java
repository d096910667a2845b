/*
 * Registers the dwarf_excellent_miner ability and listens for its removal. When
 * AbilityEvents.RemoveSkill names this instance, it reads the player's class capability. If the
 * active class is a DwarfClass, it calls resetMinerSkill on it.
 */
package pelvitix.skills.dwarves.mining;

import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.DwarfClass;
import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfExcellentMiner extends WitcherAbilityType {
    public static int maxLevel = 1;
    public static final DwarfExcellentMiner INSTANCE = new DwarfExcellentMiner();

    public DwarfExcellentMiner(){
        super(new ResourceLocation("witcherworld", "dwarf_excellent_miner"),
                DwarfTorchmaster.INSTANCE, maxLevel, 28, MutagenType.BLUE);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void removeSkill(AbilityEvents.RemoveSkill events){
        if (events.abilityType == this) {
            IPlayerClass dwarf = PlayerClassCapability.getPlayerClass(events.player).orElse(null);
            if(dwarf.getActiveClass() instanceof DwarfClass dwarfClass){
                dwarfClass.resetMinerSkill();
            }
        }
    }
}
