// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

// A number drawn evenly between min and max: {"type": "minecraft:uniform", "min": .., "max": ..}.
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(min, max);
    }

    public float m_142688_(LootContext context) {
        return min + context.m_230907_().m_188501_() * (max - min);
    }

    @Override
    public int m_142683_(LootContext context) {
        return context.m_230907_().m_216339_(Math.round(min), Math.round(max));
    }
}
