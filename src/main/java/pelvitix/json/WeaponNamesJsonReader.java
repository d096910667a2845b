/*
 * Loads a map from weapon-category keys to lists of display names out of a JSON file, first
 * writing a built-in default set when the file is missing or empty. init is the only entry point.
 * It makes sure the witcherworld folder under the Forge config directory exists, seeds the file
 * from getDefaults if needed, and then parses the file into the shared static registeredNames.
 * Callers should read registeredNames only after init has run, because until then it is an empty
 * map.
 */
package pelvitix.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class WeaponNamesJsonReader {

    /**
     * Pretty printing keeps the file easy to edit by hand. Disabling HTML escaping makes Gson
     * write the apostrophes in names such as An'ferthe literally rather than as unicode escapes.
     */
    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * Each successful init replaces this map wholesale with the parsed file, and if reading
     * throws, the previous map stays in place. Its keys match those from getDefaults, such as
     * silver_sword or dagger, unless the file was edited.
     */
    public static Map<String, List<String>> registeredNames = new HashMap<>();

    /**
     * Makes sure the witcherworld config directory exists before touching the file. The file is
     * then always read back, so edits to an existing file take effect and the defaults are used
     * only to create a missing or empty one.
     */
    public static void init(File jsonConfig) {

        //creates config dir
        try {
            // The folder is created under the config directory on its own, separately from
            // jsonConfig, so the caller decides whether the file actually lives inside it.
            Path path = FMLPaths.CONFIGDIR.get().resolve("witcherworld");
            if (Files.notExists(path)) {
                Files.createDirectories(path);
            }

            //Check if config is exists
            if (!jsonConfig.exists() || jsonConfig.length() == 0) {

                //Creates blank file for writing
                if (jsonConfig.exists() || jsonConfig.createNewFile()) {

                    //Get the defaults
                    Map<String, List<String>> defaultMap = getDefaults();

                    //Get the json text
                    String json = gson.toJson(defaultMap, new TypeToken<Map<String, List<String>>>() {
                    }.getType());

                    //Write to the file and close
                    FileWriter writer = new FileWriter(jsonConfig);
                    writer.write(json);
                    writer.close();
                }
            }

            //Final reading of the file
            try (FileReader reader = new FileReader(jsonConfig)) {
                registeredNames = gson.fromJson(reader, new TypeToken<Map<String, List<String>>>() {
                }.getType());
            }

        } catch (IOException e) {
            // Any IOException from creating the folder, writing or reading ends init here with
            // only a console message, and registeredNames keeps its previous value.
            System.out.println("Error creating default configuration.");
        }
    }

    /**
     * Builds the five default categories. Arrays.asList gives fixed-size lists, and because the
     * map is a HashMap, the key order in the written JSON is not fixed.
     */
    private static Map<String, List<String>> getDefaults() {
        Map<String, List<String>> ret = new HashMap<>();

        ret.put("silver_sword", Arrays.asList("Addan Deith", "An'ferthe", "Anathema", "Azure Wrath", "Bloodsword", "Deargdeith", "Deithwen",
                "Disglair", "Eirlithrad", "Fate", "Faustino", "Gven'nel", "Gynvael", "Gynvael Aedd",
                "Harpy", "Hav'caaren", "Loathen", "Maugrim", "Melltith", "Moonblade", "Naevde Seidhe",
                "Negotiator", "Pang of Conscience", "Reach of the Damned", "Rose of Shaerrawed", "Steiger",
                "The Adversary", "The Bride", "The Digger", "The Striga", "The Tamer",
                "Tlareg", "Tor'haerne", "Torlunn", "Weeper", "Zerrikanterment",
                "Zireael", "Sarrim", "Aerondight",
                "Ami", "Cantata", "Casus Foederis", "Dahlia", "Fen'aeth", "Gesheft", "Tah'rel"));

        ret.put("steel_sword", Arrays.asList("Angivare", "Arbitrator", "Ard'aenye", "Ashrune", "Beann'shie", "Black Unicorn", "Blade from the Bits",
                "Bloed Aedd", "Blunt sword", "Bremervoord blade", "Caerme", "Carabella",
                "Caroline", "Cleaver hood", "D'yaebl", "Dancer", "Daystar", "Deireadh",
                "Devine", "Dorian sword", "Dwarven blade", "Elven steel sword", "Faroe blade", "Forgotten vran sword",
                "Gemmerian steel sword", "Gildorf sword", "Glory of the North", "Gnomish Gwyhyr",
                "Gwestog", "Gwyhyr", "Harvall", "Headhunter", "Hjalmar's steel sword", "Hope",
                "Horned Hoskuld's sword", "Inis", "Koviri cutlass", "Longclaw", "Lune", "Mahakaman steel sword",
                "Maribor sword", "Metinna blade", "Mourner", "Nilfgaardian longsword", "Princess Xenthia's sword",
                "Scoia'tael sword", "Silverton sword", "Skellige longsword", "Spikeroog longsword", "Steel shortsword",
                "Superior Dol Blathanna sword", "Temerian poniard", "The Emmentaler", "Tir Tochair blade", "Tor Lara",
                "Ultimatum", "Velen longsword", "Vicovaro blade", "Vrihedd Brigade sword", "Wild Hunt warrior's sword",
                "Winter Blade", "Witch hunter's sword", "Witch Slayer", "Wolf", "Toussaint steel sword"));

        ret.put("dagger", Arrays.asList("Fang", "Dragon Claw", "Soul Reaper", "Carnwennan"));

        ret.put("hammer", Arrays.asList("Gwen", "Void", "Ogun's Hammer", "Mjolnir", "Sucellos","Silvanus", "Hercules Club"));

        ret.put("battleaxe", Arrays.asList("Edge of Time", "Sternum-Splitter"));


        return ret;
    }
}
