/*
 * Defines villager trade listings priced in the mod's coin item, each building a new MerchantOffer
 * whenever the game asks the listing for an offer. ItemsForCoins sells a fixed stack for a fixed
 * coin price. EnchantedItemForCoins sells a randomly enchanted item whose coin price rises with
 * the enchantment level. TreasureMapForCoins sells a map marking the nearest matching structure,
 * for coins plus a compass. The listings keep only final fields, so one instance can produce
 * offers for many villagers.
 */
package pelvitix;

import pelvitix.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class ModVillagerTrades
{

    /**
     * Fixed trade: a number of coins, plus an optional second cost, for numberOfItems of one item.
     */
    public static class ItemsForCoins implements VillagerTrades.ItemListing
    {
        private final ItemStack itemStack;
        private final int coins;
        private final ItemStack itemStack2;
        private final int count2;
        private final int numberOfItems;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public ItemsForCoins(Block block, int coins, int numberOfItems, int maxUses, int villagerXp) {
            this(new ItemStack(block), coins, numberOfItems, maxUses, villagerXp);
        }

        /**
         * Uses a default of 12 uses.
         */
        public ItemsForCoins(Item item, int coins, int numberOfItems, int villagerXp) {
            this(new ItemStack(item), coins, numberOfItems, 12, villagerXp);
        }

        public ItemsForCoins(Item item, int coins, int numberOfItems, int maxUses, int villagerXp) {
            this(new ItemStack(item), coins, numberOfItems, maxUses, villagerXp);
        }

        public ItemsForCoins(ItemStack itemStack, int coins, int numberOfItems, int maxUses, int villagerXp) {
            // Means no second cost, expressed as the empty stack with count 0, and uses a price
            // multiplier of 0.05.
            this(itemStack, coins, ItemStack.f_41583_, 0, numberOfItems, maxUses, villagerXp, 0.05F);
        }

        public ItemsForCoins(ItemStack itemStack, int coins, ItemStack itemStack2, int count2, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier) {
            this.itemStack = itemStack;
            this.coins = coins;
            this.itemStack2 = itemStack2;
            this.count2 = count2;
            this.numberOfItems = numberOfItems;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = priceMultiplier;
        }

        /**
         * Only the item types of the stored stacks are used, with counts taken from coins, count2
         * and numberOfItems, so any count or tag on the given stacks is dropped. With the default
         * empty second stack and count 0, the second cost is empty.
         */
        public MerchantOffer m_213663_(Entity pTrader, RandomSource pRand) {
            return new MerchantOffer(new ItemStack(ModItems.COINS.get(), this.coins), new ItemStack(itemStack2.m_41720_(), this.count2), new ItemStack(this.itemStack.m_41720_(), this.numberOfItems), this.maxUses, this.villagerXp, this.priceMultiplier);
        }
    }


    /**
     * Sells one item enchanted at a random level, charging coins that rise with that level.
     */
    public static class EnchantedItemForCoins implements VillagerTrades.ItemListing {
        private final ItemStack itemStack;
        private final int baseCoinsCost;
        private final int baseCoinsCost2;
        private final int maxUses;
        private final int villagerXp;
        private final float priceMultiplier;

        public EnchantedItemForCoins(Item item, int baseCoinsCost,int baseCoinsCost2, int maxUses, int villagerXp) {
            this(item, baseCoinsCost, baseCoinsCost2, maxUses, villagerXp, 0.05F);
        }

        public EnchantedItemForCoins(Item item, int baseCoinsCost, int baseCoinsCost2, int maxUses, int villagerXp, float priceMultiplier) {
            this.itemStack = new ItemStack(item);
            this.baseCoinsCost = baseCoinsCost;
            this.baseCoinsCost2 = baseCoinsCost2;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = priceMultiplier;
        }

        public MerchantOffer m_213663_(Entity pTrader, RandomSource pRand) {
            // Randomize the enchantment level between 5 and 19.
            int enchantmentLevel = 5 + pRand.m_188503_(15); // 5 + random value between 0 and 14.
            // Drawn separately, so the second price varies independently of the first price and of
            // the enchantment.
            int enchantmentLevel2 = 5 + pRand.m_188503_(15); // 5 + random value between 0 and 14.
            // Enchants a new single item of the stored type, with treasure enchantments excluded
            // by the false argument.
            ItemStack enchantedStack = EnchantmentHelper.m_220292_(pRand, new ItemStack(this.itemStack.m_41720_()), enchantmentLevel, false);

            // Calculate the price based on the enchantment level.
            int priceCoins = Math.min(this.baseCoinsCost + enchantmentLevel, 64);  // Start with a base cost and add enchantment level, capped at 64.
            // Base 10 and level 12 give 22 coins, while base 60 and level 9 hit the cap at 64.
            ItemStack priceStack = new ItemStack(ModItems.COINS.get(), priceCoins);

            int priceCoins2 = Math.min(this.baseCoinsCost + enchantmentLevel2, 64);  // Start with a base cost and add enchantment level, capped at 64.
            ItemStack priceStack2;
            // Here baseCoinsCost2 only decides whether a second cost exists; when it is zero or
            // negative, the second cost is an empty air stack and the trade needs coins alone.
            if(this.baseCoinsCost2 > 0) {
                priceStack2 = new ItemStack(ModItems.COINS.get(), priceCoins2);
            }else{
                priceStack2 = new ItemStack(Items.f_41852_, 0);
            }

            return new MerchantOffer(priceStack, priceStack2 , enchantedStack, this.maxUses, this.villagerXp, this.priceMultiplier);
        }
    }

    /**
     * Sells a map pointing to the nearest structure in the destination tag.
     */
    public static class TreasureMapForCoins implements VillagerTrades.ItemListing
    {
        private final int coinCost;
        private final TagKey<Structure> destination;
        private final String displayName;
        private final MapDecoration.Type destinationType;
        private final int maxUses;
        private final int villagerXp;

        public TreasureMapForCoins(int cost,  TagKey<Structure> destination, String displayName, MapDecoration.Type destinationType, int maxUses, int villagerXp) {
            this.coinCost = cost;
            this.destination = destination;
            this.displayName = displayName;
            this.destinationType = destinationType;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Nullable
        public MerchantOffer m_213663_(Entity trader, RandomSource rand) {
            // The structure search needs the server level, so a client level yields no offer.
            if (!(trader.m_9236_() instanceof ServerLevel)) {
                return null;
            } else {
                ServerLevel serverlevel = (ServerLevel)trader.m_9236_();
                // Searches with a radius of 100 around the trader's position and returns null when
                // no matching structure is found.
                BlockPos blockpos = serverlevel.m_215011_(this.destination, trader.m_20183_(), 100, true);
                if (blockpos != null) {
                    // Creates a filled map at scale 2 covering the structure's x and z position.
                    ItemStack itemstack = MapItem.m_42886_(serverlevel, blockpos.m_123341_(), blockpos.m_123343_(), (byte)2, true, true);
                    // Fills in the map's terrain preview before it is offered.
                    MapItem.m_42850_(serverlevel, itemstack);
                    // Adds a marker of destinationType at the structure's position.
                    MapItemSavedData.m_77925_(itemstack, blockpos, "+", this.destinationType);
                    // displayName is used as a translation key for the map's name.
                    itemstack.m_41714_(Component.m_237115_(this.displayName));
                    // Costs coinCost coins plus one compass, with a price multiplier of 0.2.
                    return new MerchantOffer(new ItemStack(ModItems.COINS.get(), this.coinCost), new ItemStack(Items.f_42522_), itemstack, this.maxUses, this.villagerXp, 0.2F);
                } else {
                    return null;
                }
            }
        }
    }
}
