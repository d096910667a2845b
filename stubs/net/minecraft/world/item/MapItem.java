// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public MapItem(Properties properties) { super(properties); }

    // A filled map with fresh map data kept in the level's data storage under map_<id>
    public static ItemStack m_42886_(ServerLevel level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(Items.f_42573_);
        int id = level.m_7354_();
        level.m_142325_("map_" + id, MapItemSavedData.m_164780_(x, z, scale, trackingPosition, unlimitedTracking, level.m_46472_()));
        stack.m_41784_().m_128405_("map", id);
        return stack;
    }

    // Painting biome colours into the map is rendering work, not rebuilt here
    public static void m_42850_(ServerLevel level, ItemStack stack) { }
}
