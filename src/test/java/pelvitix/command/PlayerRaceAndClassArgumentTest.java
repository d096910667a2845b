/*
 * Runs setRaceAndClass twice on the shared player, once with an unknown race and once with an
 * unknown class. Each time the single reply must equal the invalid key with the id in brackets,
 * and the class capability's NBT must end up exactly as before.
 */
package pelvitix.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import pelvitix.TestGame;
import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;

class PlayerRaceAndClassArgumentTest {

    // The registries answer EMPTY for an id they don't hold; the arguments turn that into their invalid-value error,
    // and the command changes nothing.
    @Test
    void anUnregisteredRaceOrClassIdIsAnErrorNotTheEmptyOne() {
        Main game = TestGame.get();
        IPlayerClass pc = PlayerClassCapability.getPlayerClass(game.player).orElseThrow(IllegalStateException::new);
        // The capability is saved as NBT first; equal tags at the end prove that neither failed
        // command wrote anything.
        CompoundTag before = pc.serializeNBT();
        assertEquals("argument.player_race.invalid[witcherworld:no_race]",
                run(game, "/WitcherWorld setRaceAndClass @s witcherworld:no_race witcherworld:witcher true"));
        assertEquals("argument.player_class.invalid[witcherworld:no_class]",
                run(game, "/WitcherWorld setRaceAndClass @s witcherworld:human witcherworld:no_class true"));
        // One compare covers both commands, because each failure should leave the capability as it
        // was.
        assertEquals(before, pc.serializeNBT());
    }

    /**
     * Joins the reply messages with newlines, as the command test does, so a single error can be
     * compared exactly.
     */
    private static String run(Main game, String command) {
        return String.join("\n", game.runCommand(command).stream().map(Component::getString).toList());
    }
}
