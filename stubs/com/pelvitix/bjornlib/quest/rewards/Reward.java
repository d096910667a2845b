// Stand-in for the bjornlib library, written from the witcherworld mod's callers; not the real library: only what the witcherworld mod uses.
package com.pelvitix.bjornlib.quest.rewards;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

// What a finished quest gives; encoded by the codec registered under getRewardType().
public abstract class Reward<T extends Reward<T>> {
    public Reward() {
    }

    public abstract void rewardPlayer(Player player);

    public abstract Codec<T> codec();

    public abstract ResourceLocation getRewardType();
}
