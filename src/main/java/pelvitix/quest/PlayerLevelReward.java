/*
 * Grants a fixed number of levels through the entity level capability, capped at the configured
 * maximum level; the codec stores only that count.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.CommonConfig;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerLevelReward extends Reward<PlayerLevelReward> {
    private int levels;

    public static final Codec<PlayerLevelReward> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(Codec.INT.fieldOf("levels").forGetter(PlayerLevelReward::getLevels))
                    .apply(instance, PlayerLevelReward::new)
    );

    public PlayerLevelReward() {}

    public Codec<PlayerLevelReward> codec() {
        return CODEC;
    }

    public PlayerLevelReward(int levels) {
        this.levels = levels;
    }

    public int getLevels() {
        return levels;
    }

    public ResourceLocation getRewardType() {
        return new ResourceLocation("witcherworld","level_reward");
    }

    @Override
    public void rewardPlayer(Player player) {
        // A player without the capability receives nothing.
        IEntityLevel level = EntityLevelCapability.getLevel(player).orElse(null);
        if(level != null){
            // Adds, then clamps: level 28 plus 5 with a MaxLevel of 30 gives 30. Only an upper
            // bound is applied, so a negative count lowers the level.
            level.setLevel(Math.min(level.getLevel()+levels, CommonConfig.MaxLevel.get()));
        }
    }
}
