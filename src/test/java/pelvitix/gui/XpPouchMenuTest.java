/*
 * Sets known experience and pouch values on the server's level capability, syncs them to the
 * client, clicks the pouch screen's first button and reads the server's values back. Both
 * capabilities are saved as NBT first and restored in finally.
 */
package pelvitix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

// The XP pouch screen's button moves the experience kept in the pouch into the player's experience, on the server.
// The player's level state (server and client) is put back afterwards.
class XpPouchMenuTest {

    @Test
    void extractingThePouchAddsItsExperienceToThePlayers() {
        ServerPlayer player = TestGame.get().player;
        IEntityLevel level = EntityLevelCapability.getLevel(player).orElseThrow(IllegalStateException::new);
        IEntityLevel clientLevel = EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new);
        // These snapshots are taken before any change, so that both sides can be restored even if
        // an assertion fails.
        CompoundTag before = level.serializeNBT();
        CompoundTag clientBefore = clientLevel.serializeNBT();
        try {
            level.setXp(10.0F);
            level.setXpPouch(30.0F);
            // The packet copies the new values to the client, so the screen has the 30 to extract.
            Networking.sendTo(new UpdateEntityLevelPacket(level), player);
            Minecraft.m_91087_().m_91152_(new XpPouchMenu());
            // The first Button among the screen's children is taken as the extract button.
            Button extract = (Button) Minecraft.m_91087_().f_91080_.m_6702_().stream().filter(Button.class::isInstance).findFirst().orElseThrow();

            // Clicks one pixel inside the button's top-left corner. A result of true means the
            // button took the click.
            assertTrue(extract.m_6375_(extract.m_252754_() + 1, extract.m_252907_() + 1, 0));

            // 10 of experience plus 30 from the pouch gives 40, and the pouch is left at 0.
            assertEquals(40.0F, level.getXp());
            assertEquals(0.0F, level.getXpPouch());
        } finally {
            Minecraft.m_91087_().m_91152_(null);
            level.deserializeNBT(before);
            clientLevel.deserializeNBT(clientBefore);
        }
    }
}
