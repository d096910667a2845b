/*
 * Pairs a loot table id with a chance value, and CODEC reads and writes them as the fields
 * lootTable and chance. Both fields are required, so an entry missing either fails to decode; the
 * chance is stored as given, with no range check here.
 */
package pelvitix.quest.treasureshunt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record TreasureTable(ResourceLocation lootTable, double chance) {
    public static final Codec<TreasureTable> CODEC = RecordCodecBuilder
            .create(
                    treasureTable -> {
                        return treasureTable
                                .group(ResourceLocation.f_135803_
                                                .fieldOf("lootTable")
                                                .forGetter(TreasureTable::lootTable),
                                        Codec.DOUBLE.fieldOf("chance").forGetter(TreasureTable::chance)

                                )
                                .apply(treasureTable, TreasureTable::new);
                    }
            );
}
