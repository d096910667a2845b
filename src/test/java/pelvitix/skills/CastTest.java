package pelvitix.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.AbilityType;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import pelvitix.classes.DwarfClass;
import pelvitix.classes.OldBloodClass;
import pelvitix.classes.SorcererClass;
import pelvitix.classes.WitcherClass;
import pelvitix.entities.Yrden;
import pelvitix.entities.projectiles.bombs.FireBallProjectile;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.skills.dwarves.combat.DwarfBattleAxeMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerMastery;
import pelvitix.skills.dwarves.combat.DwarfHammerTechniques;
import pelvitix.skills.dwarves.bombs.DwarfHeavyArtillery;
import pelvitix.skills.dwarves.defense.DwarfResistance;
import pelvitix.skills.dwarves.general.DwarfGourmet;
import pelvitix.skills.dwarves.general.DwarfInCombatsFires;
import pelvitix.skills.dwarves.general.DwarfSteadyShot;
import pelvitix.skills.dwarves.general.DwarfSurvivalInstinct;
import pelvitix.skills.dwarves.mining.DwarfExcellentMiner;
import pelvitix.skills.dwarves.mining.DwarfTorchmaster;
import pelvitix.skills.human.elder.distortion.ElderDash;
import pelvitix.skills.sorcerer.fire.SorcererFireBall;
import pelvitix.skills.sorcerer.fire.SorcererFireRain;
import pelvitix.skills.sorcerer.chaos.SorcererChaosControl;
import pelvitix.skills.sorcerer.air.SorcererPush;
import pelvitix.skills.sorcerer.healing.SorcererSelfHealing;
import pelvitix.skills.witcher.combat.MuscleMemory;

class CastTest {

    // The five signs, each picked on the wheel and cast with the key: the cast needs full stamina and spends all
    // of it, and each sign does its work on the mob in front of the player or on the player.
    @Test
    void eachWitcherSignCastWithTheKeyDoesItsWorkForAllTheStamina() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "witcher", 1);
            LivingEntity mob = hands.spawn(ModEntities.BANDIT.get(), 0, 3);
            // Rooted, so that it stays in front of the player instead of coming at it
            mob.m_21051_(Attributes.f_22279_).m_22100_(0.0D);

            sign(hands, ModAbilities.AXII.get());
            assertTrue(mob.m_21023_(ModMobEffect.AXII.get()), "axii");
            sign(hands, ModAbilities.QUEN.get());
            assertTrue(hands.game.player.m_21023_(ModMobEffect.QUEN.get()), "quen");
            hands.select(ModAbilities.YRDEN.get());
            hands.cast();
            assertFalse(hands.near().stream().anyMatch(e -> e instanceof Yrden), "no sign without full stamina");
            hands.ticks(300);
            assertEquals(100f, stamina(hands), "stamina comes back");

            sign(hands, ModAbilities.YRDEN.get());
            assertTrue(hands.near().stream().anyMatch(e -> e instanceof Yrden), "yrden's trap");
            assertTrue(mob.m_21023_(ModMobEffect.YRDEN.get()), "yrden");
            sign(hands, ModAbilities.AARD.get());
            assertTrue(mob.m_21023_(ModMobEffect.AARD.get()), "aard");
            assertTrue(mob.m_20184_().f_82481_ > 0.5, "aard pushes the mob away");
            sign(hands, ModAbilities.IGNI.get());
            assertTrue(mob.m_6060_(), "igni");
            hands.drawHud();
        }
    }

    // A sorcerer's spell: unlocked and equipped, picked on the wheel and cast; it throws a fireball for its chaos
    // cost and starts a cooldown that refuses the next cast until it has run out.
    @Test
    void aSorcererSpellCostsChaosAndWaitsForItsCooldown() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "sorcerer", 1);
            hands.learnAndEquip(SorcererFireBall.INSTANCE, 0);
            hands.select(SorcererFireBall.INSTANCE);
            SorcererClass sorcerer = (SorcererClass) hands.server().getActiveClass();
            hands.cast();
            assertEquals(180f, sorcerer.getChaos());
            assertEquals(20, sorcerer.getCd());
            assertEquals(1, hands.near().stream().filter(e -> e instanceof FireBallProjectile).count());
            hands.cast();
            assertEquals(180f, sorcerer.getChaos(), "on cooldown");
            hands.ticks(20);
            float chaos = sorcerer.getChaos();
            hands.cast();
            assertEquals(chaos - 20, sorcerer.getChaos());
            hands.drawHud();
        }
    }

    // A sorcerer's fire rain (20 points into the tree), cast at the stone before a mob: the caster's client reports
    // the mob under it, and the server, whose rain falls there too, burns it.
    @Test
    void aFireRainBurnsTheMobItFallsOn() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "sorcerer", 30);
            AbilitiesScreen screen = hands.openAbilities();
            for (AbilityType type : List.of(SorcererFireBall.INSTANCE, SorcererChaosControl.INSTANCE, SorcererSelfHealing.INSTANCE, SorcererPush.INSTANCE)) {
                hands.upgrade(screen, type, 5);
            }
            hands.upgrade(screen, SorcererFireRain.INSTANCE, 1);
            hands.clickNode(screen, SorcererFireRain.INSTANCE, 0);
            hands.clickSlot(screen, 0);
            screen.m_7379_();
            hands.select(SorcererFireRain.INSTANCE);
            BlockPos stone = hands.game.player.m_20183_().m_7918_(0, -1, 2);
            hands.game.player.m_9236_().m_46597_(stone, Blocks.f_50069_.m_49966_());
            LivingEntity mob = hands.spawn(ModEntities.BANDIT.get(), 0, 3);
            mob.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
            float health = mob.m_21223_();
            hands.game.player.m_146926_(45f);
            hands.mc.f_91074_.m_146926_(45f);
            hands.cast();
            hands.ticks(20);
            hands.game.player.m_9236_().m_46597_(stone, Blocks.f_50016_.m_49966_());
            assertTrue(mob.m_21223_() < health);
        }
    }

    // Old blood: an elder blood phial, put in the hand on the server and drunk on both sides, gives elder blood, which
    // runs out (on the server) and opens the elder tree; its dash, equipped and cast, spends chaos, starts its
    // cooldown (kept when the wheel sends the class state again), adds to the uncontrol count and gives the player
    // back its friction 20 ticks on.
    @Test
    void anElderAbilityOpensWithElderBloodAndCostsChaos() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "old_blood", 1);
            hands.game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ELDER_BLOOD_PHIAL.get()));
            hands.game.tick();
            for (Player player : List.of(hands.game.player, hands.mc.f_91074_)) {
                player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            }
            hands.ticks(hands.game.player.m_21212_());
            assertTrue(hands.mc.f_91074_.m_21023_(ModMobEffect.ELDER_BLOOD.get()));
            // the phial's elder blood lasts 6500 ticks and up to 6799 more: until the server's has run out
            for (int i = 0; i < 6500 + 6799 && hands.game.player.m_21023_(ModMobEffect.ELDER_BLOOD.get()); i++) hands.game.tick();
            assertFalse(hands.mc.f_91074_.m_21023_(ModMobEffect.ELDER_BLOOD.get()));
            assertTrue(((OldBloodClass) hands.client().getActiveClass()).isElderUnlocked());
            hands.learnAndEquip(ElderDash.INSTANCE, 0);
            hands.select(ElderDash.INSTANCE);
            OldBloodClass oldBlood = (OldBloodClass) hands.server().getActiveClass();
            hands.cast();
            assertEquals(85f, oldBlood.getChaos());
            assertEquals(100, oldBlood.getCd());
            assertEquals(1, oldBlood.getUncontrolValue());
            hands.select(ElderDash.INSTANCE);
            hands.cast();
            assertEquals(85f, ((OldBloodClass) hands.server().getActiveClass()).getChaos(), "the cooldown outlives a sync");
            hands.ticks(15);
            assertTrue(hands.mc.f_91074_.m_147223_(), "still dashing 15 ticks on");
            hands.ticks(10);
            assertFalse(hands.mc.f_91074_.m_147223_(), "friction back 20 ticks on");
            hands.drawHud();
        }
    }

    // A dwarf's excellent miner, deep in the mining row (28 points spent first): while equipped, each monster the
    // dwarf kills charges the iron pickaxe.
    @Test
    void theDwarfsExcellentMinerChargesThePickaxeOnMonsterKills() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("dwarf", "dwarf", 30);
            AbilitiesScreen screen = hands.openAbilities();
            hands.upgrade(screen, DwarfGourmet.INSTANCE, 1);
            hands.upgrade(screen, DwarfSteadyShot.INSTANCE, 1);
            hands.upgrade(screen, DwarfSurvivalInstinct.INSTANCE, 3);
            hands.upgrade(screen, DwarfInCombatsFires.INSTANCE, 1);
            hands.upgrade(screen, DwarfResistance.INSTANCE, 5);
            hands.upgrade(screen, DwarfHammerMastery.INSTANCE, 5);
            hands.upgrade(screen, DwarfBattleAxeMastery.INSTANCE, 5);
            hands.upgrade(screen, DwarfHeavyArtillery.INSTANCE, 1);
            hands.upgrade(screen, DwarfTorchmaster.INSTANCE, 5);
            hands.upgrade(screen, DwarfHammerTechniques.INSTANCE, 1);
            hands.upgrade(screen, DwarfExcellentMiner.INSTANCE, 1);
            hands.clickNode(screen, DwarfExcellentMiner.INSTANCE, 0);
            hands.clickSlot(screen, 0);
            screen.m_7379_();
            assertEquals(DwarfExcellentMiner.INSTANCE, hands.server().getTreeAbility(0).type);

            DwarfClass dwarf = (DwarfClass) hands.server().getActiveClass();
            hands.game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
            LivingEntity drowner = hands.spawn(ModEntities.DROWNED.get(), 0, 2);
            drowner.m_6469_(hands.game.player.m_269291_().m_269075_(hands.game.player), 10000);
            assertEquals(1, dwarf.getIronPickaxe());
            hands.drawHud();
        }
    }

    // A combat passive: muscle memory at level 2, equipped, makes the player's sword blows 10% stronger.
    @Test
    void muscleMemoryRaisesThePlayersDamage() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "witcher", 10);
            hands.game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
            float plain = blow(hands);
            AbilitiesScreen screen = hands.openAbilities();
            hands.upgrade(screen, MuscleMemory.INSTANCE, 2);
            hands.clickNode(screen, MuscleMemory.INSTANCE, 0);
            hands.clickSlot(screen, 0);
            screen.m_7379_();
            assertEquals(plain * 1.1f, blow(hands), 1e-4);
        }
    }

    private static float blow(PlayerHands hands) {
        LivingEntity mob = hands.spawn(ModEntities.DROWNED.get(), 0, 2);
        float health = mob.m_21223_();
        mob.m_6469_(hands.game.player.m_269291_().m_269075_(hands.game.player), 4);
        mob.m_146870_();
        return health - mob.m_21223_();
    }

    // A full stamina bar on both copies of the class, then the
    // sign picked on the wheel and cast with the key.
    private static void sign(PlayerHands hands, AbilityType sign) {
        ((WitcherClass) hands.server().getActiveClass()).setStamina(100);
        ((WitcherClass) hands.client().getActiveClass()).setStamina(100);
        hands.select(sign);
        hands.cast();
        assertEquals(0f, stamina(hands), sign.getId() + " spends the stamina");
        hands.ticks(40);
    }

    private static float stamina(PlayerHands hands) {
        return ((WitcherClass) hands.server().getActiveClass()).getStamina();
    }
}
