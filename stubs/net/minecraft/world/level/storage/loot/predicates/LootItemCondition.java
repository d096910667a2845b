// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

// A test a loot roll must pass for a function, entry or modifier to apply.
public interface LootItemCondition extends Predicate<LootContext> {
}
