/*
 * Defines the one-level puppet ability of the BLUE mutagen type; Axii checks for it when choosing
 * AXII_SMART for "smart" mobs.
 */
package pelvitix.skills.witcher.signs.axii;

import pelvitix.skills.WitcherAbilityType;

import net.minecraft.resources.ResourceLocation;

public class Puppet extends WitcherAbilityType {

    public static int maxLevel = 1;
    public static final Puppet INSTANCE = new Puppet();

    public Puppet() {
        super(new ResourceLocation("witcherworld", "puppet"), null, maxLevel, 0, MutagenType.BLUE);
    }

}
