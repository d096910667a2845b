/*
 * Resets a player's class progress and switches them to the class named by playerClass when this
 * reward is granted. rewardPlayer acts only when the player's level flag f_46443_ is false, and
 * then works inside the class capability. There it fires a removal event for each tree ability,
 * restores the default actives, clears class abilities and roots, refunds skill points through the
 * level capability, and finally assigns the new class. Two packets, one with level data and one
 * with class data, carry the changed state to that player. The codec stores only the class id.
 */
package pelvitix.quest;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
import pelvitix.network.UpdatePlayerClassPacket;

import java.util.Collections;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ClassReward extends Reward<ClassReward> {
    private ResourceLocation playerClass;

    /**
     * Serialises only the class id, under "playerClass"; the reward type id is fixed and is not
     * part of the data.
     */
    public static final Codec<ClassReward> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(ResourceLocation.f_135803_.fieldOf("playerClass").forGetter(ClassReward::getPlayerClass))
                    .apply(instance, ClassReward::new)
    );

    public ClassReward() {}

    public Codec<ClassReward> codec() {
        return CODEC;
    }

    public ClassReward(ResourceLocation playerClass) {
        this.playerClass = playerClass;
    }

    public ResourceLocation getPlayerClass() {
        return playerClass;
    }

    public ResourceLocation getRewardType() {
        return new ResourceLocation("witcherworld","class_reward");
    }

    @Override
    public void rewardPlayer(Player player) {
        if (!player.m_9236_().f_46443_) {
            PlayerClassCapability.getPlayerClass(player).ifPresent(playerClassAttachment -> {
                IPlayerClass classAttachment = (IPlayerClass) playerClassAttachment;

                // Each ability gets its REMOVE event while it is still in the list; the clear
                // below must come after this loop because the loop iterates that same list.
                for(Ability ability : classAttachment.getTreeAbilities()) {
                BjornLibImpl.INSTANCE.fireAbilityEvent(player,classAttachment,ability.type, BjornLibImpl.SkillEvent.REMOVE);
                }
                 classAttachment.getTreeAbilities().clear();
                classAttachment.getTreeAbilities().addAll(PlayerClass.defaultActives);
                 classAttachment.getClassAbilities().clear();
                 classAttachment.getRoots().clear();
                classAttachment.getRoots().addAll(Collections.emptyList());

                EntityLevelCapability.getLevel(player).ifPresent(levelAttachment -> {
                    IEntityLevel lvl = (IEntityLevel) levelAttachment;
                    // Refunds every point: a level 12 player ends with 12 points and 0 spent.
                    lvl.setPoints(lvl.getLevel());
                    lvl.setSpendPoints(0);
                    // The casts to ServerPlayer here and below rely on the flag check at the top
                    // of the method.
                    Networking.sendTo(new UpdateEntityLevelPacket(lvl),(ServerPlayer) player);
                });


                AbstractPlayerClass activeClass = classAttachment.getActiveClass();
                // The old class is checked before the swap, so an OldBloodClass has its elder
                // unlock turned off and its max chaos set to 100 before it is replaced.
                if(activeClass instanceof OldBloodClass oldBloodClass){
                    oldBloodClass.unlockElder(false);
                    oldBloodClass.setMaxChaos(100);
                }
                classAttachment.setActiveClass(PlayerClassRegistry.getClass(this.playerClass));
                classAttachment.setSelectedClass(PlayerClassRegistry.getClass(this.playerClass));
                // Sends the updated class data tagged with the player's id from m_20148_.
                Networking.sendTo(new UpdatePlayerClassPacket(classAttachment,player.m_20148_()),(ServerPlayer) player);
            });
        }
    }
}
