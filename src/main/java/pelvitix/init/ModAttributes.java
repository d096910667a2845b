package pelvitix.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own attributes. Every one starts at 0 and is raised by modifiers (skills, effects,
 * armor, medallions). Chances and resistances are percentages; intensities and experience bonuses
 * are percentages added on top of a base; the regen and chaos values are flat amounts.
 * ATTRIBUTES must be filled before ModMobEffect, whose suppliers read these objects.
 */
public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "witcherworld");

    public static final RegistryObject<Attribute> SIGN_INTENSITY = ranged("sign_intensity", 1024.0D);
    public static final RegistryObject<Attribute> AARD_SIGN_INTENSITY = ranged("aard_sign_intensity", 1024.0D);
    public static final RegistryObject<Attribute> IGNI_SIGN_INTENSITY = ranged("igni_sign_intensity", 1024.0D);
    public static final RegistryObject<Attribute> QUEN_SIGN_INTENSITY = ranged("quen_sign_intensity", 1024.0D);
    public static final RegistryObject<Attribute> YRDEN_SIGN_INTENSITY = ranged("yrden_sign_intensity", 1024.0D);
    public static final RegistryObject<Attribute> AXII_SIGN_INTENSITY = ranged("axii_sign_intensity", 1024.0D);

    public static final RegistryObject<Attribute> BLEED_CHANCE = ranged("bleed_chance", 100.0D);
    public static final RegistryObject<Attribute> POISON_CHANCE = ranged("poison_chance", 100.0D);
    public static final RegistryObject<Attribute> CRITICAL_CHANCE = ranged("critical_chance", 100.0D);
    public static final RegistryObject<Attribute> DODGE_CHANCE = ranged("dodge_chance", 100.0D);

    // Share of the incoming damage removed (PlayerEvents.percentDamage), so 100 blocks it all.
    public static final RegistryObject<Attribute> MONSTER_RESISTANCE = ranged("monster_resistance", 100.0D);
    public static final RegistryObject<Attribute> ELEMENTA_RESISTANCE = ranged("elementa_resistance", 100.0D);

    public static final RegistryObject<Attribute> MONSTER_EXPERIENCE = ranged("monster_experience", 1024.0D);
    public static final RegistryObject<Attribute> HUMAN_EXPERIENCE = ranged("human_experience", 1024.0D);

    // Added to the base regen of 1 per step and to the class's base max chaos.
    public static final RegistryObject<Attribute> CHAOS_REGEN = ranged("extra_chaos_regen", 1024.0D);
    public static final RegistryObject<Attribute> MAX_CHAOS = ranged("extra_max_chaos", 1024.0D);
    public static final RegistryObject<Attribute> STAMINA_REGEN = ranged("stamina_regen", 1024.0D);

    private static RegistryObject<Attribute> ranged(String name, double max) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.witcherworld." + name, 0.0D, 0.0D, max).m_22084_(true));
    }
}
