/*
 * Keeps a table of weapon numbers (damage, attack speed, max uses, required level, runes),
 * attribute bonuses and allowed player class ids, keyed by item id string and backed by a JSON
 * config file. init must run before get returns anything useful. init makes sure the config folder
 * exists, writes the built-in table from getDefaults to the given file when that file does not yet
 * exist, and then reads the file back into the shared static map registeredWeaponStats. get looks
 * an id up in that map and falls back to a fresh copy of EMPTY's numbers. The nested WeaponStats,
 * AttributeStat and AttributeMod classes are the shapes Gson writes and reads, and AttributeMod
 * can rebuild a Minecraft AttributeModifier from its stored fields.
 */
package pelvitix.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import pelvitix.init.PlayerClassRegistry;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Every member is static, so the class holds one table that all callers share. The fields are
 * plain statics with no synchronization, so callers must make sure init has finished before any
 * get.
 */
public class WeaponsStatsJsonReader {
    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * The table that get reads. It starts as an empty HashMap, so before init, or after an init
     * that failed with IOException, every lookup falls through to EMPTY. init swaps in a new map
     * object instead of filling this one, so code that kept a reference to the old map does not
     * see the loaded entries.
     */
    public static Map<String, WeaponStats> registeredWeaponStats = new HashMap<>();
    /**
     * Fallback numbers for ids missing from the table: damage 1, attack speed -2.4, 1 use,
     * required level 1 and 0 runes. The five-argument constructor gives it empty attribute and
     * class lists. get never hands this instance out; it copies the numbers, so setId on a result
     * cannot change EMPTY.
     */
    private static WeaponStats EMPTY = new WeaponStats(1, -2.4f,  1, 1, 0);

    /**
     * jsonConfig is both the file that gets created and the file that gets read, and the caller
     * chooses where it lives. Only IOException is handled. A malformed file makes Gson throw the
     * unchecked JsonSyntaxException, and so does a JSON object that repeats a key when it is read
     * into a Map. That exception passes out of init and leaves registeredWeaponStats unchanged.
     */
    public static void init(File jsonConfig) {
        try {
            // The witcherworld folder under the Forge config directory is created whether or not
            // jsonConfig lies inside it. If jsonConfig sits in a folder that does not exist,
            // createNewFile or the FileReader below throws IOException, and the catch handles it.
            Path path = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
            // createDirectories also builds any missing parent folders, and it does not fail if
            // the path already exists as a directory.
            if (Files.notExists(path)) {
                Files.createDirectories(path);
            }
            // Defaults are written only when the file is missing and createNewFile reports that it
            // made it. An existing file is never merged with getDefaults, so ids added to
            // getDefaults never reach a file that already exists. Deleting the file makes the next
            // init write the full default table again. An existing empty file stays empty and
            // reads back as null below.
            if (!jsonConfig.exists() && jsonConfig.createNewFile()) {
                // This first-run path is the only place getDefaults is called.
                Map<String, WeaponStats> defaultMap = getDefaults();
                // The map is serialized in HashMap iteration order, so the entries in the written
                // file do not follow the order of the put calls in getDefaults.
                String json = gson.toJson(defaultMap, new TypeToken<Map<String, WeaponStats>>(){}.getType());
                // If opening or writing throws, control jumps to the catch and skips the read
                // below. The next init then finds the file present and does not write the defaults
                // again.
                FileWriter writer = new FileWriter(jsonConfig);
                writer.write(json);
                // close flushes the written text to the file before the FileReader below opens it.
                // Without the close, the read could see an empty or partial file.
                writer.close();
            }
            // This replaces the whole map with the file's contents, unless the file is empty, in
            // which case the earlier map is kept, so after init the file, not
            // getDefaults, decides which ids are known. The TypeToken carries the generic
            // Map<String, WeaponStats> type; with a raw Map, Gson would build maps of untyped
            // values instead of WeaponStats.
            try (FileReader reader = new FileReader(jsonConfig)) {
                Map<String, WeaponStats> loaded = gson.fromJson(reader, new TypeToken<Map<String, WeaponStats>>() {}.getType());
                if (loaded != null) {
                    registeredWeaponStats = loaded;
                }
            }
        } catch (IOException e) {
            // On IOException the map keeps whatever it held before this call, which is empty on a
            // first call. The message goes to standard output and nothing is rethrown, so callers
            // only notice the failure when get returns fallback stats.
            System.out.println("Error creating default configuration.");
        }
    }

    /**
     * Builds the built-in table only so it can be written to a new config file; init never puts
     * these objects into registeredWeaponStats directly, so at runtime the values come from the
     * JSON. Each weapon line has five tiers, base, enhanced, superior, mastercrafted and
     * grandmaster, with max uses 1000, 1100, 1200, 1300 and 1400. Every modifier here uses
     * Operation.ADDITION. Each call builds fresh AttributeMod objects, and each one stores the id
     * of the AttributeModifier it was built from.
     */
    private static Map<String, WeaponStats> getDefaults() {
        Map<String, WeaponStats> ret = new HashMap<String, WeaponStats>();
        // The seven-argument constructor takes damage, attack speed, max uses, required level,
        // runes, attributes and classes, in that order. Here that reads as damage 7, speed -2.4,
        // 1000 uses, level 11 and 1 rune. Each AttributeStat pairs the attribute to change with
        // the modifier to add. ResourceLocation("witcherworld:critical_chance") splits the text at
        // the colon into the same namespace and path that the two-argument form takes as separate
        // arguments.
        ret.put("bear_silver_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Across the bear silver tiers, damage climbs 7, 15, 24, 36, 42 and the critical_chance
        // bonus climbs 5, 8, 14, 20, 26. The monster_experience bonus stays 20 at every tier, and
        // every silver sword entry in this method carries that same 20.
        ret.put("enhanced_bear_silver_sword", new WeaponStats(15,-2.4f,1100, 26, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),8.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // In every silver sword line, superior and the tiers above it store 3 runes, while base
        // and enhanced store 1 and 2.
        ret.put("superior_bear_silver_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),14.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Many entries reuse the modifier name sword_crit_boost with different amounts. The name
        // text is identical, but each AttributeMod keeps the id of its own AttributeModifier,
        // taken when that entry was built.
        ret.put("mastercrafted_bear_silver_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),20.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Required levels differ by line: bear 11, 26, 34, 41, 58; wolf 11, 21, 34, 41, 58;
        // griffin 11, 18, 26, 35, 46; feline 11, 23, 34, 41, 58. Each line's steel swords use the
        // same levels as its silver swords.
        ret.put("grandmaster_bear_silver_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),26.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Wolf swords spread their bonus over several attributes. On the silver line,
        // sign_intensity and bleed_chance are both 5 here and climb together through 6, 7 and 10
        // to 15 at grandmaster.
        ret.put("wolf_silver_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_wolf_silver_sword", new WeaponStats(15,-2.4f,1100, 21, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),6.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),6.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // critical_chance joins the wolf silver list at superior and rises 5, 10, 15. The list
        // keeps the order written here, and Gson writes and reads it back as a JSON array in the
        // same order.
        ret.put("superior_wolf_silver_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),7.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),7.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_wolf_silver_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_wolf_silver_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Griffin swords lean on sign_intensity, which rises 5, 10, 15, 20, 25 across the silver
        // tiers. critical_chance is added only at mastercrafted (5) and grandmaster (8).
        ret.put("griffin_silver_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_griffin_silver_sword", new WeaponStats(15,-2.4f,1100, 18, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_griffin_silver_sword", new WeaponStats(24,-2.4f,1200, 26, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_griffin_silver_sword", new WeaponStats(36,-2.4f,1300, 35, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),20.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_griffin_silver_sword", new WeaponStats(42,-2.4f,1400, 46, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),25.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),8.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Feline swords use the separate aard_sign_intensity attribute instead of sign_intensity.
        // On silver it rises 12, 14, 14, 15, 18, alongside bleed_chance at 5, 10, 10, 15, 16.
        ret.put("feline_silver_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_aard_intensity_boost"),12.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_feline_silver_sword", new WeaponStats(15,-2.4f,1100, 23, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_aard_intensity_boost"),14.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // critical_chance enters the feline silver line at superior and rises 5, 10, 12 over the
        // last three tiers.
        ret.put("superior_feline_silver_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_aard_intensity_boost"),14.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_feline_silver_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_aard_intensity_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_feline_silver_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:aard_sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_aard_intensity_boost"),18.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),12.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),16.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_monster_xp_boost"),20.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Steel swords swap monster_experience for human_experience, a flat 5 at every tier of
        // every steel line. Bear steel carries only that bonus until grandmaster, which adds
        // critical_chance 5.
        ret.put("bear_steel_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_bear_steel_sword", new WeaponStats(15,-2.4f,1100, 26, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_bear_steel_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_bear_steel_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_bear_steel_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Wolf steel keeps wolf silver's sign_intensity and bleed_chance values at base and
        // enhanced (5 and 6). After that it diverges: superior has sign 7, crit 7 and bleed 5,
        // mastercrafted has 10 for each, and grandmaster has 13 for each.
        ret.put("wolf_steel_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_wolf_steel_sword", new WeaponStats(15,-2.4f,1100, 21, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),6.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),6.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_wolf_steel_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),7.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),7.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_wolf_steel_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_wolf_steel_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),13.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),13.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),13.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Griffin steel copies griffin silver's damage, levels, runes, sign_intensity steps and
        // late critical_chance values, with human_experience 5 in place of monster_experience.
        ret.put("griffin_steel_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                        new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_griffin_steel_sword", new WeaponStats(15,-2.4f,1100, 18, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_griffin_steel_sword", new WeaponStats(24,-2.4f,1200, 26, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),15.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_griffin_steel_sword", new WeaponStats(36,-2.4f,1300, 35, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),20.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_griffin_steel_sword", new WeaponStats(42,-2.4f,1400, 46, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_sign_intensity_boost"),25.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),8.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // Feline steel has no aard bonus. Its bleed_chance rises 5, 10, 13, 20, 25, and
        // critical_chance is added from superior at 5, 10, 15.
        ret.put("feline_steel_sword", new WeaponStats(7,-2.4f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("enhanced_feline_steel_sword", new WeaponStats(15,-2.4f,1100, 23, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),10.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("superior_feline_steel_sword", new WeaponStats(24,-2.4f,1200, 34, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),13.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("mastercrafted_feline_steel_sword", new WeaponStats(36,-2.4f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),20.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),10.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("grandmaster_feline_steel_sword", new WeaponStats(42,-2.4f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_bleed_boost"),25.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:critical_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","sword_crit_boost"),15.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.WITCHER.getId())));
        // The rusty weapons are the entry items: required level 0, no runes, no attribute bonuses
        // and 1000 uses. The two rusty swords pass runes 0 explicitly through the seven-argument
        // constructor.
        ret.put("rusty_silver_sword", new WeaponStats(4,-2.4f,1000, 0, 0, List.of(), List.of(PlayerClassRegistry.WITCHER.getId())));
        ret.put("rusty_steel_sword", new WeaponStats(4,-2.4f,1000, 0, 0, List.of(), List.of(PlayerClassRegistry.WITCHER.getId())));
        // The next three entries use the six-argument constructor, which has no runes parameter
        // and stores 0. Each weapon kind keeps one attack speed across all its entries: -2.4 for
        // swords, -3.15 for hammers, -2.86 for battle axes and -2 for daggers.
        ret.put("rusty_hammer", new WeaponStats(5,-3.15f,1000, 0, List.of(),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("rusty_battle_axe", new WeaponStats(4,-2.86f,1000, 0, List.of(),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("rusty_dagger", new WeaponStats(4,-2f,1000, 0, List.of(),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        // Hammers and battle axes list the OLD_BLOOD and DWARF class ids. Both add
        // human_experience under the modifier name battleaxe_human_xp_boost, rising 5, 8, 12, 15,
        // 18 by tier. Hammer damage runs 8, 16, 25, 37, 43, which is one above the matching sword
        // tier at every step.
        ret.put("hammer", new WeaponStats(8,-3.15f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("enhanced_hammer", new WeaponStats(16,-3.15f,1100, 26, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),8.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("superior_hammer", new WeaponStats(25,-3.15f,1200, 34, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),12.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("mastercrafted_hammer", new WeaponStats(37,-3.15f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),15.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("grandmaster_hammer", new WeaponStats(43,-3.15f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),18.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Battle axes match hammers in damage, levels, runes and bonuses at every tier except base
        // damage (7 against 8), and they differ in attack speed. Runes for both run 1, 2, 2, 3, 3,
        // with levels 11, 26, 34, 41, 58.
        ret.put("battle_axe", new WeaponStats(7,-2.86f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("enhanced_battle_axe", new WeaponStats(16,-2.86f,1100, 26, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),8.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("superior_battle_axe", new WeaponStats(25,-2.86f,1200, 34, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),12.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("mastercrafted_battle_axe", new WeaponStats(37,-2.86f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),15.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        ret.put("grandmaster_battle_axe", new WeaponStats(43,-2.86f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                        new AttributeMod(new ResourceLocation("witcherworld","battleaxe_human_xp_boost"),18.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Daggers list the OLD_BLOOD and SORCERER class ids. Damage runs 6, 14, 22, 34, 40,
        // bleed_chance 5, 8, 12, 20, 25 and human_experience 5, 8, 12, 15, 18, under modifier
        // names that begin with dagger_.
        ret.put("dagger", new WeaponStats(6,-2f,1000, 11, 1,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_bleed_boost"),5.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_human_xp_boost"),5.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        ret.put("enhanced_dagger", new WeaponStats(14,-2f,1100, 26, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_bleed_boost"),8.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_human_xp_boost"),8.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        ret.put("superior_dagger", new WeaponStats(22,-2f,1200, 34, 2,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_bleed_boost"),12.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_human_xp_boost"),12.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        ret.put("mastercrafted_dagger", new WeaponStats(34,-2f,1300, 41, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_bleed_boost"),20.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_human_xp_boost"),15.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        ret.put("grandmaster_dagger", new WeaponStats(40,-2f,1400, 58, 3,
                List.of(new AttributeStat(new ResourceLocation("witcherworld:bleed_chance"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_bleed_boost"),25.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:human_experience"),
                                new AttributeMod(new ResourceLocation("witcherworld","dagger_human_xp_boost"),18.0, AttributeModifier.Operation.ADDITION))),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.SORCERER.getId())));
        // Each call returns a new mutable map that init only serializes and then drops.
        return ret;
    }

    /**
     * Always returns a non-null WeaponStats whose itemId equals the id passed in. For example,
     * with the default file loaded, get("dagger") returns the table's dagger entry with damage 6.
     * get("unknown") returns damage 1, speed -2.4, 1 use, level 1, 0 runes and empty attribute and
     * class lists.
     */
    public static WeaponStats get(String id) {
        // This returns the map's own instance, or a new copy of EMPTY's stats, and setId writes
        // into it before returning. Every unknown id therefore gets its own object.
        WeaponStats stats = registeredWeaponStats.get(id);
        // Every id misses while registeredWeaponStats is still empty, so the whole table falls
        // back to EMPTY's numbers if init was skipped or hit an IOException.
        if (stats == null) {
            // Building a new object here stops setId below from writing into EMPTY. EMPTY would
            // otherwise be one object shared by every miss, with its itemId changing on each
            // lookup.
            stats = new WeaponStats(EMPTY.getDmg(), EMPTY.AtcSpd, EMPTY.MaxUses, EMPTY.reqLvl, EMPTY.runes);
        }
        // For a found entry, itemId becomes the map key and replaces whatever the file held for
        // that field, which is null in a generated file.
        return stats.setId(id);
    }

    /**
     * A plain data holder; the seven-argument constructor is the full form, and the shorter ones
     * fill runes with 0 and the lists with immutable empty lists. Gson fills entries read from the
     * file field by field without running any of these constructors. An entry whose JSON omits a
     * key therefore gets 0, 0.0 or null for that field instead of these defaults.
     */
    public static class WeaponStats {
        /**
         * Gson uses the Java field names unchanged as JSON keys: Dmg, AtcSpd, MaxUses, reqLvl,
         * runes, itemId, attributes and classes. Renaming a field changes its key, and existing
         * files' values for the old key are then no longer read into it.
         */
        private final int Dmg;
        public final float AtcSpd;
        public final int MaxUses;
        public final int reqLvl;
        public final int runes;
        /**
         * The only non-final field, set by setId. getDefaults leaves it null, so serializeNulls
         * writes it as null for every default entry.
         */
        public String itemId;
        /**
         * Each element pairs an attribute id with a modifier to add, written as a JSON object with
         * attributeId and attributeModifier keys.
         */
        public final List<AttributeStat> attributes;
        /**
         * Player class ids attached to the weapon; this list is empty for fallback stats and never
         * null on that path.
         */
        public final List<ResourceLocation> classes;
        /**
         * The lists are stored as given, not copied. getDefaults passes List.of results, which
         * cannot be modified afterwards.
         */
        public WeaponStats(int Dmg, float AtcSpd, int MaxUses, int reqLvl, int runes, List<AttributeStat> atts,
                           List<ResourceLocation> classes) {
            this.Dmg = Dmg;
            this.AtcSpd = AtcSpd;
            this.MaxUses = MaxUses;
            this.reqLvl = reqLvl;
            this.attributes = atts;
            this.classes = classes;
            this.runes = runes;
        }
        /**
         * Same as the full constructor with runes fixed at 0; getDefaults uses it for the rusty
         * hammer, rusty battle axe and rusty dagger.
         */
        public WeaponStats(int Dmg, float AtcSpd, int MaxUses, int reqLvl, List<AttributeStat> atts,
                           List<ResourceLocation> classes) {
            this.Dmg = Dmg;
            this.AtcSpd = AtcSpd;
            this.MaxUses = MaxUses;
            this.reqLvl = reqLvl;
            this.attributes = atts;
            this.classes = classes;
            this.runes = 0;
        }
        /**
         * Numbers-only form: attributes becomes Collections.emptyList() and classes becomes
         * List.of(), and both are immutable and empty. EMPTY and every fallback from get are built
         * with this constructor.
         */
        public WeaponStats(int Dmg, float AtcSpd, int MaxUses, int reqLvl, int runes) {
            this.Dmg = Dmg;
            this.AtcSpd = AtcSpd;
            this.MaxUses = MaxUses;
            this.reqLvl = reqLvl;
            this.runes = runes;
            this.attributes = Collections.emptyList();
            this.classes = List.of();
        }
        /**
         * Like the numbers-only form above, but runes is fixed at 0 as well.
         */
        public WeaponStats(int Dmg, float AtcSpd, int MaxUses, int reqLvl) {
            this.Dmg = Dmg;
            this.AtcSpd = AtcSpd;
            this.MaxUses = MaxUses;
            this.reqLvl = reqLvl;
            this.runes = 0;
            this.attributes = Collections.emptyList();
            this.classes = List.of();
        }
        /**
         * Returns this so the id can be set and the object returned in one expression, as get
         * does.
         */
        public WeaponStats setId(String id) {
            this.itemId = id;
            return this;
        }

        /**
         * Dmg is the only private number field, so code outside this class reads damage through
         * this getter while the other numbers are public finals.
         */
        public int getDmg() {
            return Dmg;
        }
    }
    /**
     * One bonus: attributeId names the attribute to change, and attributeModifier holds the name,
     * id, amount and operation to apply to it. Both fields are final and are set once.
     */
    public static class AttributeStat {
        public final ResourceLocation attributeId;
        public final AttributeMod attributeModifier;
        public AttributeStat(ResourceLocation attributeId, AttributeMod attribute) {
            this.attributeId = attributeId;
            this.attributeModifier = attribute;
        }
    }
    /**
     * Gson writes this class as a flat object with keys name, id, amount and operation. It writes
     * the UUID in its string form and the operation by its enum constant name.
     */
    public static class AttributeMod {
        /**
         * These fields are package-private, so only code in pelvitix.json can reach them directly.
         * They are set by the constructor below or by Gson when reading the file.
         */
        String name;
        UUID id;
        double amount;
        AttributeModifier.Operation operation;

        /**
         * Builds a temporary AttributeModifier whose name is the location's text, so
         * ResourceLocation("witcherworld","sword_crit_boost") gives
         * "witcherworld:sword_crit_boost". The m_ calls below then copy that modifier's name,
         * amount, operation and id into the fields.
         */
        public AttributeMod(ResourceLocation resourceLocation, double amount, AttributeModifier.Operation operation) {
            AttributeModifier attributeModifier = new AttributeModifier(resourceLocation.toString(), amount, operation);
            this.name = attributeModifier.m_22214_();
            this.amount = attributeModifier.m_22218_();
            this.operation = attributeModifier.m_22217_();
            // The id is fixed here, or read from the file, and reused by every getAsModifier call
            // on this object, so repeated calls produce modifiers that share one UUID.
            this.id = attributeModifier.m_22209_();
        }
        /**
         * Builds a new AttributeModifier on each call from the four stored fields; nothing is
         * cached, and the result carries the same id each time.
         */
        public AttributeModifier getAsModifier () {
            return new AttributeModifier(this.id, this.name, this.amount, this.operation);
        }
    }
}
