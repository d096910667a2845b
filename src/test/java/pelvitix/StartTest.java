/*
 * Boots the test game and checks, in one test, what the mod's start leaves behind. It checks that
 * the mod's content is registered, its two configs are loaded, its stats files are written,
 * capabilities are attached to the logged-in player and its network channel reaches the client.
 * The checks run in order after TestGame.get(). Each one reads state the start left in the
 * registries, the config directory or the players.
 */
package pelvitix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.BjornLibImpl;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import pelvitix.capability.EntityLevelCapability;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.capability.diagrams.KnownDiagramsCapability;
import pelvitix.capability.quest.PlayerQuestsCapability;
import pelvitix.init.ModAbilities;
import pelvitix.init.ModAttributes;
import pelvitix.init.ModEntities;
import pelvitix.init.ModItems;
import pelvitix.init.ModMobEffect;
import pelvitix.json.ArmorStatsJsonReader;
import pelvitix.network.Networking;
import pelvitix.network.UpdateEntityLevelPacket;

class StartTest {

    @Test
    void theStartRegistersTheModAndLogsThePlayerInWithItsCapabilities() {
        Main game = TestGame.get();

        assertEquals(ModItems.SILVER_TWEEZERS.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("witcherworld", "silver_tweezers")));
        // Only presence in registry f_256975_ is checked, not identity with a held object.
        assertTrue(BuiltInRegistries.f_256975_.m_7804_(new ResourceLocation("witcherworld", "bounty_board")));
        assertEquals(ModEntities.AARD.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("witcherworld", "aard")));
        assertEquals(ModMobEffect.SWALLOW.get(), BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation("witcherworld", "swallow")));
        // The attribute's id is extra_max_chaos, which differs from the field's name.
        assertEquals(ModAttributes.MAX_CHAOS.get(), ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("witcherworld", "extra_max_chaos")));
        // The path aard names both an entity and an ability, since each registry keeps its own
        // ids.
        assertEquals(ModAbilities.AARD.get(), BuiltInRegistries.getOrCreate(BjornLibImpl.ABILITY_REGISTRY_KEY).m_7745_(new ResourceLocation("witcherworld", "aard")));
        assertEquals(2, ModList.get().getModContainerById("witcherworld").orElseThrow().getConfigs().size());
        // 100 matches the maxLevel line of witcherworld-common.toml that ConfigTest reads.
        assertEquals(100, CommonConfig.MaxLevel.get());
        // The stats files are written on the first start, all three in config/witcherworld.
        for (String name : new String[]{"ArmorStats.json", "WeaponStats.json", "WeaponNames.json"}) {
            assertTrue(new File("config/witcherworld", name).isFile(), name);
        }
        assertEquals(900, ArmorStatsJsonReader.get("bear_helmet").MaxUses);

        assertTrue(PlayerClassCapability.getPlayerClass(game.player).isPresent());
        assertTrue(KnownDiagramsCapability.getKnownDiagrams(game.player).isPresent());
        assertTrue(PlayerQuestsCapability.getQuests(game.player).isPresent());

        // A packet on the mod's channel reaches the client's copy of the player.
        Networking.sendTo(new UpdateEntityLevelPacket(7, 0f, 100f, 0f, 3, 4), game.player);
        // The client player has to exist before its copy's capability can be read; the level is
        // then read right after sending, with no wait in between.
        assertNotNull(Minecraft.m_91087_().f_91074_);
        // 7 is the first argument of the packet sent above.
        assertEquals(7, EntityLevelCapability.getLevel(Minecraft.m_91087_().f_91074_).orElseThrow(IllegalStateException::new).getLevel());
    }
}
