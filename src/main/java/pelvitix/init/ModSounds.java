/*
 * Declares the mod's sound events and hands them to one Forge deferred register, so that each
 * event is created during the sound-event registry phase and not when this class loads. Each entry
 * pairs a registry name with a supplier that builds a SoundEvent from a location in the same
 * "witcherworld" namespace and path, and the returned RegistryObject is what other code keeps and
 * resolves later. The final field builds a block sound type from two of these entries plus a
 * vanilla event. The event is only created once SOUNDS is attached to the mod event bus, and
 * calling get() on an entry before then throws.
 */
package pelvitix.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds
{
    /**
     * Every entry below is added to this one register, so its namespace also becomes the namespace
     * of each registry id; keep it equal to the namespace in the ResourceLocation inside every
     * supplier.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "witcherworld");

    /**
     * The registry path and the location path are the same string ("contract_completed" in both
     * places), so the registered id and the event's own location agree; the sound definitions in
     * the mod's assets must use this same key, or the event will have nothing to play.
     */
    public static final RegistryObject<SoundEvent> CONTRACT_COMPLETED = SOUNDS.register("contract_completed",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "contract_completed")));
    public static final RegistryObject<SoundEvent> LEVEL_UP = SOUNDS.register("level_up",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "level_up")));

    /**
     * The next six entries follow the same pattern; because each supplier is lazy, adding or
     * reordering entries here changes nothing until the registry event runs them.
     */
    public static final RegistryObject<SoundEvent> IGNI = SOUNDS.register("igni",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "igni")));
    public static final RegistryObject<SoundEvent> AARD = SOUNDS.register("aard",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aard")));
    public static final RegistryObject<SoundEvent> QUEN = SOUNDS.register("quen",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "quen")));
    public static final RegistryObject<SoundEvent> YRDEN = SOUNDS.register("yrden",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "yrden")));
    public static final RegistryObject<SoundEvent> AXII = SOUNDS.register("axii",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "axii")));
    public static final RegistryObject<SoundEvent> WHISTLE = SOUNDS.register("whistle",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "whistle")));

    /**
     * Entries are grouped by creature only in the source; the registry keys them purely by name,
     * so each string must be unique within the "witcherworld" namespace or registration fails on
     * the duplicate.
     */
    public static final RegistryObject<SoundEvent> BANSHEE_AMBIENT = SOUNDS.register("banshee_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_ambient")));
    public static final RegistryObject<SoundEvent> BANSHEE_HIT = SOUNDS.register("banshee_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_hit")));
    public static final RegistryObject<SoundEvent> BANSHEE_DEAD = SOUNDS.register("banshee_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_dead")));
    public static final RegistryObject<SoundEvent> BANSHEE_CLON_DEAD = SOUNDS.register("banshee_clon_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "banshee_clon_dead")));

    public static final RegistryObject<SoundEvent> NOONWRAITH_AMBIENT = SOUNDS.register("noonwraith_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "noonwraith_ambient")));
    public static final RegistryObject<SoundEvent> NOONWRAITH_HIT = SOUNDS.register("noonwraith_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "noonwraith_hit")));
    /**
     * "noonwraith_hit_inv" is its own event next to "noonwraith_hit", so callers choose between
     * two separately registered sounds rather than varying one.
     */
    public static final RegistryObject<SoundEvent> NOONWRAITH_HIT_INV = SOUNDS.register("noonwraith_hit_inv",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "noonwraith_hit_inv")));
    public static final RegistryObject<SoundEvent> NOONWRAITH_DEAD = SOUNDS.register("noonwraith_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "noonwraith_dead")));
    public static final RegistryObject<SoundEvent> NOONWRAITH_CLON_DEAD = SOUNDS.register("noonwraith_clon_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "noonwraith_clon_dead")));

    public static final RegistryObject<SoundEvent> WRAITH_AMBIENT = SOUNDS.register("wraith_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_ambient")));
    public static final RegistryObject<SoundEvent> WRAITH_HIT = SOUNDS.register("wraith_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_hit")));
    /**
     * Same split as the noonwraith pair: two distinct hit events, each needing its own sound
     * definition.
     */
    public static final RegistryObject<SoundEvent> WRAITH_HIT_INV = SOUNDS.register("wraith_hit_inv",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_hit_inv")));
    public static final RegistryObject<SoundEvent> WRAITH_DEAD = SOUNDS.register("wraith_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_dead")));

    public static final RegistryObject<SoundEvent> WRAITH_LANTERN_HIT = SOUNDS.register("wraith_lantern_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_lantern_hit")));
    public static final RegistryObject<SoundEvent> WRAITH_SWORD_HIT = SOUNDS.register("wraith_sword_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wraith_sword_hit")));

    public static final RegistryObject<SoundEvent> DROWNER_AMBIENT = SOUNDS.register("drowner_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_ambient")));
    public static final RegistryObject<SoundEvent> DROWNER_HIT = SOUNDS.register("drowner_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_hit")));
    public static final RegistryObject<SoundEvent> DROWNER_DEAD = SOUNDS.register("drowner_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "drowner_dead")));

    public static final RegistryObject<SoundEvent> WOLF_AMBIENT = SOUNDS.register("wolf_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_ambient")));
    public static final RegistryObject<SoundEvent> WOLF_HIT = SOUNDS.register("wolf_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_hit")));
    public static final RegistryObject<SoundEvent> WOLF_DEAD = SOUNDS.register("wolf_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "wolf_dead")));

    /**
     * This group has five entries, two more than the three-entry groups, and every one of them is
     * still a plain name-to-event registration.
     */
    public static final RegistryObject<SoundEvent> ARACHA_AMBIENT = SOUNDS.register("aracha_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_ambient")));
    public static final RegistryObject<SoundEvent> ARACHA_HIT = SOUNDS.register("aracha_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_hit")));
    public static final RegistryObject<SoundEvent> ARACHA_DEAD = SOUNDS.register("aracha_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_dead")));
    public static final RegistryObject<SoundEvent> ARACHA_GRAB = SOUNDS.register("aracha_grab",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_grab")));
    public static final RegistryObject<SoundEvent> ARACHA_COBWEB = SOUNDS.register("aracha_cobweb",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "aracha_cobweb")));

    public static final RegistryObject<SoundEvent> LESHEN_AMBIENT = SOUNDS.register("leshen_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_ambient")));
    public static final RegistryObject<SoundEvent> LESHEN_HIT = SOUNDS.register("leshen_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_hit")));
    public static final RegistryObject<SoundEvent> LESHEN_DEAD = SOUNDS.register("leshen_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_dead")));
    public static final RegistryObject<SoundEvent> LESHEN_WOLFS = SOUNDS.register("leshen_wolfs",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_wolfs")));
    public static final RegistryObject<SoundEvent> LESHEN_TP = SOUNDS.register("leshen_tp",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_tp")));
    public static final RegistryObject<SoundEvent> LESHEN_CAST_ROOTS = SOUNDS.register("leshen_cast_roots",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_cast_roots")));
    public static final RegistryObject<SoundEvent> LESHEN_ROOTS = SOUNDS.register("leshen_roots",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "leshen_roots")));
    /**
     * This key carries no creature prefix even though it sits among the leshen entries; its place
     * in the file has no effect on how it is registered.
     */
    public static final RegistryObject<SoundEvent> BIG_EXPLOSION = SOUNDS.register("big_explosion",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "big_explosion")));

    public static final RegistryObject<SoundEvent> HARPY_AMBIENT = SOUNDS.register("harpy_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_ambient")));
    public static final RegistryObject<SoundEvent> HARPY_HIT = SOUNDS.register("harpy_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_hit")));
    public static final RegistryObject<SoundEvent> HARPY_DEAD = SOUNDS.register("harpy_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "harpy_dead")));

    public static final RegistryObject<SoundEvent> KIKIMORE_AMBIENT = SOUNDS.register("kikimore_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_ambient")));
    public static final RegistryObject<SoundEvent> KIKIMORE_HIT = SOUNDS.register("kikimore_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_hit")));
    public static final RegistryObject<SoundEvent> KIKIMORE_DEAD = SOUNDS.register("kikimore_dead",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_dead")));

    /**
     * The place and break events are declared above KIKIMORE_EGG on purpose: static fields
     * initialise in textual order, and naming them before their declarations would be an illegal
     * forward reference.
     */
    public static final RegistryObject<SoundEvent> KIKIMORE_EGG_PLACE = SOUNDS.register("kikimore_egg_place",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_egg_place")));

    public static final RegistryObject<SoundEvent> KIKIMORE_EGG_BREAK = SOUNDS.register("kikimore_egg_break",
            () -> SoundEvent.m_262824_(new ResourceLocation("witcherworld", "kikimore_egg_break")));

    /**
     * The ForgeSoundType arguments run volume, pitch, then break, step, place, hit and fall
     * sounds. Break and place receive the RegistryObjects themselves as suppliers, so nothing is
     * resolved when this field is built at class load. The step, hit and fall slots all share one
     * vanilla event through lambdas. Both volume and pitch are 1.0F.
     */
    public static final ForgeSoundType KIKIMORE_EGG = new ForgeSoundType(1.0F, 1.0F, KIKIMORE_EGG_BREAK,
            () -> SoundEvents.f_271165_, KIKIMORE_EGG_PLACE, () -> SoundEvents.f_271165_, () -> SoundEvents.f_271165_);
}
