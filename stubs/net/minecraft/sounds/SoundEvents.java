// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these fourteen sounds are registered in this stub, while the game's class defines every
 * vanilla sound event.
 */
public class SoundEvents {
    public static final SoundEvent f_11675_ = register("item.armor.equip_generic");
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    public static final SoundEvent f_11745_ = register("block.chain.place");
    public static final SoundEvent f_11757_ = register("item.chorus_fruit.teleport");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_12019_ = register("entity.item.pickup");
    public static final SoundEvent f_12567_ = register("entity.villager.work_cartographer");
    public static final SoundEvent f_12574_ = register("entity.villager.work_farmer");
    public static final SoundEvent f_215734_ = register("block.sculk.charge");
    public static final SoundEvent f_271165_ = register("block.sniffer_egg.crack");

    private static SoundEvent register(String id) {
        return Registry.register(BuiltInRegistries.f_256894_, id, SoundEvent.m_262824_(new ResourceLocation(id)));
    }
}
