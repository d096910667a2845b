// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.ForgeInternalHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

// The integrated server: its levels, players, scoreboard, game rules, commands, loot tables, registries and data.
// The launcher adds levels (addLevel) and players (getPlayerList().placeNewPlayer) and calls tick.
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Scoreboard scoreboard = new ServerScoreboard(this);
    private final GameRules gameRules = new GameRules();
    private final Commands commands = new Commands();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final LootDataManager lootData = new LootDataManager();
    private final RegistryAccess.Simple registryAccess;
    private final ResourceManager resources;
    // The registries whose tag folder is their name in the plural, as the game names them.
    private static final Set<String> TAG_FOLDERS = Set.of("block", "item", "fluid", "entity_type", "game_event");

    public MinecraftServer(RegistryAccess.Simple registryAccess, ResourceManager resources) {
        this.registryAccess = registryAccess;
        this.resources = resources;
    }

    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public PlayerList m_6846_() { return playerList; }
    public PlayerList getPlayerList() { return m_6846_(); }
    public Scoreboard m_129896_() { return scoreboard; }
    public GameRules m_129900_() { return gameRules; }
    public Commands m_129892_() { return commands; }
    public StructureTemplateManager m_236738_() { return structureManager; }
    public LootDataManager m_278653_() { return lootData; }
    public RegistryAccess.Simple m_206579_() { return registryAccess; }

    // The data reload, at start and by /reload: the tags of the built-in registries, then the listeners that Forge's
    // AddReloadListenerEvent collects (Forge's own global loot modifiers first), run over the server's data.
    public void reloadResources() {
        // The game's reload takes the packs to enable, runs its listeners in stages on worker
        // threads and returns a future. Here it takes nothing and returns nothing.
        for (Registry<?> registry : BuiltInRegistries.f_257047_) loadTags((MappedRegistry<?>) registry);
        AddReloadListenerEvent reload = new AddReloadListenerEvent(registryAccess);
        ForgeInternalHandler.onResourceReload(reload);
        MinecraftForge.EVENT_BUS.post(reload);
        for (PreparableReloadListener listener : reload.getListeners()) listener.reloadNow(resources);
    }

    // The tags of a registry from data/<ns>/tags/<folder>/**.json ({"values": [id or #tag, ...]}), bound to it; ids
    // that the registry doesn't hold are left out, as optional entries are.
    private <T> void loadTags(MappedRegistry<T> registry) {
        String path = registry.m_123023_().m_135782_().m_135815_();
        String folder = "tags/" + (TAG_FOLDERS.contains(path) ? path + "s" : path);
        Map<ResourceLocation, JsonArray> files = new HashMap<>();
        resources.m_214159_(folder, id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String name = file.m_135815_().substring(folder.length() + 1, file.m_135815_().length() - ".json".length());
            try (Reader reader = resource.m_215508_()) {
                files.put(new ResourceLocation(file.m_135827_(), name), JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        for (ResourceLocation tag : files.keySet()) {
            registry.bindTag(TagKey.m_203882_(registry.m_123023_(), tag), tagValues(registry, files, tag, new HashSet<>()));
        }
    }

    private static <T> Set<T> tagValues(MappedRegistry<T> registry, Map<ResourceLocation, JsonArray> files, ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<T> values = new LinkedHashSet<>();
        // A referenced tag that is missing or loops back, an id the registry lacks and an entry's
        // required flag all just drop entries here. The game instead fails that tag and logs it,
        // unless the entry is optional. Each tag also reads only one file here, while the game
        // joins a tag's files across data packs and honours replace.
        if (!seen.add(tag) || !files.containsKey(tag)) return values;
        for (JsonElement entry : files.get(tag)) {
            String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            if (id.startsWith("#")) values.addAll(tagValues(registry, files, new ResourceLocation(id.substring(1)), seen));
            else if (registry.m_7745_(new ResourceLocation(id)) != null) values.add(registry.m_7745_(new ResourceLocation(id)));
        }
        return values;
    }

    // One tick, with Forge's tick events around the server's and each level's part.
    public void tick() {
        // haveTime always answers true here, while the game's asks whether the tick still has time
        // left in its budget.
        BooleanSupplier haveTime = () -> true;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, haveTime, this));
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level, haveTime));
            level.m_8793_(haveTime);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level, haveTime));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, haveTime, this));
    }
}
