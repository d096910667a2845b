/*
 * Gives a player a bonus on the attribute Attributes.f_22284_ that scales with this ability's
 * level and with the summed m_40404_ values of the ArmorItem stacks the player wears. One instance
 * registers on the Forge event bus and handles ability add, remove and update events and also
 * equipment changes. Each handler acts only when the player's PlayerClassCapability is present,
 * recomputes the amount through getArmorPerPiece from the current level and equipment, and works
 * on a modifier under the single fixed armor UUID, so all four handlers address the same entry.
 */
package pelvitix.skills.dwarves.defense;

import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.neo.AbilityEvents;

import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.WitcherAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DwarfAdvancedArmor extends WitcherAbilityType {


    /**
     * Declared before INSTANCE because static fields initialize in source order; the constructor
     * reads maxLevel, and if INSTANCE came first it would pass 0.
     */
    public static int maxLevel = 5;

    /**
     * Shared instance; building it runs the constructor, which subscribes it to the event bus.
     */
    public static final DwarfAdvancedArmor INSTANCE = new DwarfAdvancedArmor();
    /**
     * Fixed UUID given to every modifier this class builds, so a modifier built in one handler
     * carries the same identity as one attached by another.
     */
    private final UUID armor = UUID.fromString("79968dce-4791-4771-a1dc-2798e1196a36");

    public DwarfAdvancedArmor() {
        // A fresh DwarfAgility is built here rather than DwarfAgility.INSTANCE; its constructor
        // also registers that object on the bus, and its handlers react only to events whose
        // abilityType is that object.
        super(new ResourceLocation("witcherworld", "dwarf_advanced_armor"), new DwarfAgility(), maxLevel, 30, MutagenType.GREEN);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Sums m_40404_ over every ArmorItem in the stacks, then passes a per-level percentage and
     * that sum to PlayerEvents.percentDamage. Levels 1 to 5 map to 5, 10, 15, 20 and 30. For
     * example, level 3 with armor pieces of 6 and 8 calls percentDamage(15.0, 14).
     */
    public static double getArmorPerPiece(int level, Iterable<ItemStack> stackIterable) {
        int extraArmor = 0;
        for (ItemStack stack : stackIterable) {
            // Stacks whose m_41720_ is not an ArmorItem add nothing, so with no armor the sum
            // stays 0.
            if (stack.m_41720_() instanceof ArmorItem) {
                extraArmor += ((ArmorItem) stack.m_41720_()).m_40404_();
            }
        }
        switch (level) {
            case 1 -> {
                return PlayerEvents.percentDamage(5.0, extraArmor);
            }
            case 2 -> {
                return PlayerEvents.percentDamage(10.0, extraArmor);
            }
            case 3 -> {
                return PlayerEvents.percentDamage(15.0, extraArmor);
            }
            case 4 -> {
                return PlayerEvents.percentDamage(20.0, extraArmor);
            }
            case 5 -> {
                return PlayerEvents.percentDamage(30.0, extraArmor);
            }
            default -> {
            }
        }
        // Reached only through default, so a level of 0, a negative level or one above maxLevel
        // yields no bonus without calling percentDamage.
        return 0;
    }

    @SubscribeEvent
    public void addSkillEvent(LivingEquipmentChangeEvent event) {
        // Equipment changes on non-player entities are ignored because only players are looked up
        // for the class capability.
        if (event.getEntity() instanceof Player) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(((Player) event.getEntity())).orElse(null);
            // Players without the capability, or without this ability in it, are skipped, which
            // gives the get() calls below a value to read.
            if (playerAbilities != null && !playerAbilities.getAbility(this).isEmpty()) {
                // The amount is taken from the entity's m_6168_ stacks at event time, so it
                // reflects the equipment after the change.
                AttributeModifier attributeModifier = new AttributeModifier(
                        armor,
                        "Ability Modifier",
                        getArmorPerPiece(playerAbilities.getAbility(this).get().level, event.getEntity().m_6168_()),
                        AttributeModifier.Operation.ADDITION
                );
                // Acts only when m_22109_ reports true for the rebuilt modifier. The entry under
                // the armor UUID is then cleared through m_22120_ before m_22118_ attaches the
                // recomputed one.
                if (event.getEntity().m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)) {
                    event.getEntity().m_21051_(Attributes.f_22284_).m_22120_(armor);
                    event.getEntity().m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }
    }


    /**
     * Ability-add path: identity comparison with this instance filters out events for other
     * ability types. It attaches only when m_22109_ returns false, the inverse of the guard used
     * by the remove and update handlers.
     */
    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        armor,
                        "Ability Modifier",
                        getArmorPerPiece(playerAbilities.getAbility(this).get().level, event.player.m_6168_()),
                        AttributeModifier.Operation.ADDITION
                );
                if (!event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }
    }


    /**
     * Ability-remove path. It rebuilds the modifier from the level and armor current at removal
     * time and hands that whole object to m_22130_, so it still needs the ability entry to be
     * readable when this event fires.
     */
    @SubscribeEvent
    public void removeSkillEvent(AbilityEvents.RemoveSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        armor,
                        "Ability Modifier",
                        getArmorPerPiece(playerAbilities.getAbility(this).get().level, event.player.m_6168_()),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(Attributes.f_22284_).m_22130_(attributeModifier);
                }
            }
        }
    }

    /**
     * Ability-update path, using the same clear-then-attach sequence as the equipment handler. It
     * acts only when m_22109_ is true, so the amount follows a level change, for example from
     * level 2 to level 5 the percentage rises from 10 to 30.
     */
    @SubscribeEvent
    public void updateSkillEvent(AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {
            IPlayerAbilities playerAbilities = PlayerClassCapability.getPlayerClass(event.player).orElse(null);
            if (playerAbilities != null) {
                AttributeModifier attributeModifier = new AttributeModifier(
                        armor,
                        "Ability Modifier",
                        getArmorPerPiece(playerAbilities.getAbility(this).get().level, event.player.m_6168_()),
                        AttributeModifier.Operation.ADDITION
                );
                if (event.player.m_21051_(Attributes.f_22284_).m_22109_(attributeModifier)
                ) {
                    event.player.m_21051_(Attributes.f_22284_).m_22120_(armor);
                    event.player.m_21051_(Attributes.f_22284_).m_22118_(attributeModifier);
                }
            }
        }
    }
}
