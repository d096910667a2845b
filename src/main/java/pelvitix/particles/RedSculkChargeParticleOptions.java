/*
 * Options for the red sculk charge particle, holding one float, roll, in three forms. CODEC maps
 * it to a roll field, DESERIALIZER reads it from a command string or a buffer, and m_7711_ and
 * m_5942_ write it back. The buffer form is exact, one float each way, while the text form is the
 * type's key, a space and the roll to two decimals.
 */
package pelvitix.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.init.ModParticles;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Options of a red sculk charge particle: the roll (rotation) it is drawn with.
 */
public record RedSculkChargeParticleOptions(float roll) implements ParticleOptions {
    public static final Codec<RedSculkChargeParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("roll").forGetter(options -> options.roll)
    ).apply(instance, RedSculkChargeParticleOptions::new));
    public static final ParticleOptions.Deserializer<RedSculkChargeParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<RedSculkChargeParticleOptions>() {
        @Override
        public RedSculkChargeParticleOptions m_5739_(ParticleType<RedSculkChargeParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            // Expects the space that m_5942_ puts between the key and the number.
            reader.expect(' ');
            return new RedSculkChargeParticleOptions(reader.readFloat());
        }

        @Override
        public RedSculkChargeParticleOptions m_6507_(ParticleType<RedSculkChargeParticleOptions> type, FriendlyByteBuf buffer) {
            return new RedSculkChargeParticleOptions(buffer.readFloat());
        }
    };

    @Override
    public ParticleType<RedSculkChargeParticleOptions> m_6012_() {
        // Returns the registered type from ModParticles, so it only works once that registration
        // has happened.
        return ModParticles.RED_SCULK_CHARGE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.roll);
    }

    @Override
    public String m_5942_() {
        // Locale.ROOT keeps a dot as the decimal mark, so readFloat can parse the text. A roll of
        // 1.2345 becomes 1.23, so a round trip through text loses precision.
        return String.format(Locale.ROOT, "%s %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(this.m_6012_()), this.roll);
    }
}
