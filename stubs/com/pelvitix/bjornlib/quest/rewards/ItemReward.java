// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.rewards;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class ItemReward extends Reward<ItemReward> {
    public static final Codec<ItemReward> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ItemStack.f_41582_.fieldOf("item").forGetter(reward -> reward.item)
    ).apply(instance, ItemReward::new));

    private ItemStack item = ItemStack.f_41583_;

    public ItemReward() {
    }

    public ItemReward(ItemStack item) {
        this.item = item;
    }

    // Given on the server only; the client learns of it from the inventory sync.
    @Override
    public void rewardPlayer(Player player) {
        if (!player.m_9236_().f_46443_) {
            ItemHandlerHelper.giveItemToPlayer(player, item.m_41777_());
        }
    }

    @Override
    public Codec<ItemReward> codec() {
        return CODEC;
    }

    @Override
    public ResourceLocation getRewardType() {
        return new ResourceLocation("bjornlib", "item_reward");
    }
}
