// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    public static final VillagerProfession f_35585_ = Registry.register(BuiltInRegistries.f_256735_, "none",
            new VillagerProfession("none", h -> false, h -> h.m_203656_(PoiTypeTags.f_215875_), ImmutableSet.of(), ImmutableSet.of(), null));
    public static final VillagerProfession f_35588_ = register("cartographer", SoundEvents.f_12567_);
    public static final VillagerProfession f_35590_ = register("farmer", SoundEvents.f_12574_);

    // Vanilla's job-site blocks are not modelled: the vanilla professions here match no point of interest.
    private static VillagerProfession register(String name, @Nullable SoundEvent sound) {
        // The game's farmer also requests wheat, seeds and bone meal and works farmland; here each
        // profession has empty requested items and secondary blocks.
        return Registry.register(BuiltInRegistries.f_256735_, name, new VillagerProfession(name, h -> false, h -> false, ImmutableSet.of(), ImmutableSet.of(), sound));
    }

    @Override
    public String toString() { return name; }
}
