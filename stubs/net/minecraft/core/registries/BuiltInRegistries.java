// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

// The game's built-in registries, each also entered in the root registry f_257047_. The trailing comment
// gives each field's vanilla name.
public class BuiltInRegistries {
    public static final Registry<Registry<?>> f_257047_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("root"))); // REGISTRY

    /**
     * Each of these is a plain MappedRegistry that starts empty; in vanilla BLOCK and ITEM (air),
     * ENTITY_TYPE (pig) and FLUID (empty) are defaulted registries, where an unknown id gives that
     * default entry instead of null.
     */
    public static final Registry<SoundEvent> f_256894_ = registerSimple(Registries.f_256840_); // SOUND_EVENT
    public static final Registry<Fluid> f_257020_ = registerSimple(Registries.f_256808_); // FLUID
    public static final Registry<MobEffect> f_256974_ = registerSimple(Registries.f_256929_); // MOB_EFFECT
    public static final Registry<Block> f_256975_ = registerSimple(Registries.f_256747_); // BLOCK
    public static final Registry<EntityType<?>> f_256780_ = registerSimple(Registries.f_256939_); // ENTITY_TYPE
    public static final Registry<Item> f_257033_ = registerSimple(Registries.f_256913_); // ITEM
    public static final Registry<ParticleType<?>> f_257034_ = registerSimple(Registries.f_256890_); // PARTICLE_TYPE
    public static final Registry<BlockEntityType<?>> f_257049_ = registerSimple(Registries.f_256922_); // BLOCK_ENTITY_TYPE
    public static final Registry<MenuType<?>> f_256818_ = registerSimple(Registries.f_256798_); // MENU
    public static final Registry<Attribute> f_256951_ = registerSimple(Registries.f_256728_); // ATTRIBUTE
    public static final Registry<VillagerProfession> f_256735_ = registerSimple(Registries.f_256749_); // VILLAGER_PROFESSION
    public static final Registry<PoiType> f_256941_ = registerSimple(Registries.f_256805_); // POINT_OF_INTEREST_TYPE
    public static final Registry<MemoryModuleType<?>> f_256784_ = registerSimple(Registries.f_257023_); // MEMORY_MODULE_TYPE
    public static final Registry<SensorType<?>> f_256957_ = registerSimple(Registries.f_256887_); // SENSOR_TYPE
    public static final Registry<StructureType<?>> f_256763_ = registerSimple(Registries.f_256938_); // STRUCTURE_TYPE
    public static final Registry<StructurePlacementType<?>> f_256914_ = registerSimple(Registries.f_256888_); // STRUCTURE_PLACEMENT
    public static final Registry<Codec<? extends ChunkGenerator>> f_256924_ = registerSimple(Registries.f_256783_); // CHUNK_GENERATOR
    public static final Registry<ArgumentTypeInfo<?, ?>> f_256979_ = registerSimple(Registries.f_256982_); // COMMAND_ARGUMENT_TYPE
    public static final Registry<CreativeModeTab> f_279662_ = registerSimple(Registries.f_279569_); // CREATIVE_MODE_TAB
    public static final Registry<LootItemFunctionType> f_256923_ = registerSimple(Registries.f_257015_); // LOOT_FUNCTION_TYPE
    public static final Registry<EntityType<?>> ENTITY_TYPE = f_256780_;

    /**
     * Vanilla's registerSimple also runs a bootstrap that registers default entries, and the
     * registries are frozen afterwards; here it only gets or creates an empty registry.
     */
    private static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) {
        return getOrCreate(key);
    }

    // The built-in registry of a key; a key not seen before (a mod's own registry) gets a new empty one.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<T>> key) {
        Registry<?> found = f_257047_.m_7745_(key.m_135782_());
        if (found != null) return (Registry<T>) found;
        MappedRegistry<T> created = new MappedRegistry<>(key);
        ((MappedRegistry) f_257047_).register(key, created);
        return created;
    }
}
