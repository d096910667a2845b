/*
 * Checks what follows when the player kills a mob or trades blows with one: contract progress,
 * team sharing, xp by mob level, sword damage by mob kind and armour against a weaker mob. Mobs
 * are built by spawn, which writes persistent tags before the mob joins the level, and are killed
 * by kill, which asserts death and always discards the body. Contracts are given with the
 * WitcherWorld command and found in the inventory by contractOf. Each test saves the player's
 * level or class NBT and restores it in finally, because kills change xp and the player is shared
 * by all tests.
 */
package pelvitix.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.init.ModEntities;
import pelvitix.init.PlayerClassRegistry;
import pelvitix.items.ContractItem;

// What a player's kill brings: contract progress (also for team mates), xp for the player's level; how the silver
// and steel swords hit monsters and humans, and how a weaker monster's blow hits a levelled player. The player's level, class, hand and contracts are put back.
class MobKillTest {

    /**
     * The tag consumer runs before the mob joins the level, so values such as entityLevel are
     * already present when the level's join handling sees the mob.
     */
    private static LivingEntity spawn(Main game, EntityType<? extends LivingEntity> type, Consumer<CompoundTag> data) {
        LivingEntity mob = type.m_20615_(game.player.m_9236_());
        data.accept(mob.getPersistentData());
        mob.m_6034_(game.player.m_20185_() + 2, game.player.m_20186_(), game.player.m_20189_());
        game.player.m_9236_().m_7967_(mob);
        return mob;
    }

    // The player lands the last blow.
    private static void kill(Main game, EntityType<? extends LivingEntity> type, Consumer<CompoundTag> data) {
        LivingEntity mob = spawn(game, type, data);
        try {
            mob.m_21153_(0.1F);
            game.player.m_5706_(mob);
            assertTrue(mob.m_21224_());
        } finally {
            // The mob is discarded even when the assertion fails, so no live mob is left next to
            // the shared player.
            mob.m_146870_();
        }
    }

    private static void kill(Main game, EntityType<? extends LivingEntity> type) {
        // An empty consumer leaves the persistent data untouched.
        kill(game, type, tag -> { });
    }

    private static ItemStack contractOf(ServerPlayer player, String questId) {
        // Only the main inventory list is searched; the first ContractItem whose QuestId matches
        // wins.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof ContractItem && questId.equals(stack.m_41784_().m_128461_("QuestId"))) return stack;
        }
        // Fails the test at once when the command did not hand out the contract.
        throw new AssertionError("no contract " + questId);
    }

    @Test
    void killingTheContractsMobsCompletesIt() {
        Main game = TestGame.get();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        // The snapshot is taken before any kill, so the xp gained from these kills is rolled back
        // in finally.
        CompoundTag levelsBefore = levels.serializeNBT();
        game.runCommand("/WitcherWorld giveContract @s kill_wolves");
        ItemStack contract = contractOf(game.player, "kill_wolves");
        try {
            // A drowner is not a wolf, so kill_wolves progress must stay at 0.
            kill(game, ModEntities.DROWNED.get());
            assertEquals(0, contract.m_41784_().m_128451_("Progress"));
            for (int i = 1; i <= 3; i++) {
                kill(game, ModEntities.WOLF.get());
                assertEquals(i, contract.m_41784_().m_128451_("Progress"));
            }
            // After three wolves the contract is still open, so the threshold lies above three.
            assertFalse(contract.m_41784_().m_128471_("Compleated"));
            // Messages are cleared first, so get(0) below is the completion message and not an
            // earlier one.
            game.player.getMessages().clear();
            kill(game, ModEntities.WOLF.get());
            assertTrue(contract.m_41784_().m_128471_("Compleated"));
            Component message = game.player.getMessages().get(0);
            assertEquals("witcherworld.contract.completed", ((TranslatableContents) message.m_214077_()).key());
            // A fifth wolf after completion leaves Progress at 4, one below the number of wolves
            // killed.
            kill(game, ModEntities.WOLF.get());
            assertEquals(4, contract.m_41784_().m_128451_("Progress"));
        } finally {
            // Shrinks the contract stack by one even on failure; otherwise a later contractOf for
            // kill_wolves would find this stack with its old Progress.
            contract.m_41774_(1);
            game.player.getMessages().clear();
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void aKillGoesToTheContractForThatMobNotTheFirstOne() {
        Main game = TestGame.get();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        game.runCommand("/WitcherWorld giveContract @s kill_wraiths");
        game.runCommand("/WitcherWorld giveContract @s kill_drowners");
        ItemStack wraiths = contractOf(game.player, "kill_wraiths");
        ItemStack drowners = contractOf(game.player, "kill_drowners");
        try {
            // With two contracts held, the drowner kill must go to kill_drowners even though
            // kill_wraiths was given first.
            kill(game, ModEntities.DROWNED.get());
            assertEquals(0, wraiths.m_41784_().m_128451_("Progress"));
            assertEquals(1, drowners.m_41784_().m_128451_("Progress"));
        } finally {
            wraiths.m_41774_(1);
            drowners.m_41774_(1);
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void aKillCountsForTheContractOfATeamMateOnly() {
        Main game = TestGame.get();
        ServerLevel level = game.server.m_129783_();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        // A second, fresh-UUID player is added to the same level three blocks away; it holds the
        // contract while game.player does the killing.
        ServerPlayer mate = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Mobs2Mate"));
        mate.m_6034_(game.player.m_20185_() - 3, game.player.m_20186_(), game.player.m_20189_());
        game.server.getPlayerList().placeNewPlayer(mate, level);
        try {
            game.runCommand("/WitcherWorld giveContract Mobs2Mate kill_wolves");
            ItemStack contract = contractOf(mate, "kill_wolves");
            // Without a shared team, the other player's contract is unchanged.
            kill(game, ModEntities.WOLF.get());
            assertEquals(0, contract.m_41784_().m_128451_("Progress"));

            // The team is created, then both players join it; only after this does the same kind
            // of kill raise the mate's Progress to 1.
            game.runCommand("/WitcherWorld team add mobs2team");
            game.runCommand("/WitcherWorld team join mobs2team");
            game.runCommand("/WitcherWorld team join mobs2team Mobs2Mate");
            kill(game, ModEntities.WOLF.get());
            assertEquals(1, contract.m_41784_().m_128451_("Progress"));
        } finally {
            // The team and the extra player are removed even on failure, so later tests see a
            // single player and no team.
            game.runCommand("/WitcherWorld team remove mobs2team");
            game.server.getPlayerList().remove(mate);
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void aKillGivesTheKillerXpByTheMobsLevel() {
        Main game = TestGame.get();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        try {
            // Level 1 with 0 xp gives a known starting point, so the xp after each kill is exact.
            levels.setLevel(1, true);
            levels.setXp(0);
            // A monster's 5 xp, and 60% of that more for each of its levels above 1
            kill(game, ModEntities.DROWNED.get(), tag -> tag.m_128405_("entityLevel", 3));
            // Level 3 is two levels above 1: 5 + 2 × 0.6 × 5 = 5 + 6 = 11.
            assertEquals(11, levels.getXp(), 0.001);
            // The client player's capability shows the same 11, so the xp reached the client side.
            assertEquals(11, EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new).getXp(), 0.001);
            // Mobs from other spawners give no more for their level
            kill(game, ModEntities.DROWNED.get(), tag -> {
                tag.m_128405_("entityLevel", 3);
                tag.m_128379_("entityFromSpawner", true);
            });
            // The spawner-tagged level-3 drowner adds only the base 5: 11 + 5 = 16.
            assertEquals(16, levels.getXp(), 0.001);
        } finally {
            levels.deserializeNBT(levelsBefore);
        }
    }

    @Test
    void silverHurtsMonstersMoreAndSteelHumans() {
        Main game = TestGame.get();
        IPlayerClass classes = PlayerClassCapability.getPlayerClass(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag classesBefore = classes.serializeNBT();
        try {
            // The class is set to WITCHER before any hit, and restored from NBT in finally.
            classes.setActiveClass(PlayerClassRegistry.WITCHER);
            // Each mob is level 1 and each hit is a single blow, so only the sword and the mob
            // kind differ between the four numbers.
            float silverOnDrowner = hit(game, "rusty_silver_sword", ModEntities.DROWNED.get());
            float steelOnDrowner = hit(game, "rusty_steel_sword", ModEntities.DROWNED.get());
            float silverOnBandit = hit(game, "rusty_silver_sword", ModEntities.BANDIT.get());
            float steelOnBandit = hit(game, "rusty_steel_sword", ModEntities.BANDIT.get());
            assertTrue(silverOnDrowner > steelOnDrowner, silverOnDrowner + " > " + steelOnDrowner);
            assertTrue(steelOnBandit > silverOnBandit, steelOnBandit + " > " + silverOnBandit);
        } finally {
            // The main hand is emptied because hit leaves the last sword in it.
            game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            classes.deserializeNBT(classesBefore);
        }
    }

    // A level-1 drowner's blow, taken whole by the armour of a level-20 player, leaves the player's health as it was:
    // the level gap makes no share of the player's health out of it.
    @Test
    void aWeakerMonstersBlowTakenWholeByArmourDoesNoHarm() {
        Main game = TestGame.get();
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        AttributeInstance armour = game.player.m_21051_(Attributes.f_22284_);
        // The armour's base value is saved so it can be set back in finally.
        double armourBefore = armour.m_22115_();
        // The drowner is pinned at level 1 through its persistent tag, well below the player's
        // level 20 set next.
        LivingEntity drowner = spawn(game, ModEntities.DROWNED.get(), tag -> tag.m_128405_("entityLevel", 1));
        try {
            levels.setLevel(20, false);
            // A base armour of 30 is what the test relies on to take the blow whole.
            armour.m_22100_(30.0D);
            float health = game.player.m_21223_();
            ((Mob) drowner).m_7327_(game.player);
            // An exact float comparison: any change to health fails the test.
            assertEquals(health, game.player.m_21223_());
        } finally {
            drowner.m_146870_();
            armour.m_22100_(armourBefore);
            levels.deserializeNBT(levelsBefore);
            // Health is refilled in case the blow did land.
            game.player.m_21153_(game.player.m_21233_());
        }
    }

    // The health one blow of the player with this sword takes from a level-1 mob.
    private static float hit(Main game, String sword, EntityType<? extends LivingEntity> type) {
        // The sword is looked up by id in the witcherworld namespace.
        game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", sword))));
        // One tick passes with the new sword in hand before the blow.
        game.tick();
        LivingEntity mob = spawn(game, type, tag -> tag.m_128405_("entityLevel", 1));
        try {
            float health = mob.m_21223_();
            game.player.m_5706_(mob);
            // The damage is the health lost to that one blow; the mob is discarded whatever the
            // outcome.
            return health - mob.m_21223_();
        } finally {
            mob.m_146870_();
        }
    }
}
