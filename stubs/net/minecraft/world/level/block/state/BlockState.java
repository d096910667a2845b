// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class BlockState {
    // {Name: block id, Properties: {name: value}} as vanilla writes it
    public static final Codec<BlockState> f_61039_ = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.f_256975_.m_194605_().fieldOf("Name").forGetter(BlockState::m_60734_),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("Properties", Map.of()).forGetter(BlockState::propertyNames)
    ).apply(i, BlockState::fromNames));

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.f_256975_.m_263177_(owner).m_203656_(tag); }
    /**
     * Only the plain air block counts as air here; vanilla reads an air flag set through block
     * properties, which cave and void air also carry.
     */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    public boolean m_278721_() { return owner instanceof LiquidBlock; }
    /**
     * Anything that is neither air nor liquid counts as solid here, so a torch is solid; vanilla
     * derives solidity from the size of the collision shape.
     */
    public boolean m_280555_() { return !m_60795_() && !m_278721_(); }
    public boolean m_280296_() { return m_280555_(); }
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return m_280555_(); }
    public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) { return m_280555_(); }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        BlockState found = owner.m_49965_().find(next);
        if (found == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return found;
    }

    // getDrops: rolls the block's loot table (<namespace>:blocks/<path>) from the server's tables
    public List<ItemStack> m_287290_(LootParams.Builder builder) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(owner);
        LootParams params = builder.m_287286_(LootContextParams.f_81461_, this).m_287235_(LootContextParamSets.f_81421_);
        // The table always comes from the registry id; vanilla uses the block's own loot table,
        // which may be borrowed from another block or empty, and gives no drops for the empty one.
        ResourceLocation table = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
        return params.m_287258_().m_7654_().m_278653_().m_278676_(table).m_287195_(params);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<String, String> propertyNames() {
        Map<String, String> out = new LinkedHashMap<>();
        values.forEach((p, v) -> out.put(p.m_61708_(), ((Property) p).m_6940_(v)));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState fromNames(Block block, Map<String, String> names) {
        BlockState state = block.m_49966_();
        for (Map.Entry<String, String> e : names.entrySet()) {
            Property p = block.m_49965_().m_61081_(e.getKey());
            if (p == null) continue;
            for (Object v : p.m_6908_()) if (p.m_6940_((Comparable) v).equals(e.getValue())) state = state.m_61124_(p, (Comparable) v);
        }
        return state;
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(owner) + "}" + (values.isEmpty() ? "" : propertyNames()); }
}
