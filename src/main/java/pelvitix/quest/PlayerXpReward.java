/*
 * Grants experience through the entity level capability, with an optional bonus that grows with
 * the player's level; the codec requires both the base amount and the scaling switch.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerXpReward extends Reward<PlayerXpReward> {
    private float xp;
    /**
     * When true, rewardPlayer adds the player's level squared times 0.2 to the base xp.
     */
    private boolean scalePerLevel;

    public static final Codec<PlayerXpReward> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(Codec.FLOAT.fieldOf("xp").forGetter(PlayerXpReward::getXp), Codec.BOOL.fieldOf("scalePerLevel").forGetter(PlayerXpReward::scalePerLevel))
                    .apply(instance, PlayerXpReward::new)
    );

    public PlayerXpReward() {}

    public Codec<PlayerXpReward> codec() {
        return CODEC;
    }

    public PlayerXpReward(float xp, boolean scalePerLevel) {
        this.xp = xp;
        this.scalePerLevel = scalePerLevel;
    }

    public boolean scalePerLevel() {
        return this.scalePerLevel;
    }

    public ResourceLocation getRewardType() {
        return new ResourceLocation("witcherworld","xp_reward");
    }

    public float getXp() {
        return xp;
    }

    @Override
    public void rewardPlayer(Player player) {
        // A player without the capability receives no xp.
        IEntityLevel level = EntityLevelCapability.getLevel(player).orElse(null);
        if(level != null){
            float xp = this.xp;
            if(this.scalePerLevel){
                // A base of 10 at level 5 gives 10 + 25*0.2 = 15; += narrows the double from
                // Math.pow back to float.
                xp += Math.pow(level.getLevel(),2) *0.2f;
            }
            level.addXp(level.getXp()+xp,false);

        }
    }
}
