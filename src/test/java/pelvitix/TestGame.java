package pelvitix;

import java.nio.file.Paths;

import net.minecraft.client.main.Main;
import net.minecraftforge.fml.loading.FMLPaths;

/** The game, started once per test run through the launcher's own code (no console). */
public final class TestGame {
    private static Main game;

    private TestGame() {
    }

    public static synchronized Main get() {
        if (game == null) {
            FMLPaths.setGameDir(Paths.get("."));
            game = new Main();
            game.start();
        }
        return game;
    }
}
