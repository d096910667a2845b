// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// The game's own loot function types, in the loot function type registry.
public class LootItemFunctions {
    public static final LootItemFunctionType SET_COUNT = Registry.register(BuiltInRegistries.f_256923_, "set_count",
            new LootItemFunctionType(new SetItemCountFunction.Serializer()));

    // Looks a type up by id (the game's own types are registered by then).
    public static LootItemFunctionType byId(ResourceLocation id) {
        return BuiltInRegistries.f_256923_.m_7745_(id);
    }
}
