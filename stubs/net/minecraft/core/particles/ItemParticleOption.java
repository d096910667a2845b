// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    // The command names the item by its id; the network carries the whole stack.
    public static final ParticleOptions.Deserializer<ItemParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public ItemParticleOption m_5739_(ParticleType<ItemParticleOption> type, StringReader reader) throws CommandSyntaxException {
            // Reads a bare id only; vanilla's parser also takes NBT and rejects unknown ids with a
            // syntax error, where here null reaches ItemStack.
            reader.expect(' ');
            return new ItemParticleOption(type, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135818_(reader))));
        }

        @Override
        public ItemParticleOption m_6507_(ParticleType<ItemParticleOption> type, FriendlyByteBuf buffer) {
            return new ItemParticleOption(type, buffer.m_130267_());
        }
    };

    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
        this.type = type;
        this.itemStack = stack.m_41777_();
    }

    @Override
    public ParticleType<ItemParticleOption> m_6012_() { return type; }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) { buffer.m_130055_(itemStack); }

    @Override
    public String m_5942_() {
        // Vanilla also writes the stack's NBT.
        return BuiltInRegistries.f_257034_.m_7981_(type) + " " + BuiltInRegistries.f_257033_.m_7981_(itemStack.m_41720_());
    }
}
