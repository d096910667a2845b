/*
 * Lists four witcher schools. Each school is built from its own armor class, and all four share
 * the same SilverSword and SteelSword weapon classes. The getters return Class objects, not item
 * instances.
 */
package pelvitix;

import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.items.armor.cat_school.BearArmor;
import pelvitix.items.armor.cat_school.FelineArmor;
import pelvitix.items.armor.cat_school.GriffinArmor;
import pelvitix.items.armor.cat_school.WolfArmor;
import pelvitix.items.weapons.swords.SilverSword;
import pelvitix.items.weapons.swords.SteelSword;

public enum WitcherSchools {

    FELINE(FelineArmor.class),
    BEAR(BearArmor.class),
    WOLF(WolfArmor.class),
    GRIFFIN(GriffinArmor.class);


    int armorBaseValue;

    Class<? extends WitcherArmor> armorClass;
    Class<? extends WitcherWeapon> silverWeaponClass;
    Class<? extends WitcherWeapon> steelWeaponClass;


    WitcherSchools(Class<? extends WitcherArmor> armorClass) {
        this.armorBaseValue=armorBaseValue;
        this.armorClass=armorClass;
        // The weapon classes are fixed here for every constant, so only the armor class differs
        // between schools.
        this.silverWeaponClass=SilverSword.class;
        this.steelWeaponClass=SteelSword.class;
    }

    /**
     * Returns the armor type itself, not an item; any instance must be created elsewhere.
     */
    public Class<? extends WitcherArmor> getArmorClass(){
        return this.armorClass;
    }

    public Class<? extends WitcherWeapon> getSilverWeaponClass(){
        return this.silverWeaponClass;
    }

    public Class<? extends WitcherWeapon> getSteelWeaponClass(){
        return this.steelWeaponClass;
    }


}
