/*
 * Defines five equipment tiers in rising order. Each tier pairs a string prefix with a float
 * multiplier and a Rarity: BASIC has an empty prefix and multiplier 1, and GRANDMASTER has
 * multiplier 10.
 */
package pelvitix;

import pelvitix.init.ModRarities;

import net.minecraft.world.item.Rarity;

public enum WitcherEquipmentTiers {
    BASIC("",1.0F ,Rarity.UNCOMMON),
    ENHANCED("enhanced_",4.0F ,Rarity.RARE),
    /**
     * From this tier upward the rarities come from ModRarities instead of the vanilla Rarity enum.
     */
    SUPERIOR("superior_",6.0F ,ModRarities.EPIC),
    MASTERCRAFTED("mastercrafted_",8.0F ,ModRarities.LEGENDARY),
    GRANDMASTER("grandmaster_",10.0F ,ModRarities.MYTHIC);


    public String prefix;
    public float multiplier;
    public Rarity rarity;


    WitcherEquipmentTiers(String prefix, float multiplier,Rarity rarity) {
        this.prefix = prefix;
        this.multiplier = multiplier;
        this.rarity=rarity;

    }

    public String getPrefix(){
        return this.prefix;
    }


    public Rarity getRarity(){
        return this.rarity;
    }

    public float getMultiplier(){
        return this.multiplier;
    }

}
