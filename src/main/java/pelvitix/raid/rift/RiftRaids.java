/*
 * Keeps a per-level registry of rift raids keyed by integer id and stores it through SavedData.
 * The server drives tick(), which drops stopped raids and ticks the rest. createOrExtendRaid
 * resolves a raid for a position, either through the level's IRiftRaid lookup or as a new raid
 * with a fresh id, and registers it while it has not started. load and m_7176_ mirror each other
 * over the NextAvailableID, Tick and RiftRaids keys. getNearbyRaid searches the same map for the
 * closest active raid.
 */
package pelvitix.raid.rift;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.saveddata.SavedData;

public class RiftRaids extends SavedData {
    private static final String RAID_FILE_ID = "rift_raids";
    /**
     * Raids by their id; only load, createOrExtendRaid and tick add or remove entries.
     */
    private final Map<Integer, RiftRaid> riftRaidMap = Maps.newHashMap();
    private final ServerLevel level;
    /**
     * Last id handed out; getUniqueId pre-increments it, so starting from 1 the first new raid
     * gets 2. It is saved and restored, so ids keep growing across reloads.
     */
    private int nextAvailableID;
    /**
     * Counts tick() calls and is persisted, so the every-200 schedule continues from the saved
     * value after a load.
     */
    private int tick;

    public RiftRaids(ServerLevel level) {
        this.level = level;
        this.nextAvailableID = 1;
        this.m_77762_();
    }

    public RiftRaid get(int id) {
        return this.riftRaidMap.get(id);
    }

    public void tick() {
        ++this.tick;
        // An explicit iterator lets stopped raids be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<RiftRaid> iterator = this.riftRaidMap.values().iterator();

        while (iterator.hasNext()) {
            RiftRaid raid = iterator.next();
            if (raid.isStopped()) {
                iterator.remove();
                this.m_77762_();
            } else {
                raid.tick();
            }
        }

        // Apart from the call after each removal, m_77762_ also runs on a fixed schedule, e.g. at
        // tick 200, 400 and 600.
        if (this.tick % 200 == 0) {
            this.m_77762_();
        }

    }

    /**
     * Returns null when player.m_5833_() is true; otherwise it resolves the raid for pos in the
     * player's level. A raid that has not started is added to the map if its id is absent, a
     * started one is returned without touching the map, and m_77762_ runs in both cases.
     */
    @Nullable
    public RiftRaid createOrExtendRaid(ServerPlayer player, BlockPos pos) {
        if (player.m_5833_()) {
            return null;
        } else {
            player.m_9236_().m_6042_();
            BlockPos blockpos = player.m_20183_();
            this.level.m_8904_().m_27181_((poiType) -> {
                return poiType.m_203656_(PoiTypeTags.f_215876_);
            }, blockpos, 64, PoiManager.Occupancy.IS_OCCUPIED).toList();

            RiftRaid raid = this.getOrCreateRaid(player.m_284548_(), pos);
            boolean flag = false;
            if (!raid.isStarted()) {
                if (!this.riftRaidMap.containsKey(raid.getId())) {
                    this.riftRaidMap.put(raid.getId(), raid);
                }

                flag = true;
            }

            this.m_77762_();
            return raid;
        }
    }

    /**
     * Asks the level, cast to IRiftRaid, for a raid at pos; only when that gives null is a new
     * RiftRaid built, which consumes an id. The cast throws ClassCastException if the level does
     * not implement IRiftRaid.
     */
    private RiftRaid getOrCreateRaid(ServerLevel serverLevel, BlockPos pos) {
        IRiftRaid mixin = (IRiftRaid) serverLevel;
        RiftRaid raid = mixin.getRiftRaidAt(pos);
        return raid != null ? raid : new RiftRaid(this.getUniqueId(), serverLevel, pos);
    }

    /**
     * Rebuilds the store from a tag written by m_7176_: the counters overwrite the constructor's
     * defaults, and each entry of RiftRaids becomes a RiftRaid keyed by its own id, so a repeated
     * id keeps the later entry.
     */
    public static RiftRaids load(ServerLevel level, CompoundTag tag) {
        RiftRaids raids = new RiftRaids(level);
        raids.nextAvailableID = tag.m_128451_("NextAvailableID");
        raids.tick = tag.m_128451_("Tick");
        ListTag listtag = tag.m_128437_("RiftRaids", 10);

        for(int i = 0; i < listtag.size(); ++i) {
            CompoundTag compoundtag = listtag.m_128728_(i);
            RiftRaid raid = new RiftRaid(level, compoundtag);
            raids.riftRaidMap.put(raid.getId(), raid);
        }

        return raids;
    }

    /**
     * Writes both counters, then one compound per tracked raid filled by RiftRaid.save, under the
     * keys that load reads back.
     */
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("NextAvailableID", this.nextAvailableID);
        tag.m_128405_("Tick", this.tick);
        ListTag listtag = new ListTag();

        for(RiftRaid raid1 : this.riftRaidMap.values()) {
            CompoundTag compoundtag = new CompoundTag();
            raid1.save(compoundtag);
            listtag.add(compoundtag);
        }

        tag.m_128365_("RiftRaids", listtag);
        return tag;
    }

    /**
     * Picks the storage name from the dimension type: rift_raids_end when it matches
     * BuiltinDimensionTypes.f_223540_, otherwise rift_raids.
     */
    public static String getFileId(Holder<DimensionType> dimensionType) {
        return dimensionType.m_203565_(BuiltinDimensionTypes.f_223540_) ? "rift_raids_end" : "rift_raids";
    }

    private int getUniqueId() {
        return ++this.nextAvailableID;
    }

    /**
     * Returns the active raid whose m_123331_ value from its center to pos is the smallest and
     * strictly below distance, or null if none qualifies. d0 narrows with each match, e.g.
     * distance 100 with values 50 then 30 ends on the 30 raid; on a tie the raid met first in the
     * map's iteration order stays.
     */
    @Nullable
    public RiftRaid getNearbyRaid(BlockPos pos, int distance) {
        RiftRaid raid = null;
        double d0 = (double)distance;

        for (RiftRaid raid2 : this.riftRaidMap.values()) {
            double d1 = raid2.getCenter().m_123331_(pos);
            if (raid2.isActive() && (double) d1 < d0) {
                raid = raid2;
                d0 = (double) d1;
            }
        }

        return raid;
    }
}
