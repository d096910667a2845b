// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The game also has the direct killer, last damaging player, block entity and explosion radius
 * parameters.
 */
public class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>(new ResourceLocation("this_entity")); // THIS_ENTITY
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>(new ResourceLocation("damage_source")); // DAMAGE_SOURCE
    public static final LootContextParam<Entity> f_81458_ = new LootContextParam<>(new ResourceLocation("killer_entity")); // KILLER_ENTITY
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>(new ResourceLocation("origin")); // ORIGIN
    public static final LootContextParam<BlockState> f_81461_ = new LootContextParam<>(new ResourceLocation("block_state")); // BLOCK_STATE
    public static final LootContextParam<ItemStack> f_81463_ = new LootContextParam<>(new ResourceLocation("tool")); // TOOL
}
