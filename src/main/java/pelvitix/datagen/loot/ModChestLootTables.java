/*
 * Builds this mod's loot tables at data-generation time and hands each one to a caller-supplied
 * writer under a WitcherLootTables key. One overriding method assembles every table with the
 * library's LootTable, LootPool and entry builders. The tables form two layers. Place tables, such
 * as structure chests, ruins, camps, villages, carts and nests, pull in shared sub-tables for
 * ingredients, weapons, runes and diagrams through LootTableReference entries. A reference stores
 * only a key, so the order of the calls inside the method does not matter, and every key
 * referenced here is also written here. The record holds no state, so each run produces the same
 * set of tables.
 */
package pelvitix.datagen.loot;

import pelvitix.WitcherLootTables;
import pelvitix.init.ModItems;
import pelvitix.init.ModSwords;
import pelvitix.items.WitcherGlyphs;
import pelvitix.items.WitcherRunestones;

import java.util.function.BiConsumer;

import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * A record with no components and no fields. It keeps nothing between calls, so any instance
 * yields identical tables. The tables it builds are data. The weighted choices below are resolved
 * by the game when a table is rolled, while the item lookups inside the builders, the .get() calls
 * and the rune and glyph name lookups, run once, when the method executes.
 */
public record ModChestLootTables() implements LootTableSubProvider {

    /**
     * Passes each finished builder to writer together with its key; what happens to the pairs
     * afterwards is up to the writer. There are 38 calls, each with a different WitcherLootTables
     * constant. Within a pool, an entry's chance on one roll is its number divided by the sum of
     * that pool's numbers, and an entry given no number counts as 1. The pools of one table roll
     * independently of each other, so a two-pool table can yield both results, one of them, or
     * neither.
     */
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> writer) {

        // One pool rolled once or twice. Empty weighs 40 and the INGREDIENT_METAL reference weighs
        // 30, so each roll draws metal with chance 30/70, about 43%. Metal then picks one of its
        // own 18 entries. For example, an enriched dimeritium plate per roll is 3/7 × 20/991,
        // under 1%. Raising the empty weight lowers the metal chance without touching the metal
        // table itself.
        writer.accept(WitcherLootTables.INJECT_ABANDONED_MINESHAFT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1.0F, 2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(40))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(30))
                )
        );

        // The first pool makes exactly 2 rolls over a total weight of 190: empty 90, coins 50,
        // metal 50. Each roll therefore gives coins about 26% of the time, as a stack of 29 to 38.
        // The second pool makes 1 roll: empty 90 against RANDOM_WEAPON 8, so a weapon turns up
        // with chance 8/98, about 8%. Because the pools are independent, coins and a weapon can
        // appear together.
        writer.accept(WitcherLootTables.INJECT_BURIED_TREASURE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(29.0F, 38.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(50))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON).m_79707_(8))
                )
        );
        // The first pool makes 2 rolls over a total of 240. Empty holds 90/240, exactly 37.5%.
        // Coins (10 to 22), metal and basic ingredients each hold 50/240, about 21%, so two
        // different ingredient categories can come from the same chest. The second pool repeats
        // the weapon pool of the buried-treasure table, 8 against 90, about 8%.
        writer.accept(WitcherLootTables.INJECT_DESERT_PYRAMID, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10.0F, 22.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON).m_79707_(8))
                )
        );
        // The first pool makes 2 rolls over a total of 149: empty 90, clearance potion 9 in a
        // stack of exactly 1, coins 50 in a stack of 7 to 12. A potion therefore comes up on about
        // 6% of rolls. The second pool makes 1 roll over 240, where empty holds 37.5% and each of
        // metal, basic and alcohol holds about 21%. This table has no weapon pool.
        writer.accept(WitcherLootTables.INJECT_PILLAGER_OUTPOST, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(9)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(7.0F, 12.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(50))
                )
        );
        // The first pool matches the pillager-outpost table: potion 9/149, coins 50/149 at 7 to
        // 12. The second pool adds RANDOM_WEAPON at 7 to the three ingredient references, which
        // raises the total to 247. A weapon is then drawn about 2.8% of the time, and each
        // ingredient category's share drops slightly, from 50/240 to 50/247.
        writer.accept(WitcherLootTables.INJECT_SHIPWRECK_TREASURE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(9)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(7.0F, 12.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON).m_79707_(7))
                )
        );
        // Built exactly like the shipwreck-treasure table except that coins come in stacks of 18
        // to 22 instead of 7 to 12. The weights are unchanged: potion 9/149 and coins 50/149 per
        // roll in the first pool, and a weapon 7/247 in the second. If these two tables must stay
        // in step, they have to be edited together, because nothing here links them.
        writer.accept(WitcherLootTables.INJECT_UNDERWATER_RUIN_BIG, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(9)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(18.0F, 22.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON).m_79707_(7))
                )
        );
        // The first pool matches the other underwater table but gives coins in stacks of 6 to 14.
        // The second pool drops metal and the weapon, leaving empty 90, basic 50 and alcohol 50.
        // Empty therefore wins 90/190, about 47% of the single roll, noticeably more often than in
        // the larger ruin's 90/247.
        writer.accept(WitcherLootTables.INJECT_UNDERWATER_RUIN_SMALL, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(2.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(9)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(6.0F, 14.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(50))
                )
        );

        // Two or three rolls with no empty entry, so each roll yields a stack. Items.f_42329_
        // weighs 80 and coins weigh 30, a total of 110, so coins appear on about 27% of rolls.
        // Both stacks are 10 to 15. Three rolls can repeat the same item, which gives separate
        // stacks rather than one larger one.
        writer.accept(WitcherLootTables.VOLTURE_BONES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_165135_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42329_).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10.0F, 15.0F))))
                )
        );

        // Two or three rolls over a total weight of 265, with no empty entry: Items.f_42500_ 60,
        // chitinous shell 20, coins 25, alchemy paste 30 with a count of exactly 1, and basic 50,
        // alcohol 36 and plant 44 references. For example, coins come up 25/265, about 9.4% per
        // roll. A plant draw picks one of 14 equally likely plants, each in a stack of 2 to 6 or 3
        // to 6.
        writer.accept(WitcherLootTables.MONSTER_NEST, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_165135_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_).m_79707_(60)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 8.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CHITINOUS_SHELL.get()).m_79707_(20)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(25)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ALCHEMY_PASTE.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(36))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_PLANT).m_79707_(44))
                )
        );

        // The first pool's single roll gives coins (8 to 15) with chance 30/90, one in three, and
        // otherwise nothing. The second pool has no empty entry, so it always draws from one of
        // its references: metal 30, basic 40, alcohol 30 or ALCOHOL_DIAGRAMS 10, a total of 110.
        // Each of these sub-tables always produces something, so this pool never leaves the chest
        // without an item. A diagram comes about 9% of the time.
        writer.accept(WitcherLootTables.CARTS_VALUABLES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(60))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 15.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(30))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(40))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(30))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.ALCOHOL_DIAGRAMS).m_79707_(10))
                )
        );
        // Two or three rolls over a total of 190, with no empty entry, so each roll gives a stack.
        // Vanilla items Items.f_42406_ (50, 3 to 6), Items.f_42410_ (40, 2 to 4), Items.f_42619_
        // (40, 3 to 6) and Items.f_42620_ (40, 4 to 8) outweigh trail rations (20, 2 to 8). The
        // rations therefore come up about 10.5% of the time per roll.
        writer.accept(WitcherLootTables.CARTS_FOOD, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42410_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 8.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.TRAIL_RATIONS.get()).m_79707_(20)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 8.0F))))
                )

        );

        // The first pool makes a fixed 3 rolls over a total of 202. Empty holds 67/202, about a
        // third. The two Items entries with weight 30 and 60 come in stacks of 8 to 18, the
        // dancing star in 1 to 2, and the two weight-10 Items entries as single items. The second
        // pool's lone roll gives a longbow with chance 20/110, about 18%.
        writer.accept(WitcherLootTables.BATTLE_TOWER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(3.0F))
                        .m_165135_(UniformGenerator.m_165780_(0.0F, 1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(67))
                        .m_79076_(LootItem.m_79579_(Items.f_42000_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 18.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BASIC_DANCING_STAR.get()).m_79707_(25)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42412_).m_79707_(60)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 18.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42411_).m_79707_(10)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42717_).m_79707_(10)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))

                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.LONGBOW.get()).m_79707_(20)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )
        );
        // The first pool's two or three rolls have no empty entry, with a total of 295. Three
        // vanilla items share the top weight of 50, and coins (12 to 18) are the rarest at 25/295,
        // about 8.5%. The second pool gives a diagram 30/120 of the time, exactly 25%. Unlike the
        // ALCOHOL_DIAGRAMS entries, this diagram has no DiagramRandomlyFunction applied, only a
        // count of 1.
        writer.accept(WitcherLootTables.ABANDONED_HOUSE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_165135_(UniformGenerator.m_165780_(0.0F, 1.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(25)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(12.0F, 18.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42398_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42647_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(15.0F, 30.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42416_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(40))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(40))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )
        );
        // Two or three rolls over a total weight of 436. Empty takes 76/436, about 17%, so most
        // rolls give something. Two of the weight-60 entries are references, INGREDIENT_BASIC and
        // INGREDIENT_ALCOHOL, as is INGREDIENT_ALCHEMICAL at 50, so a roll can reach items defined
        // far below. The second pool gives a diagram with chance 50/130, about 38%.
        writer.accept(WitcherLootTables.ELDER_RUINS_MISC, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_165135_(UniformGenerator.m_165780_(0.0F, 1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(76))
                        .m_79076_(LootItem.m_79579_(ModItems.BASIC_DANCING_STAR.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BASIC_DEVILS_PUFFBALL.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BASIC_DIMERITIUM_BOMB.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC).m_79707_(60))
                        .m_79076_(LootItem.m_79579_(Items.f_42454_).m_79707_(60)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCHEMICAL).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL).m_79707_(60))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(80))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )
        );
        // Two or three rolls over a total of 180, with no empty entry. Items.f_42413_ leads at 50
        // with stacks of 6 to 8. Coins (8 to 13) and the metal reference each get 30/180, one in
        // six. The diagram pool is the same as in the misc ruin table, 50 against 80 empty.
        writer.accept(WitcherLootTables.ELDER_RUINS_VALUABLES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42416_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 13.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_151050_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42413_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(6.0F, 8.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL).m_79707_(30))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(80))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )

        );
        // The smallest food table: two or three rolls over 50 + 40 + 40 = 130, with no empty
        // entry. It is only reached through the ELDER_RUINS_LOOT reference written just below,
        // which picks it 70/266 of the time. Its stacks are smaller than in the cart food table,
        // for example 3 to 4 instead of 3 to 6 for Items.f_42619_.
        writer.accept(WitcherLootTables.ELDER_RUINS_FOOD, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                )
        );
        // Combines the three elder-ruin tables and RANDOM_RUNE. The first pool makes one roll over
        // 266: empty 90, food 70, misc 50, valuables 28, rune 28. A greater rune therefore needs
        // 28/266 here and then 10/150 inside RANDOM_RUNE, about 0.7% per chest. The second pool
        // makes 1 to 3 independent rolls over 250, where each of the two vanilla items holds
        // 80/250, a stack of 1 to 4.
        writer.accept(WitcherLootTables.ELDER_RUINS_LOOT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.ELDER_RUINS_FOOD).m_79707_(70))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.ELDER_RUINS_MISC).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.ELDER_RUINS_VALUABLES).m_79707_(28))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_RUNE).m_79707_(28))

                )
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1.0F, 3.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(90))
                        .m_79076_(LootItem.m_79579_(Items.f_42401_).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_151016_).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 4.0F))))
                )

        );

        // The first pool makes 3 or 4 rolls over 174. Empty holds 40/174, about 23%, and raw
        // meteorite is the rarest at 14/174. The second pool's one roll runs over 285, with the
        // empty entry placed last; its position makes no difference to the odds. The diagram entry
        // has no count function, so it yields a single diagram, and enriched dimeritium is the
        // rarest at 10/285, about 3.5%.
        writer.accept(WitcherLootTables.VELEN_VILLAGE_SMITH, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(3.0F, 4.0F))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(40))
                        .m_79076_(LootItem.m_79579_(Items.f_151051_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_151050_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 5.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_SILVER.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_DARK_IRON.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_METEORITE.get()).m_79707_(14)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_DIMERITIUM.get()).m_79707_(15)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_ENRICHED_DIMERITIUM.get()).m_79707_(10)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(8.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(90))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(80))
                )

        );
        // One or two rolls over a total of 188, with no empty entry. Items.f_42405_ has the widest
        // spread, 3 to 15. Coins are the least likely at 18/188, about 9.6%, in stacks of 2 to 8.
        // With a single roll the chest holds exactly one stack.
        writer.accept(WitcherLootTables.VELEN_VILLAGE_FOOD, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(1.0F, 2.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42405_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(18)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 8.0F))))
                )
        );

        // The first pool makes two or three rolls over a total of 254, with no empty entry. Raw
        // meteorite is again the rarest, at 14/254. The second pool's potion and diagram entries
        // carry no count function and so give one item each. The potion chance is 6/121, about 5%,
        // against a diagram's 35/121, about 29%, with nothing the rest of the time.
        writer.accept(WitcherLootTables.BANDIT_CAMP_VALUABLES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42416_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(12.0F, 23.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_151050_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42413_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5.0F, 8.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.STEEL_INGOT.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_SILVER.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_DARK_IRON.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_METEORITE.get()).m_79707_(14)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(6))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(35))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(80))
                )
        );
        // Two or three rolls over a total of 170, with no empty entry. The four vanilla food items
        // are the same ones used in the ELDER_RUINS_FOOD table plus Items.f_42410_, but the
        // weights and stack sizes are set separately here, so changing one table does not change
        // the other.
        writer.accept(WitcherLootTables.BANDIT_CAMP_FOOD, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42410_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                )

        );

        // Two or three rolls over 290, with no empty entry. Items.f_42401_ dominates at 80/290,
        // about 28%, in stacks of 2 to 4. Steel and silver ingots each take 30/290 at 2 to 4. The
        // second pool gives a clearance potion twice as often as the bandit-camp pool does:
        // 12/122, about 10%, against a diagram's 30/122.
        writer.accept(WitcherLootTables.ABANDONED_VILLAGE_VALUABLES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42401_).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42416_).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.COINS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5.0F, 15.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_151050_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42413_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5.0F, 8.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.STEEL_INGOT.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.SILVER_INGOT.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(12))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(30))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(80))
                )
        );
        // The first pool holds a single entry and rolls exactly 3 times, so it always gives three
        // stacks of Items.f_42401_ of 5 to 8 each, 15 to 24 items in all. The second pool's single
        // unweighted RANDOM_WEAPON entry is chosen on its one roll, so this table always produces
        // exactly one weapon draw.
        writer.accept(WitcherLootTables.ABANDONED_VILLAGE_WEAPON, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42401_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5.0F, 8.0F))))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON))
                )
        );
        // Two or three rolls over a total of 250, with no empty entry. It begins with
        // Items.f_42401_ at 80 and then lists the same four foods and weights as the bandit-camp
        // food table, so that item takes nearly a third of the rolls (80/250, 32%).
        writer.accept(WitcherLootTables.ABANDONED_VILLAGE_FOOD, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42401_).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42410_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                )
        );

        // Five entries with no weight given, so each counts as 1 and is chosen 1 time in 5 on the
        // single roll. Adding a weighted entry, for example one with weight 5, would take half of
        // the draws from all five. The entries are the ModSwords RANDOM_ items as they stand, with
        // no count set, so one item is produced.
        writer.accept(WitcherLootTables.RANDOM_WEAPON, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(
                                LootItem.m_79579_(ModSwords.RANDOM_SILVER_SWORD.get()))
                        .m_79076_(
                                LootItem.m_79579_(ModSwords.RANDOM_STEEL_SWORD.get()))
                        .m_79076_(
                                LootItem.m_79579_(ModSwords.RANDOM_HAMMER.get()))
                        .m_79076_(
                                LootItem.m_79579_(ModSwords.RANDOM_BATTLE_AXE.get()))
                        .m_79076_(
                                LootItem.m_79579_(ModSwords.RANDOM_DAGGER.get()))
                )
        );
        // Nine unweighted entries and one roll, so each has a chance of 1 in 9, about 11%.
        // Runestones as a group win 4/9 and glyphs 5/9. The items come from getRuneByName and
        // getGlyphByName lookups made while this method runs, so any failure there surfaces at
        // generation time rather than when a chest is opened.
        writer.accept(WitcherLootTables.LESSER_RUNES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.LESSER_CHERNOBOG_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.LESSER_VELES_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.LESSER_MORANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.LESSER_DEVANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.LESSER_GLYPH_AARD)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.LESSER_GLYPH_AXII)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.LESSER_GLYPH_IGNI)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.LESSER_GLYPH_QUEN)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.LESSER_GLYPH_YRDEN)))
                )
        );
        // Has the same nine-entry, one-roll shape as LESSER_RUNES, using the plain Runestones and
        // Glyphs constants, so each is 1 in 9. RANDOM_RUNE picks this table 50/150 of the time, so
        // any single item here reaches a RANDOM_RUNE draw at about 1/3 × 1/9, roughly 3.7%.
        writer.accept(WitcherLootTables.NORMAL_RUNES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.CHERNOBOG_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.VELES_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.MORANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.DEVANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GLYPH_AARD)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GLYPH_AXII)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GLYPH_IGNI)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GLYPH_QUEN)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GLYPH_YRDEN)))
                )
        );
        // Has the same one-roll, nine-way equal split as the other two rune tables, using the
        // GREATER_ constants. Through RANDOM_RUNE, a specific greater item comes at 10/150 × 1/9,
        // about 0.74% per rune draw.
        writer.accept(WitcherLootTables.GREATER_RUNES, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.GREATER_CHERNOBOG_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.GREATER_VELES_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.GREATER_MORANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherRunestones.getRuneByName(WitcherRunestones.Runestones.GREATER_DEVANA_RUNESTONE)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GREATER_GLYPH_AARD)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GREATER_GLYPH_AXII)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GREATER_GLYPH_IGNI)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GREATER_GLYPH_QUEN)))
                        .m_79076_(LootItem.m_79579_(WitcherGlyphs.getGlyphByName(WitcherGlyphs.Glyphs.GREATER_GLYPH_YRDEN)))
                )
        );
        // One roll that chooses a tier by weight: lesser 90, normal 50, greater 10, a total of
        // 150. That gives 60%, about 33% and about 6.7%. The tier table then picks its item with
        // equal odds. Changing one tier's weight shifts the other two tiers' shares as well.
        writer.accept(WitcherLootTables.RANDOM_RUNE, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.LESSER_RUNES).m_79707_(90))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.NORMAL_RUNES).m_79707_(50))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.GREATER_RUNES).m_79707_(10))
                )
        );

        // The first pool is a plain 50/50 between a single diagram and nothing. The second pool
        // makes two or three rolls over 236, with no empty entry. It mixes food stacks with
        // references to RANDOM_WEAPON (15), LESSER_RUNES (15) and NORMAL_RUNES (8), and a lone
        // clearance potion (8). A weapon therefore comes about 6.4% of the time per roll.
        writer.accept(WitcherLootTables.ARACHA_CAVE_SECRET, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(50))
                        .m_79076_(EmptyLootItem.m_79533_().m_79707_(50))
                )
                .m_79161_(LootPool.m_79043_().m_165133_(UniformGenerator.m_165780_(2.0F, 3.0F))
                        .m_79076_(LootItem.m_79579_(Items.f_42406_).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42410_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42619_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(Items.f_42620_).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.TRAIL_RATIONS.get()).m_79707_(20)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 8.0F))))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.RANDOM_WEAPON).m_79707_(15))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.LESSER_RUNES).m_79707_(15))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.NORMAL_RUNES).m_79707_(8))
                        .m_79076_(LootItem.m_79579_(ModItems.CLEARANCE_POTION.get()).m_79707_(8))
                )

        );

        // One roll over six references with no weight given, so each ingredient category is picked
        // 1 time in 6. The category is chosen first, and only then does that sub-table apply its
        // own weights. A metal item's overall chance is therefore 1/6 times its share in
        // INGREDIENT_METAL, for example 1/6 × 90/991 for sulfur.
        writer.accept(WitcherLootTables.INGREDIENT_RANDOM, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_BASIC))

                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCHEMICAL))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_ALCOHOL))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_METAL))
                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_PLANT))

                        .m_79076_(LootTableReference.m_79776_(WitcherLootTables.INGREDIENT_MONSTER))
                )
        );
        // Twelve entries, one roll, total weight 1020. Nine entries share weight 90, about 8.8%
        // each. The last three drop to 80, 70 and 60, the infused slyzard hide taking 60/1020,
        // about 5.9%. Ducal water and the slyzard hide always give exactly 1; nails give the most,
        // 3 to 5.
        writer.accept(WitcherLootTables.INGREDIENT_BASIC, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.BEAR_FAT.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BEAR_HIDE.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DOG_TALLOW.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.WOLFS_LIVER.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DUCAL_WATER.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.NAILS.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 5.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.HARDENED_TIMBER.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.HARDENED_LEATHER.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.LEATHER_STRAPS.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CURED_LEATHER.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CURED_DRACONID_LEATHER.get()).m_79707_(70)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.INFUSED_SLYZARD_HIDE.get()).m_79707_(60)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )
        );

        // Eighteen entries, one roll, total weight 991. Within each metal the raw form is weighted
        // highest, then the ingot, then the plate. For example, raw dimeritium, the ingot and the
        // plate sit at 30, 26 and 25, and enriched dimeritium falls from 23 to 20. Sulfur and the
        // raw silver and dark-iron entries lead at 90/991, about 9.1%. Sulfur also has the largest
        // stack, 4 to 12.
        writer.accept(WitcherLootTables.INGREDIENT_METAL, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.SULFUR.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 12.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.STEEL_INGOT.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RAW_SILVER.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.SILVER_INGOT.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.RAW_DARK_IRON.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DARK_IRON_INGOT.get()).m_79707_(88)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DARK_STEEL_INGOT.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DARK_STEEL_PLATE.get()).m_79707_(60)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.RAW_METEORITE.get()).m_79707_(55)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.METEORITE_INGOT.get()).m_79707_(48)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.METEORITE_SILVER_INGOT.get()).m_79707_(44)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.METEORITE_SILVER_PLATE.get()).m_79707_(40)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.RAW_DIMERITIUM.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DIMERITIUM_INGOT.get()).m_79707_(26)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DIMERITIUM_PLATE.get()).m_79707_(25)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.RAW_ENRICHED_DIMERITIUM.get()).m_79707_(23)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ENRICHED_DIMERITIUM_INGOT.get()).m_79707_(22)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ENRICHED_DIMERITIUM_PLATE.get()).m_79707_(20)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                )
        );
        // Eight drinks, one roll, total weight 685. Alcohest is the most likely at 95/685, about
        // 13.9%, in stacks of 1 to 4. White gull is the least likely at 70/685, about 10.2%. White
        // gull and dwarven spirit cap at 2 per stack, the rest at 3 or 4.
        writer.accept(WitcherLootTables.INGREDIENT_ALCOHOL, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.ALCOHEST.get()).m_79707_(95)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.NILFGAARDIAN_LEMON.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.WHITE_GULL.get()).m_79707_(70)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CHERRY_CORDIAL.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.REDANIAN_HERBAL.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MAHAKAMAN_SPIRIT.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MANDRAKE_CORDIAL.get()).m_79707_(90)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DWARVEN_SPIRIT.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))


                )
        );


        // Fourteen unweighted entries, so each plant has chance 1 in 14, about 7.1%, on the single
        // roll. Ergotseeds give 2 to 5 and all others 3 to 6. Because every entry counts as 1,
        // adding a new plant with a weight like the other tables use, for example 50, would let it
        // win 50/63 of rolls.
        writer.accept(WitcherLootTables.INGREDIENT_PLANT, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.VERBENA.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.WOLFSBANE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ERGOTSEEDS.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.PUFFBALL.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.WHITE_MYRTEL.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.RANOGRIN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BLOWBALL.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.GINATIA.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MISTLETOE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ARENARIA.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CELANDINE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BALISSE_FRUIT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.HONEYSUCKLE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.BERBERCANE_FRUIT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 6.0F))))
                )
        );

        // Thirteen entries, one roll, total 575. The four infused or paste items lead with weights
        // 80, 80, 75 and 70, each giving 1 to 2. The nine named reagents each weigh 30, about 5.2%
        // apiece. All of them give exactly 1 except quicksilver solution, which gives 1 to 3.
        writer.accept(WitcherLootTables.INGREDIENT_ALCHEMICAL, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.ALCHEMY_PASTE.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.INFUSED_DUST.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.INFUSED_SHARD.get()).m_79707_(75)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.INFUSED_CRYSTAL.get()).m_79707_(70)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.RUBEDO.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ALBEDO.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.HYDRAGENUM.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.AETHER.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.NIGREDO.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))

                        .m_79076_(LootItem.m_79579_(ModItems.REBIS.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.VERMILION.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.VITRIOL.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.QUICKSILVER_SOLUTION.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F))))

                )
        );
        // Nine entries, one roll, total 590. Arachas venom and acid extract are the rare picks at
        // 30/590, about 5.1%, and give exactly 1. Most of the others weigh 80 and give stacks of 1
        // to 2, 1 to 4 or 2 to 4. Chitinous shell sits between them at 50.
        writer.accept(WitcherLootTables.INGREDIENT_MONSTER, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.ARACHAS_VENOM.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.DROWNER_BRAIN.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MONSTER_TOOTH.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MONSTER_CLAW.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.POWDERED_MONSTER_TISSUE.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.CHITINOUS_SHELL.get()).m_79707_(50)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.ACID_EXTRACT.get()).m_79707_(30)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MONSTER_ESSENCE.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                        .m_79076_(LootItem.m_79579_(ModItems.MONSTER_BLOOD.get()).m_79707_(80)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                )
        );
        // A single diagram entry, so its weight of 30 does not matter and every roll gives one
        // diagram. A DiagramRandomlyFunction, built from five ResourceLocations in the
        // "witcherworld" namespace, is applied to that item. Adding or removing a withDiagram call
        // changes only the list given to that function, not the odds in this pool.
        writer.accept(WitcherLootTables.ALCOHOL_DIAGRAMS, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ModItems.DIAGRAM.get()).m_79707_(30)
                                .m_79078_(new DiagramRandomlyFunction.Builder()
                                        .withDiagram(new ResourceLocation("witcherworld", "mahakaman_spirit"))
                                        .withDiagram(new ResourceLocation("witcherworld", "nilfgaardian_lemon"))
                                        .withDiagram(new ResourceLocation("witcherworld", "redanian_herbal"))
                                        .withDiagram(new ResourceLocation("witcherworld", "mandrake_cordial"))
                                        .withDiagram(new ResourceLocation("witcherworld", "cherry_cordial"))
                                )
                        )
                )
        );

    }

}
