/*
 * Using a helmet one level above the player's level must fail and leave the head slot untouched,
 * while the same stack at exactly the player's level is put on. The main hand and head slot are
 * put back in a finally block.
 */
package pelvitix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;

class ArmorLevelTest {

    // The level gate rests on the mod's ArmorItem mixin: without it, the helmet goes on whatever its level.
    @Test
    void armourAboveThePlayersLevelIsRefusedWhenUsedAndGoesOnWithin() {
        Main game = TestGame.get();
        ServerPlayer player = game.player;
        // orElseThrow makes a missing level capability an error rather than a silently skipped
        // check.
        int level = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new).getLevel();
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack worn = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack helmet = new ItemStack(Items.f_42407_);
        // One step over the gate, e.g. a player at level 10 gets a helmet of level 11.
        helmet.m_41784_().m_128405_("itemLevel", level + 1);
        player.m_21008_(InteractionHand.MAIN_HAND, helmet);
        try {
            assertEquals(InteractionResult.FAIL, helmet.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
            // assertSame demands the very stack worn before, so no swap happened.
            assertSame(worn, player.m_6844_(EquipmentSlot.HEAD));

            // The same stack is lowered to the boundary, showing that an equal level is allowed.
            helmet.m_41784_().m_128405_("itemLevel", level);
            assertEquals(InteractionResult.CONSUME, helmet.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
            assertEquals(level, player.m_6844_(EquipmentSlot.HEAD).m_41783_().m_128451_("itemLevel"));
        } finally {
            player.m_21008_(InteractionHand.MAIN_HAND, held);
            // The helmet is dropped; the worn stack is put back whether or not an assertion
            // failed.
            player.m_8061_(EquipmentSlot.HEAD, worn);
        }
    }
}
