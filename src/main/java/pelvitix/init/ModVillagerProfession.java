/*
 * Registers three villager professions under witcherworld through a Forge DeferredRegister, each
 * bound to a point-of-interest key from ModPOI.
 */
package pelvitix.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagerProfession {
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "witcherworld");

    /**
     * Both predicates test the holder against the same ModPOI key, so one POI serves as both the
     * held and the acquirable job site. The two empty sets give no requested items and no
     * secondary POI blocks.
     */
    public static final RegistryObject<VillagerProfession> WEAPON_MASTER = PROFESSIONS.register("weapon_master",
            () -> new VillagerProfession("weapon_master", (holder)-> holder.m_203565_(ModPOI.WEAPON_MASTER.getKey()),
                    (holder)-> holder.m_203565_(ModPOI.WEAPON_MASTER.getKey()), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_));
    public static final RegistryObject<VillagerProfession> ARMOR_MASTER = PROFESSIONS.register("armor_master",
            () -> new VillagerProfession("armor_master", (holder)-> holder.m_203565_(ModPOI.ARMOR_MASTER.getKey()),
                    (holder)-> holder.m_203565_(ModPOI.ARMOR_MASTER.getKey()), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12574_));

    /**
     * Only the work sound differs from the two professions above.
     */
    public static final RegistryObject<VillagerProfession> HERBALIST = PROFESSIONS.register("herbalist",
            () -> new VillagerProfession("herbalist", (holder)-> holder.m_203565_(ModPOI.HERBALIST.getKey()),
                    (holder)-> holder.m_203565_(ModPOI.HERBALIST.getKey()), ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12567_));
}
