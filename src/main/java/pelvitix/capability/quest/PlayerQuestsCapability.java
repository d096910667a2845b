/*
 * Attaches the quest capability to every player and drives quest progress from game events. Static
 * helpers move quests between the active slot, the pending list and the completed list. Each
 * helper edits a copy of a list and then sets the whole list back. Either null or a quest whose id
 * equals QuestRegistry.EMPTY means no quest is active. Event handlers tick the active quest's next
 * pending steps on every player tick and pass kills and finished item uses to the matching step
 * types. When the quest is done they complete it and grant its rewards. Full quest state is sent
 * to the player on login, respawn, dimension change and kill progress.
 */
package pelvitix.capability.quest;

import com.pelvitix.bjornlib.quest.rewards.Reward;
import com.pelvitix.bjornlib.quest.steps.ConsumeQuestStep;
import com.pelvitix.bjornlib.quest.steps.KillMobQuestStep;
import com.pelvitix.bjornlib.quest.steps.QuestStep;
import com.pelvitix.bjornlib.quest.types.Quest;

import pelvitix.capability.SerializableCapabilityProvider;
import pelvitix.gui.QuestToast;
import pelvitix.init.QuestRegistry;
import pelvitix.network.Networking;
import pelvitix.network.UpdatePlayerQuestsPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class PlayerQuestsCapability {
   public static final Capability<IQuests> CLASS_CAPABILITY = CapabilityManager.get(new CapabilityToken<IQuests>() {
   });
   /**
    * A null direction: the player capability is looked up without a side.
    */
   public static final Direction DEFAULT_FACING = null;
   public static final ResourceLocation ID = new ResourceLocation("witcherworld", "player_quests");

   /**
    * Registers IQuests with the event so that the CLASS_CAPABILITY token can be resolved.
    */
   public static void register(final RegisterCapabilitiesEvent event) {
      event.register(IQuests.class);
   }

   /**
    * Empty when no provider was attached, which is why every caller goes through ifPresent or
    * orElse(null).
    */
   public static LazyOptional<IQuests> getQuests(Player player) {
      return player.getCapability(CLASS_CAPABILITY, DEFAULT_FACING);
   }


   public static ICapabilityProvider createProvider(IQuests cl) {
      return new SerializableCapabilityProvider<>(CLASS_CAPABILITY, DEFAULT_FACING, cl);
   }

   /**
    * Makes newQuest active and moves the previous active quest into the pending list. Any pending
    * entry with newQuest's id is then dropped, so the quest is never both active and pending.
    * Example: pending [A, B] with C active; activating B adds C to give [A, B, C], then removing B
    * gives pending [A, C] with B active.
    */
   public static void activateQuest(Player player, Quest newQuest) {
      if (newQuest == null) return;

      getQuests(player).ifPresent(questsCap -> {
         List<Quest> quests = new ArrayList<>(questsCap.getQuests());
         Quest currentActive = questsCap.getActiveQuest();

         // A null or EMPTY active quest is not carried into the pending list.
         if (currentActive != null && !currentActive.id.equals(QuestRegistry.EMPTY)) {
            quests.add(currentActive);
         }

         // Remove nova quest se ela jÃ¡ existe na lista
         quests.removeIf(q -> q.getId().equals(newQuest.getId()));

         questsCap.setActiveQuest(newQuest);
         questsCap.setQuest(quests);
      });
   }

   /**
    * Moves a real active quest to the end of the pending list and puts the registry's empty quest
    * in the active slot. A null or EMPTY active quest leaves everything unchanged. No id check is
    * made against the pending list.
    */
   public static void deactivateQuest(Player player) {
      getQuests(player).ifPresent(questsCap -> {
         Quest activeQuest = questsCap.getActiveQuest();
         if (activeQuest == null || activeQuest.id.equals(QuestRegistry.EMPTY)) return;

         List<Quest> quests = new ArrayList<>(questsCap.getQuests());
         quests.add(activeQuest);

         questsCap.setActiveQuest(QuestRegistry.getEmpty(player.m_9236_().m_9598_()));
         questsCap.setQuest(quests);
      });
   }

   /**
    * Appends the active quest to the completed list and puts the empty quest in the active slot.
    * Only a null active quest is skipped.
    */
   public static void completeQuest(Player player) {
      getQuests(player).ifPresent(questsCap -> {
         Quest activeQuest = questsCap.getActiveQuest();
         if (activeQuest == null) return;

         List<Quest> quests = new ArrayList<>(questsCap.getCompletedQuests());
         quests.add(activeQuest);

         questsCap.setActiveQuest(QuestRegistry.getEmpty(player.m_9236_().m_9598_()));
         questsCap.setCompletedQuest(quests);
      });
   }

   /**
    * reset runs on newQuest before the duplicate check. A quest whose id is already pending or
    * active is ignored. Otherwise it becomes active when the slot is null or holds the EMPTY id,
    * and goes to the end of the pending list when another quest is active.
    */
   public static void addQuest(Player player, Quest newQuest) {
      if (newQuest == null) return;

      getQuests(player).ifPresent(questsCap -> {
         newQuest.reset();
         List<Quest> quests = new ArrayList<>(questsCap.getQuests());
         Quest activeQuest = questsCap.getActiveQuest();

         // Verifica se a quest jÃ¡ estÃ¡ na lista ou ativa
         boolean alreadyExists = quests.stream()
                 .anyMatch(q -> q.getId().equals(newQuest.getId()));
         boolean isActive = activeQuest != null &&
                 activeQuest.getId().equals(newQuest.getId());

         if (!alreadyExists && !isActive) {
            if (activeQuest != null && !activeQuest.getId().equals(QuestRegistry.EMPTY)) {
               quests.add(newQuest);
               questsCap.setQuest(quests);
            } else {
               questsCap.setActiveQuest(newQuest);
            }

            // The toast is shown only when f_46443_ is true, for both the active and the pending
            // case.
            if (player.m_9236_().f_46443_) {
               showToast(newQuest);
            }
         }
      });
   }

   /**
    * Drops every pending entry with the given id. An active quest with that id is replaced by the
    * empty quest rather than moved to a list, so it leaves the active and pending state; the
    * completed list is untouched.
    */
   public static void removeQuest(Player player, Quest questToRemove) {
      if (questToRemove == null)
         return;

      getQuests(player).ifPresent(questsCap -> {
         List<Quest> quests = new ArrayList<>(questsCap.getQuests());
         Quest activeQuest = questsCap.getActiveQuest();

         // Remove de quests onde o ID coincide
         quests.removeIf(q -> q.getId().equals(questToRemove.getId()));

         // Se a quest removida estiver ativa, desativa
         if (activeQuest != null && activeQuest.getId().equals(questToRemove.getId())) {
            questsCap.setActiveQuest(QuestRegistry.getEmpty(player.m_9236_().m_9598_()));
         }

         questsCap.setQuest(quests);
      });
   }

   /**
    * Client-only, because it reaches Minecraft.m_91087_(). It wraps the quest in a new QuestToast.
    */
   @OnlyIn(Dist.CLIENT)
   public static void showToast(Quest quest) {
      Minecraft.m_91087_().m_91300_().m_94922_(new QuestToast(quest));
   }

   @Mod.EventBusSubscriber(
           modid = "witcherworld"
   )
   private static class EventHandler {
      private EventHandler() {
      }

      @SubscribeEvent
      public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
         if (event.getObject() instanceof Player player) {
            // Each player starts with empty mutable lists and a null active quest. That null is
            // why handlers test for null as well as EMPTY.
            PlayerQuests cl = new PlayerQuests(player, new ArrayList<>(), new ArrayList<>(), null);
            event.addCapability(ID, createProvider(cl));
         }
      }

      @SubscribeEvent
      public static void playerTick2(TickEvent.PlayerTickEvent event) {
         // Runs once per player tick, in the START phase only.
         if (event.phase == TickEvent.Phase.START) {
            IQuests questCap = getQuests(event.player).orElse(null);
            if (questCap == null) return;

            Quest quest = questCap.getActiveQuest();
            if (quest == null || quest.id.equals(QuestRegistry.EMPTY)) return;

            // Completion is checked before and after ticking the steps. A quest finished by this
            // tick's step updates is completed in the same tick; one that was already complete is
            // left untouched.
            if (!quest.isCompleted(event.player)) {
               List<QuestStep> steps = quest.getNextPendingSteps(event.player);

               if (!steps.isEmpty()) {
                  for (QuestStep step : steps) {
                     step.tick(event.player);
                  }
               }

               if (quest.isCompleted(event.player)) {
                  // Rewards are read from the quest held in this local variable. completeQuest
                  // then moves that quest to the completed list and makes the empty quest active
                  // before any reward runs.
                  List<Reward> rewards = quest.getRewards();

                  completeQuest(event.player);
                  for (Reward reward : rewards) {
                     reward.rewardPlayer(event.player);
                  }

               }
            }
         }


      }

      @SubscribeEvent
      public static void onMobDeath2(LivingDeathEvent event) {
         // Credit goes to a Player returned by the damage source's m_7640_. Failing that, it goes
         // to the non-null result of m_46003_ applied to the 'LastAttacker' value in the dying
         // entity's persistent data.
         if (event.getSource().m_7640_() != null && event.getSource().m_7640_() instanceof Player player) {
            updateKillQuest2(player, event.getEntity());
         } else if (event.getEntity().getPersistentData().m_128441_("LastAttacker") && event.getEntity().m_9236_()
                 .m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker")) != null) {
            Player player = event.getEntity().m_9236_()
                    .m_46003_(event.getEntity().getPersistentData().m_128342_("LastAttacker"));
            updateKillQuest2(player, event.getEntity());
         }

      }

      /**
       * Passes the killed mob's type to every KillMobQuestStep among the active quest's next
       * pending steps. A null, EMPTY or already completed quest is skipped.
       */
      private static void updateKillQuest2(Player player, Entity target) {
         EntityType<?> mobType = target.m_6095_();
         IQuests questCap = getQuests(player).orElse(null);
         if (questCap == null) return;

         Quest quest = questCap.getActiveQuest();
         if (quest == null || quest.id.equals(QuestRegistry.EMPTY)) return;

         if (quest.isCompleted(player)) return;

         List<QuestStep> steps = quest.getNextPendingSteps(player);
         if (!steps.isEmpty()) {
            for (QuestStep step : steps) {
               if (step instanceof KillMobQuestStep mobStep) {
                  mobStep.onMobKilled(mobType);
                  // When f_46443_ is false, the whole capability is sent after each kill step
                  // updates, so two matching steps send two packets.
                  if (!player.m_9236_().f_46443_) {
                     Networking.sendTo(new UpdatePlayerQuestsPacket(player.m_20148_(), questCap),
                             (ServerPlayer) player);
                  }
               }
            }
         }
      }

      @SubscribeEvent
      public static void onMobDeath2(LivingEntityUseItemEvent.Finish event) {
         if (event.getEntity() instanceof Player player) {
            IQuests questCap = getQuests(player).orElse(null);
            if (questCap == null)
               return;

            Quest quest = questCap.getActiveQuest();
            if (quest == null || quest.id.equals(QuestRegistry.EMPTY))
               return;

            if (quest.isCompleted(player))
               return;

            List<QuestStep> steps = quest.getNextPendingSteps(player);
            if (!steps.isEmpty()) {
               for (QuestStep step : steps) {
                  if (step instanceof ConsumeQuestStep questStep) {
                     questStep.onItemConsumed(player, event.getItem());
                  }
               }
            }
         }
      }

      @SubscribeEvent
      public static void playerClone(PlayerEvent.Clone event) {
         // revive is called on the original player before its capability is read, so that Forge
         // makes its capabilities reachable again. The new player's data then takes the original's
         // lists through copyFrom.
         Player oldPlayer = event.getOriginal();
         oldPlayer.revive();
         IQuests old = getQuests(oldPlayer).orElse(null);
         IQuests newdata = getQuests(event.getEntity()).orElse(null);
         newdata.copyFrom(old);
         // Once the copy is made, the original's capabilities are invalidated again.
         event.getOriginal().invalidateCaps();
      }

      /**
       * Sends the full quest state to the player through Networking when f_46443_ is false.
       */
      @SubscribeEvent
      public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
         if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
            IQuests cl = getQuests(event.getEntity()).orElse(null);
            if (cl == null) {
               return;
            }

            Networking.sendTo(new UpdatePlayerQuestsPacket(event.getEntity().m_20148_(), cl),
                    (ServerPlayer) event.getEntity());
         }

      }

      @SubscribeEvent
      public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
         // Same sync as on login, so the player receives their quests again after respawning.
         if (event.getEntity() instanceof Player && !event.getEntity().m_9236_().f_46443_) {
            IQuests cl = getQuests(event.getEntity()).orElse(null);
            if (cl == null) {
               return;
            }

            Networking.sendTo(new UpdatePlayerQuestsPacket(event.getEntity().m_20148_(), cl),
                    (ServerPlayer) event.getEntity());
         }

      }

      @SubscribeEvent
      public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
         // Tests for ServerPlayer rather than Player, which also guarantees the cast in the send
         // below.
         if (event.getEntity() instanceof ServerPlayer && !event.getEntity().m_9236_().f_46443_) {
            IQuests cl = getQuests(event.getEntity()).orElse(null);
            if (cl == null) {
               return;
            }

            Networking.sendTo(new UpdatePlayerQuestsPacket(event.getEntity().m_20148_(), cl),
                    (ServerPlayer) event.getEntity());
         }

      }
   }
}
