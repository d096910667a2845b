/*
 * Holds one player's quest state in three fields and converts it to and from NBT through
 * Quest.CODEC. Getters and setters hand over the list objects themselves, so a caller that edits a
 * returned list in place edits this state directly. The capability helpers copy lists before
 * editing them. Serialization writes the active quest only when it is non-null and always encodes
 * both lists. Deserialization resets every field first, so keys missing from the tag leave empty
 * lists and a null active quest.
 */
package pelvitix.capability.quest;

import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.WitcherWorld;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.entity.player.Player;

import org.antlr.v4.runtime.misc.NotNull;

public class PlayerQuests implements IQuests {
   private List<Quest> completedQuest;
   private List<Quest> quests;
   private Quest activeQuest;
   /**
    * Owning player, fixed at construction; the attach handler passes the player being attached.
    */
   @Nullable
   private final Player ent;

   public PlayerQuests(Player en, List<Quest> completedQuest, List<Quest> quests, Quest activeQuest) {
      this.completedQuest = completedQuest;
      this.quests = quests;
      this.activeQuest = activeQuest;
      this.ent = en;
   }

   @Override
   public List<Quest> getCompletedQuests() {
      return this.completedQuest;
   }

   @Override
   public List<Quest> getQuests() {
      return this.quests;
   }

   @Override
   public Quest getActiveQuest() {
      return this.activeQuest;
   }

   @Override
   public void setActiveQuest(Quest quest) {
      this.activeQuest = quest;
   }

   @Override
   public void setQuest(List<Quest> quest) {
      this.quests = quest;
   }

   @Override
   public void setCompletedQuest(List<Quest> quest) {
      this.completedQuest = quest;
   }

   /**
    * A null other leaves this state unchanged. Otherwise the lists returned by other are assigned
    * as they are, without copying, so both instances then share the same list objects when other
    * hands out its own fields as this class does.
    */
   public void copyFrom(@NotNull IQuests other) {
      if (other == null) return;
      this.completedQuest = other.getCompletedQuests();
      this.quests = other.getQuests();
      this.activeQuest = other.getActiveQuest();
   }

   public Player getEntity() {
      return this.ent;
   }

   public CompoundTag serializeNBT() {
      CompoundTag nbt = new CompoundTag();
      if (this.activeQuest != null) {
         // Each encode logs errors through WitcherWorld.LOGGER and writes its key only when a full
         // or partial result exists. A null active quest writes no activeQuest key at all.
         Quest.CODEC.encodeStart(NbtOps.f_128958_, this.activeQuest)
                 .resultOrPartial(WitcherWorld.LOGGER::error)
                 .ifPresent(tag -> nbt.m_128365_("activeQuest", tag));
      }
      // The two lists have no null guard, so both fields must be non-null here. The constructor
      // call in the attach handler and deserializeNBT both keep them non-null.
      Quest.CODEC.listOf().encodeStart(NbtOps.f_128958_, this.completedQuest)
              .resultOrPartial(WitcherWorld.LOGGER::error)
              .ifPresent(tag -> nbt.m_128365_("completedQuest", tag));
      Quest.CODEC.listOf().encodeStart(NbtOps.f_128958_, this.quests)
              .resultOrPartial(WitcherWorld.LOGGER::error)
              .ifPresent(tag -> nbt.m_128365_("quests", tag));
      return nbt;
   }

   public void deserializeNBT(CompoundTag compoundTag) {
      // Fields are reset before reading so that an absent key yields an empty list or a null
      // active quest, not whatever was held before.
      this.completedQuest = new ArrayList<>();
      this.activeQuest = null;
      this.quests = new ArrayList<>();

      if (compoundTag.m_128441_("activeQuest")) {
         // getOrThrow(true, ...) accepts a partial result when one exists and logs the error. Only
         // a failure with no result at all throws.
         this.activeQuest = Quest.CODEC.parse(NbtOps.f_128958_, compoundTag.m_128423_("activeQuest"))
                 .getOrThrow(true, WitcherWorld.LOGGER::error);
      }

      if (compoundTag.m_128441_("completedQuest")) {
         this.completedQuest = Quest.CODEC.listOf().parse(NbtOps.f_128958_, compoundTag.m_128423_("completedQuest"))
                 .getOrThrow(true, WitcherWorld.LOGGER::error);
      }

      if (compoundTag.m_128441_("quests")) {
         this.quests = Quest.CODEC.listOf().parse(NbtOps.f_128958_, compoundTag.m_128423_("quests"))
                 .getOrThrow(true, WitcherWorld.LOGGER::error);
      }
   }
}
