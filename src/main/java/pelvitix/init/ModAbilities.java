/*
 * Registers each skill singleton in bjornlib's ability registry and also keeps them in its own
 * list, TYPES, which linkChildren uses to link registered parents to registered children. Loading
 * the class runs, in textual order, the ABILITY_TYPES and TYPES initializers, the five sign
 * fields, then the static block. The static block registers the rest and calls linkChildren last.
 * Each register call records the instance in TYPES and queues a supplier returning that same
 * instance, so the registry and the link pass work on identical objects.
 */
package pelvitix.init;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.skills.dwarves.bombs.DwarfAgileHands;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeTechniques;
import pelvitix.skills.dwarves.combat.DwarfEncouragingScream;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerTechniques;
import pelvitix.skills.dwarves.combat.DwarfProvocativeScream;
import pelvitix.skills.dwarves.defense.DwarfAdvancedArmor;
import pelvitix.skills.dwarves.defense.DwarfAgility;
import pelvitix.skills.dwarves.defense.DwarfResistance;
import pelvitix.skills.dwarves.general.DwarfGourmet;
import pelvitix.skills.dwarves.general.DwarfInCombatsFires;
import pelvitix.skills.dwarves.general.DwarfSteadyShot;
import pelvitix.skills.dwarves.general.DwarfSurvivalInstinct;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.combat.HumanAxeMastery;
import pelvitix.skills.human.combat.HumanAxeTechniques;
import pelvitix.skills.human.combat.HumanSwordMastery;
import pelvitix.skills.human.combat.HumanSwordTechniques;
import pelvitix.skills.human.defense.HumanFelineReflexes;
import pelvitix.skills.human.defense.HumanIronSkin;
import pelvitix.skills.human.defense.HumanPerfectMitigation;
import pelvitix.skills.human.elder.dimensionalbomb.DimensionalBomb;
import pelvitix.skills.human.elder.dimensionalbomb.NoxiousFields;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.human.elder.distortion.Penitence;
import pelvitix.skills.human.elder.distortion.PenitenceIntensity;
import pelvitix.skills.human.elder.general.ElderChaosControl;
import pelvitix.skills.human.elder.general.ElderChaosRegen;
import pelvitix.skills.human.elder.internalblast.CollectiveBlast;
import pelvitix.skills.human.elder.internalblast.InternalBlast;
import pelvitix.skills.human.general.HumanGourmet;
import pelvitix.skills.human.general.HumanSteadyShot;
import pelvitix.skills.human.general.HumanSurvivalInstinct;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;
import pelvitix.skills.sorcerer.chaos.SorcererChaosControl;
import pelvitix.skills.sorcerer.chaos.SorcererChaosRegen;
import pelvitix.skills.sorcerer.combat.SorcererDaggerMastery;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;
import pelvitix.skills.sorcerer.general.SorcererGourmet;
import pelvitix.skills.sorcerer.general.SorcererSurvivalInstinct;
import pelvitix.skills.sorcerer.healing.SorcererHealer;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;
import pelvitix.skills.witcher.alchemy.mutation.AcquiredTolerance;
import pelvitix.skills.witcher.alchemy.mutation.EndurePain;
import pelvitix.skills.witcher.alchemy.mutation.FastMetabolism;
import pelvitix.skills.witcher.alchemy.oils.Fixative;
import pelvitix.skills.witcher.alchemy.oils.OilReplenishment;
import pelvitix.skills.witcher.alchemy.oils.PoisonedBlades;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.alchemy.potions.Refreshment;
import pelvitix.skills.witcher.combat.CripplingStrikes;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.combat.PreciseBlows;
import pelvitix.skills.witcher.general.BearSchoolTechniques;
import pelvitix.skills.witcher.general.CatSchoolTechniques;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.general.GriffinSchoolTechniques;
import pelvitix.skills.witcher.general.InCombatsFires;
import pelvitix.skills.witcher.general.MetabolicControl;
import pelvitix.skills.witcher.general.SteadyShot;
import pelvitix.skills.witcher.general.SurvivalInstinct;
import pelvitix.skills.witcher.signs.aard.Aard;
import pelvitix.skills.witcher.signs.aard.AardIntensity;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.aard.ShockWave;
import pelvitix.skills.witcher.signs.axii.Axii;
import pelvitix.skills.witcher.signs.axii.AxiiIntensity;
import pelvitix.skills.witcher.signs.axii.Puppet;
import pelvitix.skills.witcher.signs.igni.Igni;
import pelvitix.skills.witcher.signs.igni.IgniIntensity;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;
import pelvitix.skills.witcher.signs.quen.Quen;
import pelvitix.skills.witcher.signs.quen.QuenDischarge;
import pelvitix.skills.witcher.signs.quen.QuenIntensity;
import pelvitix.skills.witcher.signs.yrden.MagicTrap;
import pelvitix.skills.witcher.signs.yrden.Yrden;
import pelvitix.skills.witcher.signs.yrden.YrdenIntensity;
import pelvitix.skills.WitcherAbilityType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every ability of pelvitix.skills, registered in bjornlib's ability registry under its own id
 * path, so the unlock/slot packets and the quest steps find them by id. Loading this class builds
 * every ability (and with it every skill's event subscription).
 */
public class ModAbilities {
    /**
     * The namespace is fixed to witcherworld, so each ability is registered as witcherworld:<path
     * of its own id>, whatever namespace its getId() carries.
     */
    public static final DeferredRegister<AbilityType> ABILITY_TYPES = DeferredRegister.create(BjornLibImpl.ABILITY_REGISTRY_KEY, "witcherworld");
    /**
     * This must stay above the RegistryObject fields. Static initializers run top to bottom and
     * register adds to TYPES, so moving it below AARD would leave it null on the first call.
     */
    private static final List<AbilityType> TYPES = new ArrayList<>();

    // The witcher signs, the witcher class's wheel abilities.
    public static final RegistryObject<AbilityType> AARD = register(Aard.INSTANCE);
    /**
     * Only the five signs keep a RegistryObject handle in this class. The abilities in the static
     * block are registered with their handle discarded.
     */
    public static final RegistryObject<AbilityType> IGNI = register(Igni.INSTANCE);
    public static final RegistryObject<AbilityType> AXII = register(Axii.INSTANCE);
    public static final RegistryObject<AbilityType> QUEN = register(Quen.INSTANCE);
    public static final RegistryObject<AbilityType> YRDEN = register(Yrden.INSTANCE);

    static {
        // witcher
        register(AcquiredTolerance.INSTANCE);
        // The order of this block becomes the order of TYPES, which decides which type wins in
        // byId when ids repeat, and the order in which linkChildren writes links.
        register(EndurePain.INSTANCE);
        register(FastMetabolism.INSTANCE);
        register(Fixative.INSTANCE);
        register(OilReplenishment.INSTANCE);
        register(PoisonedBlades.INSTANCE);
        register(HeightenedTolerance.INSTANCE);
        register(Refreshment.INSTANCE);
        register(CripplingStrikes.INSTANCE);
        register(MuscleMemory.INSTANCE);
        register(PreciseBlows.INSTANCE);
        register(BearSchoolTechniques.INSTANCE);
        register(CatSchoolTechniques.INSTANCE);
        register(Gourmet.INSTANCE);
        register(GriffinSchoolTechniques.INSTANCE);
        register(InCombatsFires.INSTANCE);
        register(MetabolicControl.INSTANCE);
        register(SteadyShot.INSTANCE);
        register(SurvivalInstinct.INSTANCE);
        register(AardIntensity.INSTANCE);
        register(FarReachingAard.INSTANCE);
        register(ShockWave.INSTANCE);
        register(AxiiIntensity.INSTANCE);
        register(Puppet.INSTANCE);
        register(IgniIntensity.INSTANCE);
        register(Pyromaniac.INSTANCE);
        register(ExplodingShield.INSTANCE);
        register(QuenDischarge.INSTANCE);
        register(QuenIntensity.INSTANCE);
        register(MagicTrap.INSTANCE);
        register(YrdenIntensity.INSTANCE);
        // human
        register(HumanAxeMastery.INSTANCE);
        register(HumanAxeTechniques.INSTANCE);
        register(HumanSwordMastery.INSTANCE);
        register(HumanSwordTechniques.INSTANCE);
        register(HumanFelineReflexes.INSTANCE);
        register(HumanIronSkin.INSTANCE);
        register(HumanPerfectMitigation.INSTANCE);
        register(DimensionalBomb.INSTANCE);
        register(NoxiousFields.INSTANCE);
        register(ElderDash.INSTANCE);
        register(Penitence.INSTANCE);
        register(PenitenceIntensity.INSTANCE);
        register(ElderChaosControl.INSTANCE);
        register(ElderChaosRegen.INSTANCE);
        register(CollectiveBlast.INSTANCE);
        register(InternalBlast.INSTANCE);
        register(HumanGourmet.INSTANCE);
        register(HumanSteadyShot.INSTANCE);
        register(HumanSurvivalInstinct.INSTANCE);
        // sorcerer
        register(SorcererAttractionOrb.INSTANCE);
        register(SorcererPush.INSTANCE);
        register(SorcererMagicBarrier.INSTANCE);
        register(SorcererChaosControl.INSTANCE);
        register(SorcererChaosRegen.INSTANCE);
        register(SorcererDaggerMastery.INSTANCE);
        register(SorcererFireBall.INSTANCE);
        register(SorcererFireRain.INSTANCE);
        register(SorcererMagmaMeteorite.INSTANCE);
        register(SorcererGourmet.INSTANCE);
        register(SorcererSurvivalInstinct.INSTANCE);
        register(SorcererHealer.INSTANCE);
        register(SorcererSelfHealing.INSTANCE);
        register(SorcererElectricCloud.INSTANCE);
        // dwarves
        register(DwarfAgileHands.INSTANCE);
        register(DwarfHeavyArtillery.INSTANCE);
        register(DwarfBattleAxeMastery.INSTANCE);
        register(DwarfBattleAxeTechniques.INSTANCE);
        register(DwarfEncouragingScream.INSTANCE);
        register(DwarfHammerMastery.INSTANCE);
        register(DwarfHammerTechniques.INSTANCE);
        register(DwarfProvocativeScream.INSTANCE);
        register(DwarfAdvancedArmor.INSTANCE);
        register(DwarfAgility.INSTANCE);
        register(DwarfResistance.INSTANCE);
        register(DwarfGourmet.INSTANCE);
        register(DwarfInCombatsFires.INSTANCE);
        register(DwarfSteadyShot.INSTANCE);
        register(DwarfSurvivalInstinct.INSTANCE);
        register(DwarfExcellentMiner.INSTANCE);
        register(DwarfTorchmaster.INSTANCE);
        // This must follow the last register call, since linkChildren only sees types already in
        // TYPES. A register placed after this line would never be linked from its parent.
        linkChildren();
    }

    /**
     * Returns the handle for callers that keep it; the static block drops it.
     */
    private static RegistryObject<AbilityType> register(AbilityType type) {
        // Duplicates are not filtered here. A second type with the same id path is still added to
        // TYPES, and DeferredRegister rejects the repeated name with an exception.
        TYPES.add(type);
        // The supplier returns the instance already built instead of constructing one, so the
        // registry entry is the same object as the INSTANCE field and the TYPES entry. m_135815_
        // takes the id's path, so an id ns:name registers as name under witcherworld.
        return ABILITY_TYPES.register(type.getId().m_135815_(), () -> type);
    }

    /**
     * Skills built with "new Parent()" as their parent leave the child link on that extra copy,
     * not on Parent.INSTANCE. Point each registered parent at its registered child, so walking
     * getChildren() from a root goes through the registered objects only.
     */
    private static void linkChildren() {
        // Indexes every registered type by its full id, namespace included. If two types share an
        // id, the later one in TYPES wins.
        Map<ResourceLocation, AbilityType> byId = new HashMap<>();
        for (AbilityType type : TYPES) {
            byId.put(type.getId(), type);
        }
        try {
            // getDeclaredField looks only at fields declared on WitcherAbilityType itself, not on
            // its superclasses.
            Field children = WitcherAbilityType.class.getDeclaredField("children");
            // setAccessible lifts the language access check, so the field can be written whatever
            // its modifier.
            children.setAccessible(true);
            // getParent() is used only for its id; the registered parent object comes from byId.
            for (AbilityType type : TYPES) {
                // Two cases are skipped: a type with no parent, and a parent id that is missing
                // from byId or maps to something other than a WitcherAbilityType. instanceof is
                // false for null, so a missing id needs no separate check.
                if (type.getParent() != null && byId.get(type.getParent().getId()) instanceof WitcherAbilityType parent) {
                    // Field.set writes the registered child into the registered parent, so
                    // getChildren() on that parent reaches the same instance the registry holds.
                    children.set(parent, type);
                }
            }
        } catch (ReflectiveOperationException e) {
            // This runs during class loading, so a missing or inaccessible children field stops
            // ModAbilities from initialising at all instead of leaving links unset.
            // NoSuchFieldException and IllegalAccessException are both
            // ReflectiveOperationException.
            throw new IllegalStateException("Cannot link ability children", e);
        }
    }
}
