package pelvitix.items;

import pelvitix.CommonConfig;
import pelvitix.data.mobTypes.ModMobTypes;
import pelvitix.data.mobTypes.customTypes.CustomModMobTypes;
import pelvitix.items.weapons.swords.SilverSword;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

/**
 * Blade oils. An oil applied to a sword is kept in the sword's tag as "oilId" (the oil's item id),
 * "oilEffective" (the mob type it works against, as named in the mob type data) and "oilUses"
 * (hits left). Against a mob of that type each hit deals extra damage, a config percentage of the
 * wielder's attack damage by the oil's tier.
 */
public class WitcherOils {

    public enum Oils {
        BEAST_OIL("beast_oil", "beast", 1), ENHANCED_BEAST_OIL("enhanced_beast_oil", "beast", 2), SUPERIOR_BEAST_OIL("superior_beast_oil", "beast", 3),
        CURSED_OIL("cursed_oil", "cursed", 1), ENHANCED_CURSED_OIL("enhanced_cursed_oil", "cursed", 2), SUPERIOR_CURSED_OIL("superior_cursed_oil", "cursed", 3),
        DRACONID_OIL("draconid_oil", "draconid", 1), ENHANCED_DRACONID_OIL("enhanced_draconid_oil", "draconid", 2), SUPERIOR_DRACONID_OIL("superior_draconid_oil", "draconid", 3),
        ELEMENTA_OIL("elementa_oil", "elementa", 1), ENHANCED_ELEMENTA_OIL("enhanced_elementa_oil", "elementa", 2), SUPERIOR_ELEMENTA_OIL("superior_elementa_oil", "elementa", 3),
        HYBRID_OIL("hybrid_oil", "hybrid", 1), ENHANCED_HYBRID_OIL("enhanced_hybrid_oil", "hybrid", 2), SUPERIOR_HYBRID_OIL("superior_hybrid_oil", "hybrid", 3),
        INSECTOID_OIL("insectoid_oil", "insectoid", 1), ENHANCED_INSECTOID_OIL("enhanced_insectoid_oil", "insectoid", 2), SUPERIOR_INSECTOID_OIL("superior_insectoid_oil", "insectoid", 3),
        NECROPHAGE_OIL("necrophage_oil", "necrophage", 1), ENHANCED_NECROPHAGE_OIL("enhanced_necrophage_oil", "necrophage", 2), SUPERIOR_NECROPHAGE_OIL("superior_necrophage_oil", "necrophage", 3),
        OGROID_OIL("ogroid_oil", "ogroid", 1), ENHANCED_OGROID_OIL("enhanced_ogroid_oil", "ogroid", 2), SUPERIOR_OGROID_OIL("superior_ogroid_oil", "ogroid", 3),
        RELICT_OIL("relict_oil", "relict", 1), ENHANCED_RELICT_OIL("enhanced_relict_oil", "relict", 2), SUPERIOR_RELICT_OIL("superior_relict_oil", "relict", 3),
        SPECTER_OIL("specter_oil", "specter", 1), ENHANCED_SPECTER_OIL("enhanced_specter_oil", "specter", 2), SUPERIOR_SPECTER_OIL("superior_specter_oil", "specter", 3),
        VAMPIRE_OIL("vampire_oil", "vampire", 1), ENHANCED_VAMPIRE_OIL("enhanced_vampire_oil", "vampire", 2), SUPERIOR_VAMPIRE_OIL("superior_vampire_oil", "vampire", 3);

        /**
         * The item id path, also the "oilId" written on the sword.
         */
        public final String oil;
        public final String effectiveAgainst;
        public final int tier;
        /**
         * Hits one application lasts: 20, 40 or 60 by tier.
         */
        public final int uses;
        /**
         * Applications one bottle holds: 3, 4 or 5 by tier.
         */
        public final int itemMaxUses;

        Oils(String oil, String effectiveAgainst, int tier) {
            this.oil = oil;
            this.effectiveAgainst = effectiveAgainst;
            this.tier = tier;
            this.uses = 20 * tier;
            this.itemMaxUses = 2 + tier;
        }
    }

    /**
     * Coats the sword, replacing any oil on it.
     */
    public static void applyOil(ItemStack sword, Oils oil, int bonusUses) {
        CompoundTag tag = sword.m_41784_();
        tag.m_128359_("oilId", oil.oil);
        tag.m_128359_("oilEffective", oil.effectiveAgainst);
        tag.m_128405_("oilUses", oil.uses + bonusUses);
    }

    @Nullable
    public static Oils getOil(ItemStack sword) {
        String id = sword.m_41784_().m_128461_("oilId");
        for (Oils oil : Oils.values()) {
            if (oil.oil.equals(id)) return oil;
        }
        return null;
    }

    /**
     * Takes one hit from the coat; the last one removes the oil.
     */
    public static void removeUse(ItemStack sword) {
        if (getOil(sword) == null) return;
        CompoundTag tag = sword.m_41784_();
        int uses = tag.m_128451_("oilUses") - 1;
        if (uses > 0) {
            tag.m_128405_("oilUses", uses);
        } else {
            tag.m_128473_("oilId");
            tag.m_128473_("oilEffective");
            tag.m_128473_("oilUses");
        }
    }

    /**
     * True when the sword's oil works against the target: a custom type tag on the target is
     * checked first, as the silver sword does, otherwise its entity id's mob type.
     */
    public static boolean isOilEffective(ItemStack sword, ResourceLocation entityId, LivingEntity target) {
        Oils oil = getOil(sword);
        if (oil == null) return false;
        String custom = SilverSword.isCustomTagMob(target);
        if (!custom.isBlank()) {
            return CustomModMobTypes.AllCustomTypes.get(custom).getData().contains(oil.effectiveAgainst);
        }
        return ModMobTypes.AllTypes.containsKey(entityId.toString()) && ModMobTypes.AllTypes.get(entityId.toString()).getData().contains(oil.effectiveAgainst);
    }

    public static float getOilDamage(ItemStack sword, ResourceLocation entityId, LivingEntity source, LivingEntity target) {
        if (!isOilEffective(sword, entityId, target)) return 0.0F;
        int percent = switch (getOil(sword).tier) {
            case 1 -> CommonConfig.BasicOilPercentDmg.get();
            case 2 -> CommonConfig.EnhancedOilPercentDmg.get();
            default -> CommonConfig.SuperiorOilPercentDmg.get();
        };
        return (float) (source.m_21133_(Attributes.f_22281_) * percent / 100.0D);
    }

    /**
     * Model predicate value: 0 without oil, else 1 to 11 by the oil's kind (its three tiers share
     * one look).
     */
    public static int getOilId(ItemStack sword) {
        Oils oil = getOil(sword);
        return oil == null ? 0 : oil.ordinal() / 3 + 1;
    }
}
