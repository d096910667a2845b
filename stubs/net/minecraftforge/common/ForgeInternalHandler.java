// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common;

import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.AddReloadListenerEvent;

// Forge's own part of each data load: a new manager of the global loot modifiers, which loot rolls then apply.
// Forge subscribes this to the reload event; here the server's reload calls it before posting the event.
public class ForgeInternalHandler {
    private static LootModifierManager lootModifierManager;

    public static void onResourceReload(AddReloadListenerEvent event) {
        lootModifierManager = new LootModifierManager();
        event.addListener(lootModifierManager);
    }

    public static LootModifierManager getLootModifierManager() {
        if (lootModifierManager == null) throw new IllegalStateException("Can not retrieve LootModifierManager until resources have loaded once.");
        return lootModifierManager;
    }
}
