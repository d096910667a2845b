/*
 * Registers the WitcherWorld command tree with a Brigadier dispatcher and implements every handler
 * it calls. Each leaf node's executes lambda reads its arguments from the context and passes them
 * to one private static handler. The mod-specific handlers loop over the selected players, change
 * a per-player capability (level, quests, known diagrams, class and race), then send an update
 * packet so the client's copy follows the server's. The team branch manages scoreboard teams on
 * the scoreboard reached through the source's server and reports results through translation-keyed
 * messages. Handlers that find nothing to change throw one of the shared exception constants,
 * which turns the command into a failure.
 */
package pelvitix;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.quest.types.Quest;
import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.IDiagrams;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.capability.quest.IQuests;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.classes.AbstractPlayerClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.command.DiagramArgument;
import pelvitix.command.PlayerClassArgument;
import pelvitix.command.PlayerRaceArgument;
import pelvitix.command.QuestArgument;
import pelvitix.data.quests.contracts.ModContracts;
import pelvitix.init.ModItems;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.json.WeaponNamesJsonReader;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;
import pelvitix.network.UpdateKnownDiagramsPacket;
import pelvitix.network.UpdatePlayerClassPacket;
import pelvitix.network.UpdatePlayerQuestsPacket;
import pelvitix.races.AbstractPlayerRace;
import pelvitix.races.ElveRace;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ColorArgument;
import net.minecraft.commands.arguments.ComponentArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.commands.arguments.TeamArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.command.EnumArgument;

/**
 * Holds no instance state: every field and method is static, so register can be called without
 * creating an object.
 */
public class WitcherWorldCommand {

   /**
    * Each constant wraps one fixed translation key, and create() builds a fresh exception for
    * every failure, so one shared instance serves all calls. Only the team handlers throw these,
    * and each throws only when the requested value already matches the team's current one.
    */
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_EXISTS = new SimpleCommandExceptionType(Component.m_237115_("commands.team.add.duplicate"));
   /**
    * Thrown by emptyTeam only when the copied member list is empty, so emptying an empty team
    * fails instead of reporting zero removed.
    */
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_EMPTY = new SimpleCommandExceptionType(Component.m_237115_("commands.team.empty.unchanged"));
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_NAME = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.name.unchanged"));
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_COLOR = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.color.unchanged"));
   /**
    * setFriendlyFire picks this constant or the next one from the requested value, so the message
    * names the state that is already in effect.
    */
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYFIRE_ENABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.friendlyfire.alreadyEnabled"));
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYFIRE_DISABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.friendlyfire.alreadyDisabled"));
   /**
    * setFriendlySight picks between this constant and the next in the same way, according to
    * whether true or false was requested.
    */
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_ENABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.seeFriendlyInvisibles.alreadyEnabled"));
   private static final SimpleCommandExceptionType ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_DISABLED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.seeFriendlyInvisibles.alreadyDisabled"));
   /**
    * This constant and the two below serve the three enum setters (nametag visibility, death
    * message visibility, collision rule), one each, thrown when the requested enum constant equals
    * the stored one.
    */
   private static final SimpleCommandExceptionType ERROR_TEAM_NAMETAG_VISIBLITY_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.nametagVisibility.unchanged"));
   private static final SimpleCommandExceptionType ERROR_TEAM_DEATH_MESSAGE_VISIBLITY_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.deathMessageVisibility.unchanged"));
   private static final SimpleCommandExceptionType ERROR_TEAM_COLLISION_UNCHANGED = new SimpleCommandExceptionType(Component.m_237115_("commands.team.option.collisionRule.unchanged"));

   /**
    * Builds the whole tree in one dispatcher.register call. Many intermediate nodes carry
    * executes(context -> 0), so a path typed only partway, such as "WitcherWorld quests add", runs
    * as a no-op that returns 0 instead of failing as an incomplete command. Brigadier checks each
    * node's requires predicate in turn, so a branch is reachable only when the root's predicate
    * and the branch's own predicate both pass. The team literal adds no predicate of its own, and
    * neither does its list child, so the list subcommands need only the root's m_6761_(0) check.
    */
   public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
// The root predicate is m_6761_(0). Most mod branches below add their own m_6761_(2) predicate,
// while reloadData and setElveEars add none or repeat the root's value. Inside team, the add,
// empty, join, leave and modify literals carry m_6761_(2) themselves, but remove places it on its
// team argument node instead of on the literal.
dispatcher.register(Commands.m_82127_("WitcherWorld").requires((source) -> source.m_6761_(0))
.then(Commands.m_82127_("reloadData")
   .executes(context -> {
      // Runs synchronously inside the command, so the reload has finished before feedback returns.
      // No message is sent to the source.
      reloadData();
      // Returns 0 whether or not the reload changed anything.
      return 0;
   }))
.then(Commands.m_82127_("playerLevel")
        .requires(source -> source.m_6761_(2))
        .executes(context -> 0)
        .then(Commands.m_82127_("set")
                .executes(context -> 0)
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1)
                        )
                    .executes((context) ->
                            setLevel(context.getSource(), EntityArgument.m_91477_(context, "targets"), IntegerArgumentType.getInteger(context, "count"))
                    )))).then(Commands.m_82127_("levelUp")
                .executes(context -> 0)
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .executes((context) ->
                            levelUp(context.getSource(), EntityArgument.m_91477_(context, "targets"))
                    )))
                .then(Commands.m_82127_("addPoints")
                .executes(context -> 0)
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1)
                        )
                        .executes((context) ->
                                addPoints(context.getSource(), EntityArgument.m_91477_(context, "targets"), IntegerArgumentType.getInteger(context, "count"))
                        )))))

           .then(Commands.m_82127_("resetAbilities")
                           .requires(source -> source.m_6761_(2))
                           .executes(context -> 0)
                   .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                           .executes((context) ->
                                   resetAbilities(context.getSource(), EntityArgument.m_91477_(context, "targets"))
                           ))
           )

.then(Commands.m_82127_("giveContract")
                .requires(source -> source.m_6761_(2))
                .executes(context -> 0)
        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
        .then(Commands.m_82129_("contractId", StringArgumentType.string()
        )
        .executes((context) ->
                giveContract(context.getSource(), EntityArgument.m_91477_(context, "targets"), StringArgumentType.getString(context, "contractId"))
        ))))
.then(Commands.m_82127_("quests")
        .requires(source -> source.m_6761_(2))
        .executes(context -> 0)
        .then(Commands.m_82127_("add")
                .executes(context -> 0)
                .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("quest", QuestArgument.quests())
                                .executes((context) ->
                                        addQuest(context.getSource(), EntityArgument.m_91477_(context, "targets"), QuestArgument.getQuests(context, "quest"))
                                ))))
        .then(Commands.m_82127_("remove")
                .executes(context -> 0)
        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                .then(Commands.m_82129_("quest", QuestArgument.quests())
                        .executes((context) ->
                                removeQuest(context.getSource(), EntityArgument.m_91477_(context, "targets"), QuestArgument.getQuests(context, "quest"))
                        )))))
.then(Commands.m_82127_("diagrams")
   .requires(source -> source.m_6761_(2))
   .executes(context -> 0)
   .then(Commands.m_82127_("add")
           .executes(context -> 0)
           .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                   .then(Commands.m_82129_("diagram", DiagramArgument.diagrams())
                           .executes((context) ->
                                   addDiagram(context.getSource(), EntityArgument.m_91477_(context, "targets"), DiagramArgument.getDiagram(context, "diagram"))
                           ))))
   .then(Commands.m_82127_("remove")
           .executes(context -> 0)
           .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                   .then(Commands.m_82129_("diagram", DiagramArgument.diagrams())
                           .executes((context) ->
                                   removeDiagram(context.getSource(), EntityArgument.m_91477_(context, "targets"), DiagramArgument.getDiagram(context, "diagram"))
                           )))))
  .then(Commands.m_82127_("setRaceAndClass")
          .requires(source -> source.m_6761_(2))
          .executes(context -> 0)
          .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                     .then(Commands.m_82129_("race",PlayerRaceArgument.playerRaces())
                             .then(Commands.m_82129_("class", PlayerClassArgument.playerClasses())
                                     .then(Commands.m_82129_("active", BoolArgumentType.bool())
                                             .executes((context) ->
                                                     setRaceAndClass(context.getSource(), EntityArgument.m_91477_(context, "targets"),
                                                             PlayerRaceArgument.getPlayerRace(context, "race"),
                                                             PlayerClassArgument.getPlayerClass(context, "class"), BoolArgumentType.getBool(context, "active"))))))))
  .then(Commands.m_82127_("setElveEars")
          .requires(source -> source.m_6761_(0))
          .executes(context -> 0)
                  .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                          .then(Commands.m_82129_("ear_type", EnumArgument.enumArgument(ElveRace.ElveEars.class))
                                        .executes((context) ->
                                                setElveEars(context.getSource(), EntityArgument.m_91477_(context, "targets"), context.getArgument("ear_type", ElveRace.ElveEars.class))
                                        ))))
      .then(Commands.m_82127_("team")
              .executes((commandContext) -> 0)
              .then(Commands.m_82127_("list")
                      .executes((commandContext) ->
                              listTeams(commandContext.getSource()))
                      .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                              .executes((commandContext) ->
                                      listMembers(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"))
                              )))
              .then(Commands.m_82127_("add").requires(source -> source.m_6761_(2))
                      .then(Commands.m_82129_("team", StringArgumentType.word())
                              .executes((commandContext) ->
                                      createTeam(commandContext.getSource(), StringArgumentType.getString(commandContext, "team"))
                              )
                              .then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
                                      .executes((commandContext) ->
                                              createTeam(commandContext.getSource(), StringArgumentType.getString(commandContext, "team"), ComponentArgument.m_87117_(commandContext, "displayName"))
                                      ))))
              .then(Commands.m_82127_("remove")
                      .then(Commands.m_82129_("team", TeamArgument.m_112088_()).requires(source -> source.m_6761_(2))
                              .executes((commandContext) ->
                                      deleteTeam(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"))
                              )))
              .then(Commands.m_82127_("empty").requires(source -> source.m_6761_(2))
                      .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                              .executes((commandContext) ->
                                      emptyTeam(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"))
                              )))
              .then(Commands.m_82127_("join").requires(source -> source.m_6761_(2))
                      .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                              .executes((commandContext) ->
                                      joinTeam(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Collections.singleton((commandContext.getSource()).m_81374_().m_6302_()))
                              )
                              .then(Commands.m_82129_("members", ScoreHolderArgument.m_108239_())
                                      .suggests(ScoreHolderArgument.f_108210_)
                                      .executes((commandContext) ->
                                              joinTeam(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), ScoreHolderArgument.m_108246_(commandContext, "members"))
                                      ))))
              .then(Commands.m_82127_("leave").requires(source -> source.m_6761_(2))
                      .then(Commands.m_82129_("members", ScoreHolderArgument.m_108239_())
                              .suggests(ScoreHolderArgument.f_108210_)
                              .executes((commandContext) ->
                                      leaveTeam(commandContext.getSource(), ScoreHolderArgument.m_108246_(commandContext, "members"))
                              )))
              .then(Commands.m_82127_("modify").requires(source -> source.m_6761_(2))
                      .then(Commands.m_82129_("team", TeamArgument.m_112088_())
                              .then(Commands.m_82127_("displayName")
                                      .then(Commands.m_82129_("displayName", ComponentArgument.m_87114_())
                                              .executes((commandContext) ->
                                                      setDisplayName(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), ComponentArgument.m_87117_(commandContext, "displayName"))
                                              )))
                              .then(Commands.m_82127_("color")
                                      .then(Commands.m_82129_("value", ColorArgument.m_85463_())
                                              .executes((commandContext) ->
                                                      setColor(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), ColorArgument.m_85466_(commandContext, "value")))))
                              .then(Commands.m_82127_("friendlyFire")
                                      .then(Commands.m_82129_("allowed", BoolArgumentType.bool())
                                              .executes((commandContext) ->
                                                      setFriendlyFire(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), BoolArgumentType.getBool(commandContext, "allowed"))
                                              )))
                              .then(Commands.m_82127_("seeFriendlyInvisibles")
                                      .then(Commands.m_82129_("allowed", BoolArgumentType.bool())
                                              .executes((commandContext) ->
                                                      setFriendlySight(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), BoolArgumentType.getBool(commandContext, "allowed"))
                                              )))
                              .then(Commands.m_82127_("nametagVisibility")
                                      .then(Commands.m_82127_("never").executes((commandContext) ->
                                              setNametagVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.NEVER)))
                                      .then(Commands.m_82127_("hideForOtherTeams").executes((commandContext) ->
                                              setNametagVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.HIDE_FOR_OTHER_TEAMS)))
                                      .then(Commands.m_82127_("hideForOwnTeam").executes((commandContext) ->
                                              setNametagVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.HIDE_FOR_OWN_TEAM)))
                                      .then(Commands.m_82127_("always").executes((commandContext) ->
                                              setNametagVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.ALWAYS))))
                              .then(Commands.m_82127_("deathMessageVisibility")
                                      .then(Commands.m_82127_("never").executes((commandContext) ->
                                              setDeathMessageVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.NEVER)))
                                      .then(Commands.m_82127_("hideForOtherTeams").executes((commandContext) ->
                                              setDeathMessageVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.HIDE_FOR_OTHER_TEAMS)))
                                      .then(Commands.m_82127_("hideForOwnTeam").executes((commandContext) ->
                                              setDeathMessageVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.HIDE_FOR_OWN_TEAM)))
                                      .then(Commands.m_82127_("always").executes((commandContext) ->
                                              setDeathMessageVisibility(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.Visibility.ALWAYS))))
                              .then(Commands.m_82127_("collisionRule")
                                      .then(Commands.m_82127_("never").executes((commandContext) ->
                                              setCollision(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.CollisionRule.NEVER)))
                                      .then(Commands.m_82127_("pushOwnTeam").executes((commandContext) ->
                                              setCollision(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.CollisionRule.PUSH_OWN_TEAM)))
                                      .then(Commands.m_82127_("pushOtherTeams").executes((commandContext) ->
                                              setCollision(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.CollisionRule.PUSH_OTHER_TEAMS)))
                                      .then(Commands.m_82127_("always").executes((commandContext) ->
                                              setCollision(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), Team.CollisionRule.ALWAYS))))
                              .then(Commands.m_82127_("prefix")
                                      .then(Commands.m_82129_("prefix", ComponentArgument.m_87114_())
                                              .executes((commandContext) ->
                                                      setPrefix(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), ComponentArgument.m_87117_(commandContext, "prefix")))))
                              .then(Commands.m_82127_("suffix")
                                      .then(Commands.m_82129_("suffix", ComponentArgument.m_87114_())
                                              .executes((commandContext) ->
                                                      setSuffix(commandContext.getSource(), TeamArgument.m_112091_(commandContext, "team"), ComponentArgument.m_87117_(commandContext, "suffix")))))))));


   }

    /**
     * Adds the diagram id to the known-diagram capability of every target and sends that player an
     * UpdateKnownDiagramsPacket, built from the player's m_20148_ value and the whole capability.
     * A target without the capability is skipped with no message. The method returns 0 however
     * many players changed, and nothing is reported back to the source.
     */
    private static int addDiagram(CommandSourceStack source, Collection<ServerPlayer> targets, String diagram) throws CommandSyntaxException {
       for (ServerPlayer serverplayer : targets) {
          // orElse(null) turns the lazily resolved capability into a nullable reference, and the
          // null check below takes the place of ifPresent.
          IDiagrams diagramsCap = KnownDiagramsCapability.getKnownDiagrams(serverplayer).orElse(null);
          if (diagramsCap != null) {
             diagramsCap.addDiagram(diagram);
             // Sent after the mutation, so the packet carries the updated set. It goes only to the
             // player whose diagrams changed.
             Networking.sendTo(new UpdateKnownDiagramsPacket(serverplayer.m_20148_(), diagramsCap), serverplayer);
          }
       }
       return 0;
    }

    /**
     * Mirrors addDiagram but removes the id, with the same skip rule for players without the
     * capability and the same per-player packet after the change. It always returns 0.
     */
    private static int removeDiagram(CommandSourceStack source, Collection<ServerPlayer> targets, String diagram) throws CommandSyntaxException {
       for (ServerPlayer serverplayer : targets) {
          IDiagrams diagramsCap = KnownDiagramsCapability.getKnownDiagrams(serverplayer).orElse(null);
          if (diagramsCap != null) {
             // Whatever removeDiagram does with an id the player does not know, a packet is still
             // sent for this player.
             diagramsCap.removeDiagram(diagram);
             Networking.sendTo(new UpdateKnownDiagramsPacket(serverplayer.m_20148_(), diagramsCap), serverplayer);
          }
       }
       return 0;
    }


    /**
     * Adds the quest through the static PlayerQuestsCapability.addQuest helper, then looks the
     * capability up again only to build the sync packet. If that lookup finds nothing, the add
     * call has still run but no packet is sent. Returns 0.
     */
    private static int addQuest(CommandSourceStack source, Collection<ServerPlayer> targets, Quest quest) throws CommandSyntaxException {
       for (ServerPlayer serverplayer : targets) {
            PlayerQuestsCapability.addQuest(serverplayer, quest);
         // This second lookup runs after the helper has changed the quests, so the packet holds
         // the state after the add.
         IQuests questCap = PlayerQuestsCapability.getQuests(serverplayer).orElse(null);
         if(questCap != null) {
            Networking.sendTo(new UpdatePlayerQuestsPacket(serverplayer.m_20148_(), questCap),serverplayer);
         }
        }
       return 0;
    }

    /**
     * Mirrors addQuest with PlayerQuestsCapability.removeQuest. The quest is removed first, then
     * the capability is looked up to sync the result to that player alone.
     */
    private static int removeQuest(CommandSourceStack source, Collection<ServerPlayer> targets, Quest quest) throws CommandSyntaxException {
       for (ServerPlayer serverplayer : targets) {
          PlayerQuestsCapability.removeQuest(serverplayer, quest);
          // A missing capability here only skips the packet, and the loop goes on to the next
          // target.
          IQuests questCap = PlayerQuestsCapability.getQuests(serverplayer).orElse(null);
          if(questCap != null) {
             Networking.sendTo(new UpdatePlayerQuestsPacket(serverplayer.m_20148_(), questCap),serverplayer);
          }
       }
       return 0;
    }


   /**
    * Adds points to each target's level capability. The count argument is declared with
    * IntegerArgumentType.integer(1), so points is at least 1 when it arrives here.
    */
   private static int addPoints(CommandSourceStack source, Collection<ServerPlayer> targets, int points) throws CommandSyntaxException {
          for (ServerPlayer serverplayer : targets) {
            // map is used only for its side effects. The true or false it produces is discarded
            // via orElseGet, so a target without the capability is skipped silently.
            EntityLevelCapability.getLevel(serverplayer).map(given -> {
               IEntityLevel level = given;
               level.addPoints(points);
               // Sends the six level fields to this one player through PacketDistributor.PLAYER:
               // level, xp, xp to next level, xp pouch, points and spend points. resetAbilities
               // instead uses the packet constructor that takes the capability itself.
               Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverplayer),
                       new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(), level.getPoints(), level.getSpendPoints()));
               return true;
            }).orElseGet(() -> false);
         }
      return 0;
   }

   /**
    * Raises each target's level by one and grants one point, but only while the level is below
    * CommonConfig.MaxLevel. For example, with a maximum of 10, a player at 9 goes to 10 and gains
    * 1 point, while a player already at 10 keeps all values and gets no packet.
    */
   private static int levelUp(CommandSourceStack source, Collection<ServerPlayer> targets) throws CommandSyntaxException {
      for (ServerPlayer serverplayer : targets) {
         EntityLevelCapability.getLevel(serverplayer).map(given -> {
            IEntityLevel level = given;
            // Read again on every iteration, so a changed config value applies from the next call
            // on.
            if (level.getLevel() < CommonConfig.MaxLevel.get()) {
               // Passes false as the second argument, whereas setLevel passes true. The point
               // added on the next line comes on top of whatever setLevel itself does.
               level.setLevel(level.getLevel() + 1, false);
               level.addPoints(1);
               Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverplayer), new UpdateEntityLevelPacket(level.getLevel(), level.getXp(), level.getXpToLvlUp(), level.getXpPouch(), level.getPoints(), level.getSpendPoints()));
            }
            // Returns true whether or not the level rose. The value is thrown away anyway.
            return true;
         }).orElseGet(() -> false);
      }
      return 0;
   }

   /**
    * Sets each target's level to the given value (at least 1, from the argument's bounds), then
    * zeroes xp and spend points. The points field is not written directly here. Sync uses the same
    * six-field packet as addPoints.
    */
   private static int setLevel(CommandSourceStack source, Collection<ServerPlayer> targets, int level) throws CommandSyntaxException {
      for (ServerPlayer serverplayer : targets) {
         EntityLevelCapability.getLevel(serverplayer).map((given) -> {
            IEntityLevel entityLevel = given;
            // Called before xp and spend points are cleared, so those two values end at 0 whatever
            // setLevel does to them.
            entityLevel.setLevel(level, true);
            entityLevel.setXp(0f);
            entityLevel.setSpendPoints(0);
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverplayer), new UpdateEntityLevelPacket(entityLevel.getLevel(), entityLevel.getXp(), entityLevel.getXpToLvlUp(), entityLevel.getXpPouch(), entityLevel.getPoints(), entityLevel.getSpendPoints()));
            return true;
         }).orElseGet(() -> false);
      }
      return 0;
   }

    /**
     * Returns a player's ability tree and level points to a starting state. It removes every tree
     * ability with events, restores the default actives, clears class abilities and roots, sets
     * points equal to level, and sends level and class packets to that player. setRaceAndClass
     * also calls it for one player when the class changes.
     */
    private static int resetAbilities(CommandSourceStack source, Collection<ServerPlayer> targets) throws CommandSyntaxException {
       for (ServerPlayer serverplayer : targets) {
          IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(serverplayer).orElse(null);
          // A player without a class capability is skipped completely, including the level reset
          // below.
          if(playerClass == null) continue;
          // Events fire while the list still holds the abilities. Clearing first would leave
          // nothing to announce, and REMOVE listeners would never run for them.
          for (Ability ability : playerClass.getTreeAbilities()) {
            BjornLibImpl.INSTANCE.fireAbilityEvent(serverplayer, playerClass, ability.type, BjornLibImpl.SkillEvent.REMOVE);
          }
          playerClass.getTreeAbilities().clear();
          // After clearing, the tree holds exactly the entries of PlayerClass.defaultActives, so
          // the default actives survive a reset.
          playerClass.getTreeAbilities().addAll(PlayerClass.defaultActives);
          playerClass.getClassAbilities().clear();
          playerClass.getRoots().clear();
          playerClass.getRoots().addAll(Collections.emptyList());
          IEntityLevel lvl = EntityLevelCapability.getLevel(serverplayer).orElse(null);
          // A player with a class capability but no level capability has had the tree cleared
          // already, but gets no level reset, no Old Blood handling and no class packet, because
          // continue skips the rest of the loop body.
          if(lvl == null) continue;
          // Every spent point is refunded by making the free points equal to the level. For
          // example, level 7 with 5 spent becomes 7 points with 0 spent.
          lvl.setPoints(lvl.getLevel());
          lvl.setSpendPoints(0);
          Networking.sendTo(new UpdateEntityLevelPacket(lvl), serverplayer);

          // Only an active Old Blood class gets extra handling. Elder is locked again and max
          // chaos goes back to 100, so the rest of the reset does not leave those values from
          // before.
          if(playerClass.getActiveClass() instanceof OldBloodClass oldBloodClass) {
             oldBloodClass.unlockElder(false);
             oldBloodClass.setMaxChaos(100);
          }
          // Goes only to this player, unlike setRaceAndClass, which broadcasts its class packet to
          // everyone.
          Networking.sendTo(new UpdatePlayerClassPacket(playerClass, serverplayer.m_20148_()), serverplayer);
       }
       return 0;
    }

   /**
    * Gives each target a contract item. The item's tag holds the contract id under QuestId and,
    * when the id is in one of the registered contract maps, a Difficulty of 1, 2 or 3. The maps
    * are checked in the order easy, medium, hard, so an id present in several gets the first
    * match, and an id in none gets no Difficulty tag at all. The id itself is not checked against
    * the maps. Returns 0.
    */
   private static int giveContract(CommandSourceStack source, Collection<ServerPlayer> targets, String contractId) throws CommandSyntaxException {
      for (ServerPlayer serverplayer : targets) {
         // A new stack is built for every target, so each player's item and its tag are separate.
         ItemStack itemstack = new ItemStack(ModItems.ITEM_CONTRACT.get());
         itemstack.m_41784_().m_128359_("QuestId", contractId);
         if (ModContracts.registeredContractsEasy.containsKey(contractId))
            itemstack.m_41784_().m_128405_("Difficulty",1);
         else if (ModContracts.registeredContractsMedium.containsKey(contractId))
            itemstack.m_41784_().m_128405_("Difficulty",2);
         else if (ModContracts.registeredContractsHard.containsKey(contractId))
            itemstack.m_41784_().m_128405_("Difficulty",3);
         // The result of m_36054_ decides which branch below runs.
         boolean added = serverplayer.m_150109_().m_36054_(itemstack);
        // Both conditions must hold: m_36054_ returned true and m_41619_ holds for the stack
        // afterwards. In that case m_41764_ sets the count back to 1, so the stack handed to
        // m_36176_ is not an empty one.
        if (added && itemstack.m_41619_()) {
            itemstack.m_41764_(1);
            // m_36176_ may return null, so the m_32065_ call is guarded.
            ItemEntity itementity1 = serverplayer.m_36176_(itemstack, false);
            if (itementity1 != null) {
                itementity1.m_32065_();
            }
            // Volume is 0.2, and pitch is built from two random floats. If both draws are equal,
            // pitch is (0 * 0.7 + 1) * 2 = 2.0. If the first exceeds the second by 0.5, pitch is
            // (0.35 + 1) * 2 = 2.7.
            serverplayer.m_9236_().m_6263_(null,serverplayer.m_20185_(),serverplayer.m_20186_(),serverplayer.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2F, ((serverplayer.m_217043_().m_188501_() - serverplayer.m_217043_().m_188501_()) * 0.7F + 1.0F) * 2.0F);
            // Runs after the inventory change, in the same branch as the sound.
            serverplayer.f_36096_.m_38946_();
        } else {
            // Every other outcome passes the stack to m_36176_ as it stands, then calls m_32061_
            // and tags the entity with this player's m_20148_ value through m_32052_.
            ItemEntity itementity = serverplayer.m_36176_(itemstack, false);
            if (itementity != null) {
                itementity.m_32061_();
                itementity.m_32052_(serverplayer.m_20148_());
            }
        }
      }
      return 0;
   }

    /**
     * Sets race and selected class for each target, and sets the active class to the requested
     * class or to PlayerClassRegistry.EMPTY depending on the active flag. The selected ability is
     * always reset to AbilityType.EMPTY. The new state is broadcast to all players, and abilities
     * are reset only when the class changed.
     */
    private static int setRaceAndClass(CommandSourceStack source, Collection<ServerPlayer> targets, AbstractPlayerRace race, AbstractPlayerClass classes, boolean active) throws CommandSyntaxException {
    for (ServerPlayer serverplayer : targets) {
        boolean classChanged = false;
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(serverplayer).orElse(null);
    // Players without the capability are skipped, so they get no packet and no reset.
    if(pc == null) continue;
       pc.setSelectedRace(race);
        pc.setSelectedAbility(AbilityType.EMPTY);

        // Compares ids before anything is overwritten, since after the setters both would always
        // match. A change is detected if either the active or the selected class differs. For
        // example, active "a", selected "b" and requested "b" counts as changed because the active
        // id differs.
        if(!pc.getActiveClass().getId().equals(classes.getId()) || !pc.getSelectedClass().getId().equals(classes.getId())) {
           classChanged = true;
        }

        pc.setSelectedClass(classes);
        // When active is false, the active class becomes EMPTY without setting classChanged. A
        // player whose active and selected class both already equal the requested class keeps
        // their abilities but ends with no active class.
        if(active) {
           pc.setActiveClass(classes);
        } else {
            pc.setActiveClass(PlayerClassRegistry.EMPTY);
        }

        // Broadcast before the reset, so other clients get the class state with the abilities as
        // they were. resetAbilities then sends the reset state only to this player.
        Networking.sendToAll(new UpdatePlayerClassPacket(pc, serverplayer.m_20148_()));
        if(classChanged) {
           // Passes a singleton, so only this player is reset, with the same source.
           resetAbilities(source, Collections.singleton(serverplayer));
        }
    }
        return 0;

    }

    /**
     * Sets the ear type only for targets whose selected race is an ElveRace. Other targets, and
     * targets without a class capability, are left unchanged and produce no packet. The change is
     * broadcast to all players so every client sees the new ears. Returns 0.
     */
    private static int setElveEars(CommandSourceStack source, Collection<ServerPlayer> targets, ElveRace.ElveEars ears) throws CommandSyntaxException {
    for (ServerPlayer serverplayer : targets) {
        IPlayerClass classAttachment = PlayerClassCapability.getPlayerClass(serverplayer).orElse(null);
        if(classAttachment != null) {
           if(classAttachment.getSelectedRace() instanceof ElveRace elveRace) {
              elveRace.setEars(ears);
              Networking.sendToAll(new UpdatePlayerClassPacket(classAttachment, serverplayer.m_20148_()));
           }
        }
    }
        return 0;
    }

   /**
    * Public so it can run outside the command as well. It re-runs WeaponNamesJsonReader.init
    * against WitcherWorld.WeaponNames.
    */
   public static void reloadData() {
      WeaponNamesJsonReader.init(WitcherWorld.WeaponNames);
   }

    /**
     * Removes each named score holder through m_83495_, then reports the name for one member or
     * the count for several. Returns the number of names given, which is not the number that
     * actually belonged to a team.
     */
    private static int leaveTeam(CommandSourceStack source, Collection<String> members) {
      Scoreboard scoreboard = source.m_81377_().m_129896_();

      for(String s : members) {
         scoreboard.m_83495_(s);
      }

      // A single-member collection uses the message that names the member. An empty collection
      // would fall through to the multiple form with a count of 0.
      if (members.size() == 1) {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.leave.success.single", members.iterator().next());
         }, true);
      } else {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.leave.success.multiple", members.size());
         }, true);
      }

      return members.size();
   }

   /**
    * Adds every name to the given team via m_6546_ and returns how many names were passed. The
    * bare join form passes a singleton made from source.m_81374_().m_6302_(), so only the executor
    * joins.
    */
   private static int joinTeam(CommandSourceStack source, PlayerTeam team, Collection<String> members) {
      Scoreboard scoreboard = source.m_81377_().m_129896_();

      for(String s : members) {
         scoreboard.m_6546_(s, team);
      }

      // Uses the same single or multiple message choice as leaveTeam, both times with the team
      // name from m_83367_.
      if (members.size() == 1) {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.join.success.single", members.iterator().next(), team.m_83367_());
         }, true);
      } else {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.join.success.multiple", members.size(), team.m_83367_());
         }, true);
      }

      return members.size();
   }

   /**
    * Fails with the unchanged error if the requested visibility equals the one m_7470_ returns.
    * Otherwise it stores the value through m_83346_ and reports the team and the visibility's
    * m_83581_ value. Returns 0 on success.
    */
   private static int setNametagVisibility(CommandSourceStack source, PlayerTeam team, Team.Visibility visibility) throws CommandSyntaxException {
      if (team.m_7470_() == visibility) {
         throw ERROR_TEAM_NAMETAG_VISIBLITY_UNCHANGED.create();
      } else {
         team.m_83346_(visibility);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.nametagVisibility.success", team.m_83367_(), visibility.m_83581_());
         }, true);
         return 0;
      }
   }

   /**
    * Same pattern for death messages: m_7468_ is compared with the request, and m_83358_ stores it
    * only when different. Returns 0.
    */
   private static int setDeathMessageVisibility(CommandSourceStack source, PlayerTeam team, Team.Visibility visibility) throws CommandSyntaxException {
      if (team.m_7468_() == visibility) {
         throw ERROR_TEAM_DEATH_MESSAGE_VISIBLITY_UNCHANGED.create();
      } else {
         team.m_83358_(visibility);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.deathMessageVisibility.success", team.m_83367_(), visibility.m_83581_());
         }, true);
         return 0;
      }
   }

   /**
    * Same pattern for the collision rule: m_7156_ is compared, and m_83344_ stores the new rule.
    * The success message uses the rule's m_83557_ value.
    */
   private static int setCollision(CommandSourceStack source, PlayerTeam team, Team.CollisionRule collisionRule) throws CommandSyntaxException {
      if (team.m_7156_() == collisionRule) {
         throw ERROR_TEAM_COLLISION_UNCHANGED.create();
      } else {
         team.m_83344_(collisionRule);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.collisionRule.success", team.m_83367_(), collisionRule.m_83557_());
         }, true);
         return 0;
      }
   }

   /**
    * Rejects a request equal to the current m_6259_ value. The inner branch picks the enabled or
    * disabled error so the message matches the state in effect. On change, the success key is
    * built by appending "enabled" or "disabled" to the option's prefix.
    */
   private static int setFriendlySight(CommandSourceStack source, PlayerTeam team, boolean allowed) throws CommandSyntaxException {
      if (team.m_6259_() == allowed) {
         if (allowed) {
            throw ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_ENABLED.create();
         } else {
            throw ERROR_TEAM_ALREADY_FRIENDLYINVISIBLES_DISABLED.create();
         }
      } else {
         team.m_83362_(allowed);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.seeFriendlyInvisibles." + (allowed ? "enabled" : "disabled"), team.m_83367_());
         }, true);
         return 0;
      }
   }

   /**
    * Same two-level check for friendly fire, using m_6260_ to read and m_83355_ to write. The
    * success key is composed from the allowed flag in the same way.
    */
   private static int setFriendlyFire(CommandSourceStack source, PlayerTeam team, boolean allowed) throws CommandSyntaxException {
      if (team.m_6260_() == allowed) {
         if (allowed) {
            throw ERROR_TEAM_ALREADY_FRIENDLYFIRE_ENABLED.create();
         } else {
            throw ERROR_TEAM_ALREADY_FRIENDLYFIRE_DISABLED.create();
         }
      } else {
         team.m_83355_(allowed);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.friendlyfire." + (allowed ? "enabled" : "disabled"), team.m_83367_());
         }, true);
         return 0;
      }
   }

   /**
    * Uses equals rather than identity, so a newly parsed component equal to the current display
    * name is rejected as unchanged.
    */
   private static int setDisplayName(CommandSourceStack source, PlayerTeam team, Component displayName) throws CommandSyntaxException {
      if (team.m_83364_().equals(displayName)) {
         throw ERROR_TEAM_ALREADY_NAME.create();
      } else {
         team.m_83353_(displayName);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.name.success", team.m_83367_());
         }, true);
         return 0;
      }
   }

   /**
    * ChatFormatting values are enum constants, so == suffices for the unchanged check. The message
    * shows the colour through m_126666_.
    */
   private static int setColor(CommandSourceStack source, PlayerTeam team, ChatFormatting color) throws CommandSyntaxException {
      if (team.m_7414_() == color) {
         throw ERROR_TEAM_ALREADY_COLOR.create();
      } else {
         team.m_83351_(color);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.option.color.success", team.m_83367_(), color.m_126666_());
         }, true);
         return 0;
      }
   }

   /**
    * Removes every current member from the team and returns how many were removed. An already
    * empty team raises the dedicated error instead of returning 0.
    */
   private static int emptyTeam(CommandSourceStack source, PlayerTeam team) throws CommandSyntaxException {
      Scoreboard scoreboard = source.m_81377_().m_129896_();
      // Iterates a copy, so the loop does not depend on the changes that each m_6519_ call makes
      // to the team's own member collection.
      Collection<String> collection = Lists.newArrayList(team.m_6809_());
      if (collection.isEmpty()) {
         throw ERROR_TEAM_ALREADY_EMPTY.create();
      } else {
         for(String s : collection) {
            scoreboard.m_6519_(s, team);
         }

         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.empty.success", collection.size(), team.m_83367_());
         }, true);
         return collection.size();
      }
   }

   /**
    * Removes the team with no membership or existence checks of its own, since the team argument
    * has already resolved it. Returns the number of teams left on the scoreboard afterwards, not
    * 1.
    */
   private static int deleteTeam(CommandSourceStack source, PlayerTeam team) {
      Scoreboard scoreboard = source.m_81377_().m_129896_();
      scoreboard.m_83475_(team);
      source.m_288197_(() -> {
         return Component.m_237110_("commands.team.remove.success", team.m_83367_());
      }, true);
      // For example, with three teams before the call, this returns 2.
      return scoreboard.m_83491_().size();
   }

   /**
    * Without an explicit display name, a literal component of the team name itself is used as the
    * display name.
    */
   private static int createTeam(CommandSourceStack source, String name) throws CommandSyntaxException {
      return createTeam(source, name, Component.m_237113_(name));
   }

   /**
    * Refuses a name that m_83489_ already resolves, and otherwise creates the team with m_83492_
    * and sets its display name. Returns the total team count after creation. For example, two
    * existing teams give 3.
    */
   private static int createTeam(CommandSourceStack source, String name, Component displayName) throws CommandSyntaxException {
      Scoreboard scoreboard = source.m_81377_().m_129896_();
      if (scoreboard.m_83489_(name) != null) {
         throw ERROR_TEAM_ALREADY_EXISTS.create();
      } else {
         PlayerTeam playerteam = scoreboard.m_83492_(name);
         playerteam.m_83353_(displayName);
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.add.success", playerteam.m_83367_());
         }, true);
         return scoreboard.m_83491_().size();
      }
   }

   /**
    * Never fails. An empty team gets the empty message and returns 0, otherwise the message lists
    * the members and the return equals their count. Feedback is sent with false, unlike the
    * commands that change state.
    */
   private static int listMembers(CommandSourceStack source, PlayerTeam team) {
      Collection<String> collection = team.m_6809_();
      if (collection.isEmpty()) {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.list.members.empty", team.m_83367_());
         }, false);
      } else {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.list.members.success", team.m_83367_(), collection.size(), ComponentUtils.m_130743_(collection));
         }, false);
      }

      return collection.size();
   }

   /**
    * Lists every team on the server scoreboard and returns the count. It returns 0 with the empty
    * message when none exist.
    */
   private static int listTeams(CommandSourceStack source) {
      Collection<PlayerTeam> collection = source.m_81377_().m_129896_().m_83491_();
      if (collection.isEmpty()) {
         source.m_288197_(() -> {
            return Component.m_237115_("commands.team.list.teams.empty");
         }, false);
      } else {
         source.m_288197_(() -> {
            return Component.m_237110_("commands.team.list.teams.success", collection.size(), ComponentUtils.m_178440_(collection, PlayerTeam::m_83367_));
         }, false);
      }

      return collection.size();
   }

   /**
    * Unlike the other team setters, there is no unchanged check: the prefix is always written
    * through m_83360_, and the method returns 1 rather than 0.
    */
   private static int setPrefix(CommandSourceStack source, PlayerTeam team, Component prefix) {
      team.m_83360_(prefix);
      source.m_288197_(() -> {
         return Component.m_237110_("commands.team.option.prefix.success", prefix);
      }, false);
      return 1;
   }

   /**
    * Mirrors setPrefix, using m_83365_ to store the suffix. It always succeeds and returns 1.
    */
   private static int setSuffix(CommandSourceStack source, PlayerTeam team, Component suffix) {
      team.m_83365_(suffix);
      source.m_288197_(() -> {
         return Component.m_237110_("commands.team.option.suffix.success", suffix);
      }, false);
      return 1;
   }
}
