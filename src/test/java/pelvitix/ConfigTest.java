package pelvitix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.IEntityLevel;

// The mod's configs as the launcher binds them to their files: a value edited on disk reaches the mod when the
// files are read again, as at a restart, and a value out of its range, or a list entry not in its form, is put back to
// its default in the file.
class ConfigTest {

    @Test
    void anEditedFileReachesTheModAndAnOutOfRangeValueIsCorrected(@TempDir Path edited) throws IOException {
        Main game = TestGame.get();
        ModContainer mod = ModList.get().getModContainerById(WitcherWorld.MODID).orElseThrow();
        Path common = FMLPaths.CONFIGDIR.get().resolve("witcherworld-common.toml");
        Files.writeString(edited.resolve("witcherworld-common.toml"), Files.readString(common)
                .replace("maxLevel = 100", "maxLevel = 5").replace("mediumQuestDifficulty = 9", "mediumQuestDifficulty = 500")
                .replace("\"minecraft:the_end=50\"", "\"minecraft:the_end\""));
        IEntityLevel levels = EntityLevelCapability.getLevel(game.player).orElseThrow(IllegalStateException::new);
        CompoundTag levelsBefore = levels.serializeNBT();
        try {
            mod.getConfigs().forEach(config -> config.load(edited));
            game.runCommand("/WitcherWorld playerLevel set @s 4");
            game.runCommand("/WitcherWorld playerLevel levelUp @s");
            game.runCommand("/WitcherWorld playerLevel levelUp @s");
            assertEquals(5, levels.getLevel());
            assertTrue(Files.readString(edited.resolve("witcherworld-common.toml")).contains("mediumQuestDifficulty = 9"));
            assertTrue(Files.readString(edited.resolve("witcherworld-common.toml")).contains("\"minecraft:the_end=50\""));
        } finally {
            mod.getConfigs().forEach(config -> config.load(FMLPaths.CONFIGDIR.get()));
            levels.deserializeNBT(levelsBefore);
        }
    }
}
