package pelvitix.blocks.places;

import com.mojang.serialization.Codec;

import pelvitix.init.ModMobEffect;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.RegistryObject;

/**
 * Lists the five sign types, each pairing a lowercase serialized name with the registered
 * intensify effect that a place of power grants. CODEC and m_7912_ expose that name for
 * serialization.
 */
public enum PlaceType implements StringRepresentable {
    IGNI("igni", ModMobEffect.IGNI_INTENSIFY),
    QUEN("quen",ModMobEffect.QUEN_INTENSIFY),
    AXII("axii",ModMobEffect.AXII_INTENSIFY),
    AARD("aard",ModMobEffect.AARD_INTENSIFY),
    YRDEN("yrden",ModMobEffect.YRDEN_INTENSIFY);

    public static final Codec<PlaceType> CODEC = StringRepresentable.m_216439_(PlaceType::values);
    private final String name;
    private final RegistryObject<MobEffect> registryObject;

    PlaceType(String name, RegistryObject<MobEffect> registryObject) {
        this.name = name;
        this.registryObject = registryObject;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    public MobEffectInstance getMobEffectInstance(){
        // Each call builds a fresh instance lasting 30000 ticks (25 minutes at 20 ticks per
        // second), with amplifier 0, not ambient, particles hidden and the icon shown.
        return new MobEffectInstance(this.registryObject.get(),30000,0,false,false,true);
    }
}
