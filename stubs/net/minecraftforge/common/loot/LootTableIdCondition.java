// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

// The condition loot modifiers use to pick their tables: {"condition": "forge:loot_table_id", "loot_table_id": id}.
public class LootTableIdCondition implements LootItemCondition {
    public static final ResourceLocation UNKNOWN_LOOT_TABLE = new ResourceLocation("forge", "unknown_loot_table");
    private static final String TYPE = "forge:loot_table_id";
    /**
     * Only the forge:loot_table_id type decodes here and any other type fails, whereas Forge's
     * loot modifiers decode conditions of every registered loot condition type.
     */
    static final Codec<LootTableIdCondition> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.comapFlatMap(t -> TYPE.equals(t) ? DataResult.success(t) : DataResult.error(() -> "Unknown loot condition type " + t), t -> t)
                    .fieldOf("condition").forGetter(c -> TYPE),
            ResourceLocation.f_135803_.fieldOf("loot_table_id").forGetter(c -> c.tableId)
    ).apply(i, (type, id) -> new LootTableIdCondition(id)));

    private final ResourceLocation tableId;

    public LootTableIdCondition(ResourceLocation tableId) {
        this.tableId = tableId;
    }

    @Override
    public boolean test(LootContext context) {
        return tableId.equals(context.getQueriedLootTableId());
    }
}
