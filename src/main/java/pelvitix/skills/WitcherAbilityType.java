/*
 * Defines ability types, passive unless a constructor says otherwise, that form a chain. Each
 * constructor passes the name, maximum potency, chaos cost and cast type to AbilityType. When an
 * earlier ability is given, the new type records itself as that ability's single child, so
 * building a subclass instance links the tree. Each type also carries a point requirement and a
 * MutagenType group. Static checks decide whether the player's active class, read from
 * IPlayerClass, may use an ability, and setCoolDown converts seconds to ticks.
 */
package pelvitix.skills;

import com.pelvitix.bjornlib.ability.AbilityType;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.classes.SorcererClass;
import pelvitix.classes.WitcherClass;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.player.Player;

public class WitcherAbilityType extends AbilityType {
    /**
     * The single downstream ability, written by the child's constructor; if two types name the
     * same earlier ability, the one built last is kept.
     */
    private AbilityType children;
    /**
     * Point requirement, stored exactly as the subclass passes it.
     */
    public final int requieredPoints;
    public final ResourceLocation id;
    /**
     * Mutagen group; NONE when the constructor takes no MutagenType.
     */
    public final MutagenType mutagenType;

    /**
     * Uses zero chaos cost, the PASSIVE cast type and MutagenType NONE. A non-null earlierAbility
     * must be a WitcherAbilityType, or the cast throws ClassCastException, as in every overload.
     */
    public WitcherAbilityType(ResourceLocation name, AbilityType earlierAbility, int maxAbilityPotency, int points) {
        super(name, maxAbilityPotency, 0, AbilityCastType.PASSIVE,
                earlierAbility);
        this.requieredPoints=points;
        this.id=name;
        this.mutagenType = MutagenType.NONE;
        if (earlierAbility!=null){
            WitcherAbilityType parent = ((WitcherAbilityType)earlierAbility);
            parent.children=this;
        }
    }

    public WitcherAbilityType(ResourceLocation name, AbilityType earlierAbility, int maxAbilityPotency, int points, MutagenType mutagenType ) {
        super(name, maxAbilityPotency, 0, AbilityCastType.PASSIVE,
                earlierAbility);
        this.requieredPoints=points;
        this.id=name;
        this.mutagenType = mutagenType;
        if (earlierAbility!=null){
            WitcherAbilityType parent = ((WitcherAbilityType)earlierAbility);
            parent.children=this;
        }
    }

    /**
     * Same linking as the others, with a caller-chosen cast type and zero chaos cost.
     */
    public WitcherAbilityType(ResourceLocation name, AbilityType earlierAbility, int maxAbilityPotency, int points, AbilityCastType castType, MutagenType mutagenType) {
        super(name, maxAbilityPotency, 0, castType,
                earlierAbility);
        this.requieredPoints=points;
        this.id=name;
        this.mutagenType = mutagenType;
        if (earlierAbility!=null){
            WitcherAbilityType parent = ((WitcherAbilityType)earlierAbility);
            parent.children=this;
        }
    }

    /**
     * Keeps the PASSIVE cast type but takes a caller-given chaos cost.
     */
    public WitcherAbilityType(ResourceLocation name, AbilityType earlierAbility, int maxAbilityPotency, int points,float chaosCost, MutagenType mutagenType) {
        super(name, maxAbilityPotency, chaosCost, AbilityCastType.PASSIVE,
                earlierAbility);
        this.requieredPoints=points;
        this.id=name;
        this.mutagenType = mutagenType;
        if (earlierAbility!=null){
            WitcherAbilityType parent = ((WitcherAbilityType)earlierAbility);
            parent.children=this;
        }
    }

    public WitcherAbilityType(ResourceLocation name, AbilityType earlierAbility, int maxAbilityPotency, int points, float chaosCost, AbilityCastType castType, MutagenType mutagenType) {
        super(name, maxAbilityPotency,chaosCost, castType,
                earlierAbility);
        this.requieredPoints=points;
        this.id=name;
        this.mutagenType = mutagenType;
        if (earlierAbility!=null){
            WitcherAbilityType parent = ((WitcherAbilityType)earlierAbility);
            parent.children=this;
        }
    }

    @Override
    public AbilityType getChildren() {
        return this.children;
    }

    /**
     * Allowed only when player.m_20096_() is true and stamina is exactly 100, so a value of 99
     * fails.
     */
    public static boolean canWitcherCastSign(IPlayerClass witcherAttachment, WitcherClass witcherClass, Player player) {
        return player.m_20096_() && witcherClass.getStamina() == 100;
    }

    /**
     * Requires the class not to be exhausted, a cooldown at or below zero and an uncontrol value
     * other than 10. At exactly 10 only canOldBloodUncontrol passes, so the two checks never both
     * hold.
     */
    public static boolean canOldBloodCastSpell(IPlayerClass oldBloodAttachment, OldBloodClass oldBloodClass, Player player) {
        return !oldBloodClass.isExhausted() && oldBloodClass.getCd() <= 0 && oldBloodClass.getUncontrolValue() != 10;
    }

    public static boolean canOldBloodUncontrol(IPlayerClass oldBloodAttachment, OldBloodClass oldBloodClass, Player player) {
        return oldBloodClass.getUncontrolValue() == 10;
    }

    public static boolean canSorcererCastSpell(IPlayerClass attachment, SorcererClass sorcererClass, Player player) {
        return !sorcererClass.isExhausted() && sorcererClass.getCd() <= 0;
    }

    /**
     * Dispatches on the runtime type of the active class, trying WitcherClass, then OldBloodClass,
     * then SorcererClass; any other type, and null, gives false.
     */
    public static boolean canUseUnknownClass(IPlayerClass attachment,  Player player) {
        Object classs = attachment.getActiveClass();
        if (classs instanceof WitcherClass witcherClass) {
            return WitcherAbilityType.canWitcherCastSign(attachment, witcherClass, player);
        } else if (classs instanceof OldBloodClass oldBloodClass) {
            return WitcherAbilityType.canOldBloodCastSpell(attachment, oldBloodClass, player);
        }else if (classs instanceof SorcererClass sorcererClass) {
            return WitcherAbilityType.canSorcererCastSpell(attachment, sorcererClass, player);
        }
        return false;
    }

    /**
     * Converts seconds to ticks at 20 ticks per second, e.g. 3 gives 60.
     */
    protected static int setCoolDown(int s) {
        return 20*s;
    };

    /**
     * Mutagen groups, each with a display name and a color built by FastColor.ARGB32 from the four
     * listed components, whose first is 255 in every case.
     */
    public enum MutagenType {
        NONE("None", FastColor.ARGB32.m_13660_(255, 130, 130, 130)),
        RED("Red",FastColor.ARGB32.m_13660_(255, 201, 0, 0)),
        GREEN("Green", FastColor.ARGB32.m_13660_(255, 0, 201, 20)),
        BLUE("Blue", FastColor.ARGB32.m_13660_(255, 0, 20, 201));

        final String name;
        final int color;

        MutagenType(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public String getName(){
            return name;
        }

        public int getColor(){
            return color;
        }
    }
}
