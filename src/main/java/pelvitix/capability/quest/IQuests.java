/*
 * Declares one player's quest state: an active quest, a pending list and a completed list, with
 * whole-list setters, copying from another instance and NBT serialization.
 */
package pelvitix.capability.quest;

import com.pelvitix.bjornlib.quest.types.Quest;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.INBTSerializable;

public interface IQuests extends INBTSerializable<CompoundTag> {
    List<Quest> getCompletedQuests();

    List<Quest> getQuests();

    Quest getActiveQuest();

    void setActiveQuest(Quest quest);

    void setQuest(List<Quest> quest);

    void setCompletedQuest(List<Quest> quest);

    void copyFrom(@Nonnull IQuests other);

    Player getEntity();
}
