/*
 * The armour's slot-click handler is called directly, with no screen or menu. The first registered
 * WitcherArmor with at least one glyph socket sits alone in a one-slot container, and a single
 * glyph stack plays the carried stack.
 */
package pelvitix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;

// A carried glyph right-clicked onto a witcher armour piece in a slot is socketed: the armour holds one such glyph
// and the carried glyph is used up.
class SocketingTest {

    @Test
    void aGlyphRightClickedOntoArmourIsSocketedAndUsedUp() {
        Main game = TestGame.get();
        // Registry order picks the armour; a piece with no sockets would have no room for the
        // glyph.
        WitcherArmor armour = (WitcherArmor) ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item instanceof WitcherArmor a && a.getMaxGlyphs() > 0).findFirst().orElseThrow();
        GlyphItem glyph = (GlyphItem) ForgeRegistries.ITEMS.getValues().stream().filter(GlyphItem.class::isInstance).findFirst().orElseThrow();
        ItemStack armourStack = new ItemStack(armour);
        ItemStack carried = new ItemStack(glyph);
        // A bare one-slot container is enough to back the Slot the handler is given.
        SimpleContainer container = new SimpleContainer(1);
        container.m_6836_(0, armourStack);

        // ClickAction.SECONDARY is the right click; the true result means the handler took the
        // click.
        assertTrue(armour.m_142305_(armourStack, carried, new Slot(container, 0, 0, 0), ClickAction.SECONDARY, game.player, null));

        // The carried count goes from 1 to 0.
        assertTrue(carried.m_41619_());
        List<ItemStack> socketed = WitcherArmor.getContents(armourStack).toList();
        // Exactly one entry, of the same item, with count 1: a duplicate or a larger count fails
        // here.
        assertEquals(1, socketed.size());
        assertSame(glyph, socketed.get(0).m_41720_());
        assertEquals(1, socketed.get(0).m_41613_());
    }
}
