package pelvitix.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import pelvitix.capability.EntityLevel;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.classes.WitcherClass;
import pelvitix.gui.abilities.AbilitiesScreen;
import pelvitix.init.ModItems;
import pelvitix.skills.witcher.alchemy.mutation.AcquiredTolerance;
import pelvitix.skills.witcher.alchemy.potions.HeightenedTolerance;
import pelvitix.skills.witcher.combat.MuscleMemory;
import pelvitix.skills.witcher.combat.PreciseBlows;
import pelvitix.skills.witcher.general.Gourmet;
import pelvitix.skills.witcher.signs.aard.AardIntensity;
import pelvitix.skills.witcher.signs.aard.FarReachingAard;
import pelvitix.skills.witcher.signs.axii.AxiiIntensity;
import pelvitix.skills.witcher.signs.igni.Pyromaniac;
import pelvitix.skills.witcher.signs.quen.ExplodingShield;

class AbilityTreeTest {

    // Middle clicks on the tree as the screen takes them: a point buys a level up to the maximum; a node asks for
    // that many points already spent and its parent unlocked. The server spends the same points and keeps the
    // same levels as the client.
    @Test
    void unlockingAndUpgradingSpendsPointsWithinTheTreeRules() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "witcher", 30);
            EntityLevel level = PlayerHands.level(hands.game.player);
            AbilitiesScreen screen = hands.openAbilities();

            hands.upgrade(screen, Gourmet.INSTANCE, 2);
            hands.upgrade(screen, MuscleMemory.INSTANCE, 2);
            assertEquals(List.of("witcherworld:gourmet 1", "witcherworld:muscle_memory 2"), levels(hands.server().getRoots()));
            assertEquals(27, level.getPoints());
            assertEquals(3, level.getSpendPoints());

            hands.upgrade(screen, PreciseBlows.INSTANCE, 1);
            assertEquals(27, level.getPoints(), "15 points spent are needed first");

            hands.upgrade(screen, MuscleMemory.INSTANCE, 3);
            hands.upgrade(screen, FarReachingAard.INSTANCE, 3);
            hands.upgrade(screen, Pyromaniac.INSTANCE, 5);
            hands.upgrade(screen, ExplodingShield.INSTANCE, 3);
            hands.upgrade(screen, HeightenedTolerance.INSTANCE, 1);
            assertEquals(18, level.getSpendPoints());
            hands.upgrade(screen, AxiiIntensity.INSTANCE, 1);
            assertEquals(12, level.getPoints(), "its parent (puppet) is locked");
            hands.upgrade(screen, AardIntensity.INSTANCE, 1);
            assertEquals(11, level.getPoints());
            assertTrue(levels(hands.server().getRoots()).contains("witcherworld:aard_intensity 1"));
            assertEquals(levels(hands.server().getRoots()), levels(hands.client().getRoots()));
            assertEquals(11, PlayerHands.level(hands.mc.f_91074_).getPoints());
        }
    }

    // Equip slots: the grabbed node goes into a slot the player's level has opened, and its passive is put on (ADD),
    // follows an upgrade while equipped (UPDATE) and comes off when the slot is emptied (REMOVE), on both sides.
    @Test
    void equippingAPassiveAppliesItUntilTheSlotIsEmptied() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "witcher", 10);
            AbilitiesScreen screen = hands.openAbilities();
            hands.upgrade(screen, AcquiredTolerance.INSTANCE, 1);
            hands.clickNode(screen, AcquiredTolerance.INSTANCE, 0);
            hands.clickSlot(screen, 3);
            assertEquals(AbilityType.EMPTY, hands.server().getTreeAbility(3).type, "slot 4 opens at level 12");
            hands.clickSlot(screen, 1);
            assertEquals(AcquiredTolerance.INSTANCE, hands.server().getTreeAbility(1).type);
            assertEquals(130f, maxToxicity(hands.server()));

            hands.upgrade(screen, AcquiredTolerance.INSTANCE, 1);
            assertEquals(2, hands.server().getTreeAbility(1).level);
            assertEquals(160f, maxToxicity(hands.server()));
            assertEquals(160f, maxToxicity(hands.client()));

            hands.clickSlot(screen, 1);
            assertEquals(AbilityType.EMPTY, hands.server().getTreeAbility(1).type);
            assertEquals(100f, maxToxicity(hands.server()));
            assertEquals(100f, maxToxicity(hands.client()));
        }
    }

    // Mutagen slots: a mutagen given on the server (the screen shows the client's inventory, which follows) and taken
    // from the inventory into an open slot gives its class bonus, raised by the equipped abilities of its colour
    // linked to that slot; taking it out gives the item back and the bonus up.
    @Test
    void aMutagenInItsSlotGivesTheClassBonusRaisedByLinkedAbilities() {
        try (PlayerHands hands = new PlayerHands()) {
            hands.become("human", "witcher", 10);
            hands.learnAndEquip(MuscleMemory.INSTANCE, 0);
            ItemStack mutagen = new ItemStack(ModItems.LESSER_RED_MUTAGEN.get());
            int slot = hands.game.player.m_150109_().f_35974_.indexOf(ItemStack.f_41583_);
            hands.game.player.m_150109_().m_6836_(slot, mutagen.m_41777_());
            hands.game.tick();
            double damage = hands.game.player.m_21133_(Attributes.f_22281_);

            AbilitiesScreen screen = hands.openAbilities();
            screen.m_6375_(245, 25, 0);
            screen.m_88315_(hands.graphics, 0, 0, 0);
            screen.m_6375_(35, 55, 0);
            screen.m_6375_(285, 60, 0);
            assertEquals(mutagen.m_41720_(), hands.server().getActiveMutagen(0).m_41720_());
            assertTrue(hands.game.player.m_150109_().m_8020_(slot).m_41619_(), "the mutagen left the inventory");
            assertEquals(damage + 1.5, hands.game.player.m_21133_(Attributes.f_22281_), 1e-6);

            screen.m_6375_(285, 60, 0);
            assertTrue(hands.server().getActiveMutagen(0).m_41619_());
            assertEquals(mutagen.m_41720_(), hands.game.player.m_150109_().m_8020_(slot).m_41720_());
            assertEquals(damage, hands.game.player.m_21133_(Attributes.f_22281_), 1e-6);
        }
    }

    private static float maxToxicity(IPlayerClass playerClass) {
        return ((WitcherClass) playerClass.getActiveClass()).getMaxToxicity();
    }

    private static List<String> levels(List<Ability> abilities) {
        List<String> levels = new ArrayList<>();
        for (Ability a : abilities) levels.add(a.type.getId() + " " + a.level);
        return levels;
    }
}
