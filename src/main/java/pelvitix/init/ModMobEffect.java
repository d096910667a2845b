/*
 * Registers the mod's status effects under the "witcherworld" namespace through one
 * DeferredRegister, and each entry's supplier builds its effect only when the registry event
 * fires. Several entries chain m_19472_ calls. Each call pairs an attribute with a fixed UUID
 * string, an amount and an AttributeModifier operation, so the effect carries those modifiers
 * while it is active. Entries that read ModAttributes call get() inside the supplier, which only
 * works once those attributes are registered. Other code reaches an effect through its
 * RegistryObject after registration.
 */
package pelvitix.init;

import pelvitix.mobeffects.AardEffect;
import pelvitix.mobeffects.AxiiEffect;
import pelvitix.mobeffects.AxiiSmartEffect;
import pelvitix.mobeffects.BlackBloodEffect;
import pelvitix.mobeffects.BleedingEffect;
import pelvitix.mobeffects.CatEffect;
import pelvitix.mobeffects.ClearanceEffect;
import pelvitix.mobeffects.ElderBloodEffect;
import pelvitix.mobeffects.FullMoonEffect;
import pelvitix.mobeffects.GourmetEffect;
import pelvitix.mobeffects.PetrisPhilterEffect;
import pelvitix.mobeffects.PoisonEffect;
import pelvitix.mobeffects.QuenEffect;
import pelvitix.mobeffects.SatietyEffect;
import pelvitix.mobeffects.SignIntensifyEffect;
import pelvitix.mobeffects.StunEffect;
import pelvitix.mobeffects.SwallowEffect;
import pelvitix.mobeffects.TawnyOwlEffect;
import pelvitix.mobeffects.WhiteHoneyEffect;
import pelvitix.mobeffects.YrdenEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMobEffect {

    /**
     * Nothing here is registered until EFFECTS is given the mod event bus. The ids below become
     * "witcherworld:<id>" and must stay unique within this register.
     */
    public static final DeferredRegister<MobEffect> EFFECTS
            = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "witcherworld");

    /**
     * The second constructor argument is the RGB colour of the effect. The category sets whether
     * the game treats it as beneficial, harmful or neutral.
     */
    public static final RegistryObject<MobEffect> SWALLOW = EFFECTS.register("swallow",()->new SwallowEffect(MobEffectCategory.BENEFICIAL, 0xD03810));
    /**
     * Both modifiers use MULTIPLY_TOTAL with -1024, which scales the attribute by 1 + (-1024) =
     * -1023. Any positive value is driven below zero, and the attribute's own lower bound decides
     * the result. Each UUID string here and below differs from the others, since the game tracks a
     * modifier by its UUID when it adds and removes it.
     */
    public static final RegistryObject<MobEffect> AARD = EFFECTS.register("aard",
            ()->new AardEffect(MobEffectCategory.NEUTRAL, 0xD03810)
                    .m_19472_(Attributes.f_22279_, "8399c0c5-46cd-4557-b77d-e3359e109d2e", (double)-1024f, AttributeModifier.Operation.MULTIPLY_TOTAL)
                    .m_19472_(Attributes.f_22280_, "0b30bc76-6103-4542-99e9-646c9141fa35", (double)-1024f, AttributeModifier.Operation.MULTIPLY_TOTAL)
    );
    public static final RegistryObject<MobEffect> QUEN = EFFECTS.register("quen",() -> new QuenEffect(MobEffectCategory.NEUTRAL, 0xD03810));
    public static final RegistryObject<MobEffect> AXII = EFFECTS.register("axii",() -> new AxiiEffect(MobEffectCategory.NEUTRAL, 0xD03810));
    public static final RegistryObject<MobEffect> AXII_SMART = EFFECTS.register("axii_smart",()-> new AxiiSmartEffect(MobEffectCategory.NEUTRAL, 0xD03810));
    /**
     * Uses the same attributes as AARD, but with -0.2 under MULTIPLY_TOTAL, a factor of 1 - 0.2 =
     * 0.8, so a value of 0.1 becomes 0.08.
     */
    public static final RegistryObject<MobEffect> YRDEN = EFFECTS.register("yrden",()-> new YrdenEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(Attributes.f_22279_, "25b9ed90-02c5-4794-abd0-44e2dce5bfde", -0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "f4472977-5c04-4535-bedd-555b0e9191bc", -0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL)
    );
    /**
     * Reuses YrdenEffect with no attribute modifiers, so it carries none of YRDEN's -0.2 factors
     * and only the class's own behaviour applies.
     */
    public static final RegistryObject<MobEffect> YRDEN_SPECTERS = EFFECTS.register("yrden_specters",()-> new YrdenEffect(MobEffectCategory.NEUTRAL, 0xD03810));
    public static final RegistryObject<MobEffect> BLEED = EFFECTS.register("bleeding", () -> new BleedingEffect(MobEffectCategory.HARMFUL, 0xD03810));
    /**
     * ModAttributes.AARD_SIGN_INTENSITY.get() runs only when this supplier runs, so that attribute
     * must already be registered then or the get() call fails. ADDITION adds 15 before any
     * multiplying modifiers, so a value of 0 becomes 15.
     */
    public static final RegistryObject<MobEffect> AARD_INTENSIFY = EFFECTS.register("aard_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(ModAttributes.AARD_SIGN_INTENSITY.get(), "f16154d8-9532-475d-b3ec-faf1314fe26f", (double)15f, AttributeModifier.Operation.ADDITION));
    /**
     * Follows the AARD_INTENSIFY pattern: one SignIntensifyEffect class, with each instance bound
     * to its own sign attribute, a +15 amount and its own UUID.
     */
    public static final RegistryObject<MobEffect> YRDEN_INTENSIFY = EFFECTS.register("yrden_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(ModAttributes.YRDEN_SIGN_INTENSITY.get(), "69723799-da20-4548-ae88-a88993918f46", (double)15f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> IGNI_INTENSIFY = EFFECTS.register("igni_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(ModAttributes.IGNI_SIGN_INTENSITY.get(), "35b39757-ef7d-4e6f-92c3-0ab7de41c253", (double)15f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> QUEN_INTENSIFY = EFFECTS.register("quen_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(ModAttributes.QUEN_SIGN_INTENSITY.get(), "61c9ec5f-012a-49cf-9380-780bec40359b", (double)15f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> AXII_INTENSIFY = EFFECTS.register("axii_intensify", () -> new SignIntensifyEffect(MobEffectCategory.NEUTRAL, 0xD03810)
            .m_19472_(ModAttributes.AXII_SIGN_INTENSITY.get(), "6ad9b887-6a07-43c7-9ed7-32bfffb14ab2", (double)15f, AttributeModifier.Operation.ADDITION));
    /**
     * The id "poison" lives under this mod's namespace, so this is a separate effect from vanilla
     * poison.
     */
    public static final RegistryObject<MobEffect> POISON = EFFECTS.register("poison", () -> new PoisonEffect(MobEffectCategory.HARMFUL, 0x69BA3F));
    public static final RegistryObject<MobEffect> SATIETY = EFFECTS.register("satiety", () -> new SatietyEffect(MobEffectCategory.BENEFICIAL, 0x69BA3F));
    public static final RegistryObject<MobEffect> GOURMET = EFFECTS.register("gourmet", () -> new GourmetEffect(MobEffectCategory.BENEFICIAL, 0XCD5CAB));
    /**
     * Has the same two attributes and -1024 amounts as AARD, and its distinct UUIDs keep its
     * modifiers apart from AARD's.
     */
    public static final RegistryObject<MobEffect> STUN = EFFECTS.register("stun", () -> new StunEffect(MobEffectCategory.NEUTRAL, 0XCD5CAB)
            .m_19472_(Attributes.f_22279_, "8fc2edbf-c8c1-43f2-99af-822c229b1e28", (double)-1024F, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22280_, "d07b8336-d8b9-4474-a7c8-72fac18bdf39", (double)-1024F, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final RegistryObject<MobEffect> ELDER_BLOOD =  EFFECTS.register("elder_blood", () -> new ElderBloodEffect(MobEffectCategory.NEUTRAL, 0XCD5CAB));
    /**
     * Adds 1.5 to ModAttributes.STAMINA_REGEN while active. As with the other ModAttributes
     * entries, its get() runs inside the supplier.
     */
    public static final RegistryObject<MobEffect> TAWNY_OWL = EFFECTS.register("tawny_owl", () -> new TawnyOwlEffect(MobEffectCategory.BENEFICIAL, 0X812AAB)
            .m_19472_(ModAttributes.STAMINA_REGEN.get(), "705dd957-4def-4c84-8e06-1b5188aac888", (double)1.5f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> CAT = EFFECTS.register("cat", () -> new CatEffect(MobEffectCategory.BENEFICIAL, 0X812AAB)
            .m_19472_(ModAttributes.CRITICAL_CHANCE.get(), "95780eb5-9b47-4a80-8c9e-bf7c3ce79c40", (double)5f, AttributeModifier.Operation.ADDITION));
    /**
     * Adds 20 to Attributes.f_22276_ under ADDITION.
     */
    public static final RegistryObject<MobEffect> FULL_MOON = EFFECTS.register("full_moon", () -> new FullMoonEffect(MobEffectCategory.BENEFICIAL, 0X812AAB)
            .m_19472_(Attributes.f_22276_, "e8bb3b10-59ce-435d-8029-7434d2354455", (double)20f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> BLACK_BLOOD = EFFECTS.register("black_blood", () -> new BlackBloodEffect(MobEffectCategory.BENEFICIAL, 0X812AAB));
    /**
     * Targets ModAttributes.SIGN_INTENSITY, not one of the per-sign attributes used by the
     * *_INTENSIFY entries, and still adds 15.
     */
    public static final RegistryObject<MobEffect> PETRIS_PHILTER = EFFECTS.register("petris_philter", () -> new PetrisPhilterEffect(MobEffectCategory.BENEFICIAL, 0X812AAB)
            .m_19472_(ModAttributes.SIGN_INTENSITY.get(), "b95a2a94-e315-4ef7-942f-9408dea7695a", (double)15f, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> CLEARANCE = EFFECTS.register("clearance", () -> new ClearanceEffect(MobEffectCategory.BENEFICIAL, 0X812AAB));
    public static final RegistryObject<MobEffect> WHITE_HONEY = EFFECTS.register("white_honey", () -> new WhiteHoneyEffect(MobEffectCategory.BENEFICIAL, 0X812AAB));
}
