// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// Rolls a number of times; each roll picks one entry by weight.
public class LootPool {
    final List<LootPoolEntryContainer> entries;
    final NumberProvider rolls, bonusRolls;

    LootPool(List<LootPoolEntryContainer> entries, NumberProvider rolls, NumberProvider bonusRolls) {
        this.entries = List.copyOf(entries);
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    // Player luck is not modelled, so the bonus rolls (scaled by luck) add none.
    public void m_79053_(Consumer<ItemStack> output, LootContext context) {
        for (int i = rolls.m_142683_(context); i > 0; i--) addRandomItem(output, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        int total = 0;
        for (LootPoolEntryContainer entry : entries) total += Math.max(entry.getWeight(), 0);
        if (total == 0) return;
        // The game takes the only entry with positive weight without a draw; this draws from the
        // random source even then, so any later draw in the same roll differs from the game's.
        int pick = context.m_230907_().m_188503_(total);
        for (LootPoolEntryContainer entry : entries) {
            pick -= Math.max(entry.getWeight(), 0);
            if (pick < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F), bonusRolls = ConstantValue.m_165692_(0.0F);

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_165135_(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(entries, rolls, bonusRolls);
        }
    }
}
