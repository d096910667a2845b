// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

// The map's frame (centre, scale, dimension, tracking); pixel colours are rendering work, not kept
public class MapItemSavedData extends SavedData {
    public final int f_77885_, f_77886_;
    public final byte f_77890_;
    public final ResourceKey<Level> f_77887_;
    private final boolean trackingPosition, unlimitedTracking;

    private MapItemSavedData(int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension) {
        this.f_77890_ = scale;
        int size = 128 * (1 << scale);
        this.f_77885_ = Math.floorDiv(x + 64, size) * size + size / 2 - 64;
        this.f_77886_ = Math.floorDiv(z + 64, size) * size + size / 2 - 64;
        this.trackingPosition = trackingPosition;
        this.unlimitedTracking = unlimitedTracking;
        this.f_77887_ = dimension;
        m_77762_();
    }

    public static MapItemSavedData m_164780_(int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension) {
        return new MapItemSavedData(x, z, scale, trackingPosition, unlimitedTracking, dimension);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The game's save also writes locked, colors, banners and frames, and none of these are
        // written here.
        tag.m_128359_("dimension", f_77887_.m_135782_().toString());
        tag.m_128405_("xCenter", f_77885_);
        tag.m_128405_("zCenter", f_77886_);
        tag.m_128344_("scale", f_77890_);
        tag.m_128379_("trackingPosition", trackingPosition);
        tag.m_128379_("unlimitedTracking", unlimitedTracking);
        return tag;
    }

    public static void m_77925_(ItemStack stack, BlockPos pos, String id, MapDecoration.Type type) {
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128425_("Decorations", 9) ? tag.m_128437_("Decorations", 10) : new ListTag();
        CompoundTag decoration = new CompoundTag();
        decoration.m_128344_("type", type.m_77803_());
        decoration.m_128359_("id", id);
        decoration.m_128347_("x", pos.m_123341_());
        decoration.m_128347_("z", pos.m_123343_());
        decoration.m_128347_("rot", 180.0);
        list.add(decoration);
        tag.m_128365_("Decorations", list);
    }
}
