/*
 * Loads armor statistics per item id from a JSON config file and serves them by item id string,
 * using a built-in default set to seed that file. init makes sure the config folder exists, writes
 * the result of getDefaults as pretty-printed JSON only when the call itself has just created the
 * file, then reads the file back through Gson and swaps the result into registeredArmorStats. get
 * answers lookups from that map and falls back to the shared EMPTY stats for any id it lacks, so
 * every id resolves to EMPTY until init has read a non-empty file. ArmorStats, AttributeStat and
 * AttributeMod are plain field holders shaped for Gson to write and rebuild, and
 * AttributeMod.getAsModifier turns a stored entry back into an AttributeModifier. getDefaults
 * fills one map directly and through per-family helper methods that each add four entries.
 */
package pelvitix.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import pelvitix.init.PlayerClassRegistry;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraftforge.fml.loading.FMLPaths;

import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_TOTAL;

/**
 * All state sits in static fields, so every caller shares one gson instance, one fallback entry
 * and one lookup map, and nothing here needs an instance of the class.
 */
public class ArmorStatsJsonReader
{
    /**
     * One config entry. Gson maps each instance to a JSON object keyed by the Java field names, so
     * renaming a field changes the file format, and values under the old key are then ignored on
     * read. Gson does not run these constructors when reading, because none takes zero arguments;
     * a key absent from the file leaves its field at 0 or null rather than at the values the
     * constructors below would set.
     */
    public static class ArmorStats {

        //core stats
        public final int Armor;
        /**
         * Every entry built in getDefaults, and EMPTY, passes 0 here.
         */
        public final int ArmorToughness;
        /**
         * Also 0 in every built entry. It is an int, so a fractional value typed into the JSON for
         * this key makes Gson throw while init parses the file.
         */
        public final int KnockbackResistance;
        /**
         * Filled from the constructors' Durability parameter, so the JSON key is MaxUses, not
         * Durability. The defaults step up by tier as 900, 1000, 1100, 2000 and 3000, and EMPTY
         * carries 1000.
         */
        public final int MaxUses;

        //req lvl to use for class armor
        public final int reqLvl;

        //amount of glyph ability slots it has
        public final int glyphCount;

        //armor weight class: "light", "medium" or "heavy"
        public String armorWeight;


        //all other attributes NOT held by the 3 vanilla ones
        public final List<AttributeStat> attributes;

        /**
         * Holds ids from PlayerClassRegistry entries' getId(). The two shorter constructors set an
         * immutable empty list, while an entry read from JSON without this key gets null here
         * instead.
         */
        public final List<ResourceLocation> classes;

        /**
         * Full constructor. It stores the given lists by reference, so the immutable List.of
         * values passed by getDefaults stay immutable inside the entry.
         */
        public ArmorStats(
                int Armor,
                int ArmorToughness,
                int KnockbackResistance,
                int Durability,
                int reqLvl,
                int glyphCount,
                String armorWeight,
                List<AttributeStat> att,
                List<ResourceLocation> classes
        ) {
            this.Armor = Armor;
            this.ArmorToughness = ArmorToughness;
            this.KnockbackResistance = KnockbackResistance;
            // The parameter is named Durability but lands in MaxUses, and Gson uses field names,
            // so a hand-edited config must use the key MaxUses for this value to be read.
            this.MaxUses = Durability;
            this.reqLvl = reqLvl;
            this.glyphCount = glyphCount;
            // armorWeight is the only non-final field, so it alone can be reassigned after
            // construction. This matters for the shared EMPTY instance.
            this.armorWeight = armorWeight;

            // No copy is taken, so changes a caller later makes to its list show through here. A
            // list built with List.of leaves attributes unmodifiable.
            this.attributes = att;
            this.classes = classes;

        }

        /** For armor without extra attributes or class restrictions **/
        public ArmorStats(
                int Armor,
                int ArmorToughness,
                int KnockbackResistance,
                int Durability,
                int reqLvl,
                int glyphCount,
                String armorWeight
        ) {
            // Same assignments as the full constructor with glyphCount set after armorWeight; the
            // order has no effect because no assignment reads another field.
            this.Armor = Armor;
            this.ArmorToughness = ArmorToughness;
            this.KnockbackResistance = KnockbackResistance;
            this.MaxUses = Durability;
            this.reqLvl = reqLvl;
            this.armorWeight = armorWeight;

            this.glyphCount = glyphCount;
            // Collections.emptyList() is immutable. Gson writes it as [], so an entry built this
            // way reads back with an empty list rather than null.
            this.attributes = Collections.emptyList();
            this.classes = Collections.emptyList();
        }

        /**
         * Builds an all-zero entry carrying only a weight. Unlike EMPTY, both Armor and MaxUses
         * are 0 here.
         */
        public ArmorStats(String armorWeight) {
            this.Armor = 0;
            this.ArmorToughness = 0;
            this.KnockbackResistance = 0;
            this.MaxUses = 0;
            this.reqLvl = 0;
            this.glyphCount = 0;
            this.armorWeight = armorWeight;
            this.attributes = Collections.emptyList();
            this.classes = Collections.emptyList();
        }

    }

    /**
     * Holds the four parts of an AttributeModifier as plain fields so that Gson can write them out
     * with its default field handling. The fields are package-private and non-final. When Gson
     * reads an entry it fills them directly from the JSON and skips the constructor below.
     */
    public static class AttributeMod {
        /**
         * Copied from the modifier the constructor builds with id.toString() as its first
         * argument.
         */
        String name;
        /**
         * Taken from the modifier built in the constructor, not computed from the ResourceLocation
         * in this class. Gson writes a UUID as a string and parses it back when reading.
         */
        UUID id;
        /**
         * A double. Float literals passed by getDefaults have already been widened by the time
         * they reach the constructor's double parameter.
         */
        double amount;
        /**
         * Gson writes the enum constant by name, for example "ADDITION" or "MULTIPLY_TOTAL", and
         * reads that name back.
         */
        AttributeModifier.Operation operation;

        /**
         * The amount parameter is a double, so a float literal such as 0.05F arrives as
         * 0.05000000074505806 and not as 0.05. Gson writes that longer value into the file, and
         * reading it back yields the same double.
         */
        public AttributeMod(ResourceLocation id, double amount, AttributeModifier.Operation operation) {
            // The four stored values are read back through m_22214_, m_22218_, m_22217_ and
            // m_22209_ from this freshly built modifier. What gets stored therefore follows how
            // the modifier class treats the id string, amount and operation it was given.
            AttributeModifier modifier = new AttributeModifier(id.toString(), amount, operation);
            this.name = modifier.m_22214_();
            this.amount = modifier.m_22218_();
            this.operation = modifier.m_22217_();
            this.id = modifier.m_22209_();
        }

        /**
         * Builds a new modifier from the stored id, name, amount and operation with the
         * four-argument constructor. An entry read from JSON therefore yields a modifier carrying
         * the id recorded in the file, and each call returns a separate object.
         */
        public AttributeModifier getAsModifier() {
            return new AttributeModifier(this.id, this.name, this.amount, this.operation);
        }
    }

    /**
     * Pairs the attribute to change, such as minecraft:generic.attack_damage or
     * witcherworld:monster_resistance, with the modifier data to apply to it.
     */
    public static class AttributeStat {
        /**
         * No type adapter is registered on gson for ResourceLocation, so Gson writes it as a JSON
         * object of its fields rather than as one "namespace:path" string.
         */
        public final ResourceLocation attributeId;
        /**
         * This holds data, not an AttributeModifier; calling getAsModifier on it yields one.
         */
        public final AttributeMod attributeModifier;

        /**
         * The constructor declares CommandSyntaxException, which is why getDefaults and every
         * helper that builds these objects declare it too, and why init must catch it. The body
         * only stores the two references.
         */
        public AttributeStat(ResourceLocation attribute, AttributeMod attributeModifier) throws CommandSyntaxException {
            this.attributeId = attribute;
            this.attributeModifier = attributeModifier;
        }
    }

    /**
     * Fallback for ids absent from the map: Armor 1, MaxUses 1000, weight light, no attributes and
     * no classes. get returns this one instance for every miss. Its armorWeight is not final, so a
     * change made through any returned reference shows up on every later miss.
     */
    private static ArmorStats EMPTY = new ArmorStats(1, 0, 0, 1000, 0, 0, "light");
    /**
     * Pretty printing indents the written file, serializeNulls writes null fields as explicit
     * nulls instead of dropping them, and disableHtmlEscaping leaves characters such as <, >, &
     * and = unescaped in strings. No type adapters are registered, so every class goes through
     * Gson's default field-by-field handling.
     */
    public static Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();
    /**
     * init replaces this reference rather than filling the map. After a read, it points at the map
     * Gson built, and code still holding the old reference keeps the old contents. Until init
     * reads a file, it is the empty HashMap from this initializer. A config file with no content
     * makes Gson return null, and the field then keeps its previous value.
     */
    public static Map<String, ArmorStats> registeredArmorStats = new HashMap<>();

    /**
     * Keys are bare item names such as dark_iron_helmet, with no namespace. Example: with the
     * default file loaded, get("dark_iron_helmet") returns the entry with Armor 9, while an id the
     * file lacks, say "dark_iron_sword", returns EMPTY with Armor 1. Before init has read a file,
     * every id returns EMPTY.
     */
    public static ArmorStats get(String id){
        return registeredArmorStats.getOrDefault(id, EMPTY);
    }

    /**
     * jsonConfig is the armor stats file. The file is read on every call, so calling init again
     * reloads it and replaces the map. Entries from getDefaults are written only into a newly
     * created file and are never merged into an existing one.
     */
    public static void init(File jsonConfig) {
        try {
            // Resolves a witcherworld folder under FML's config directory. This path is
            // independent of jsonConfig, so creating the folder only helps the write below when
            // jsonConfig lies inside it.
            Path p= FMLPaths.CONFIGDIR.get().resolve("witcherworld");
            if(Files.notExists(p)) {
                // createDirectories also creates any absent parent folders.
                Files.createDirectories(p);
            }
            // Short-circuit: createNewFile runs only when the file is absent, and the defaults are
            // written only if this call created the file. An existing file, even an empty or
            // outdated one, is read as it stands. Ids added to getDefaults later never reach such
            // a file and resolve to EMPTY until the file is deleted or edited.
            if(!jsonConfig.exists() && jsonConfig.createNewFile()){
                // getDefaults runs only on this first-creation path, and any
                // CommandSyntaxException it raises goes to the second catch.
                Map<String, ArmorStats> defaultMap = getDefaults();
                // The anonymous TypeToken subclass carries the full generic type, so Gson knows
                // the values are ArmorStats. The source map is a HashMap, so entries appear in the
                // file in hash order, not in the order they were put.
                String json = gson.toJson(defaultMap, new TypeToken<Map<String, ArmorStats>>(){}.getType());
                // If writing fails partway, the file already exists, so the next init skips this
                // block and reads whatever was written. An empty file then leaves the map
                // unchanged; a truncated one fails to parse.
                try (FileWriter writer = new FileWriter(jsonConfig)) {
                    writer.write(json);
                }
            }
            // Reads either the file just written or the one already present. FileWriter and
            // FileReader both use the default charset, so a file saved in another encoding can
            // misread non-ASCII text.
            try (FileReader reader = new FileReader(jsonConfig)) {
                // Uses the same TypeToken as the write, so each value becomes an ArmorStats whose
                // nested lists Gson builds itself, replacing the immutable lists the defaults
                // held. Malformed JSON makes Gson throw JsonSyntaxException, which is not an
                // IOException and is caught by neither handler below, so it leaves init.
                Map<String, ArmorStats> loaded = gson.fromJson(reader, new TypeToken<Map<String, ArmorStats>>(){}.getType());
                if (loaded != null) {
                    registeredArmorStats = loaded;
                }
            }
        } catch (IOException e) {
            // Only I/O failures land here. The message goes to standard output and
            // registeredArmorStats keeps what it held before, so lookups continue with the
            // previous map or with EMPTY.
            System.out.println("Error creating or reading armor stats configuration " + jsonConfig + ": " + e);
        } catch (CommandSyntaxException e) {
            // Wrapping the exception in RuntimeException makes a failure while building the
            // defaults abort the caller of init, instead of being printed like an I/O error.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the seed content for a newly created config file. Nothing in this class looks up this
     * result at runtime, because init writes it out and then reads the file back. Entries go in
     * through ret.put, so a key repeated anywhere, including inside a helper, keeps only the later
     * value.
     */
    private static Map<String, ArmorStats> getDefaults() throws CommandSyntaxException {
        // Mutable, unlike the List.of values inside each entry, so the helper methods below can
        // add to it.
        Map<String, ArmorStats> ret = new HashMap<>();

        // Dark Iron
        ret.put("dark_iron_helmet", new ArmorStats(9, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 1.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The chestplate carries most of the set's resistance: monster 20 of 5 + 20 + 10 + 5 = 40
        // and elementa 5 of 1 + 5 + 3 + 2 = 11. The attack boost is 0.05F on every piece. If all
        // four boosts are applied to one attack damage attribute, MULTIPLY_TOTAL multiplies them
        // in turn, so a value of 10 becomes 10 × 1.05^4 ≈ 12.16.
        ret.put("dark_iron_chestplate", new ArmorStats(10, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 20F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor across the dark iron set is 9 + 10 + 9 + 7 = 35, with MaxUses 900 and reqLvl 14 on
        // each piece. The meteorite and dimeritium sets below keep these attributes and change
        // only Armor and weight.
        ret.put("dark_iron_leggings", new ArmorStats(9, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The ResourceLocation passed to AttributeMod, here witcherworld:boots_attack_boost, is
        // reused unchanged by other boots entries across materials and tiers. The string handed to
        // the modifier therefore distinguishes slot and stat, not the item.
        ret.put("dark_iron_boots", new ArmorStats(7, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 2F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Meteorite
        ret.put("meteorite_silver_helmet", new ArmorStats(10, 0, 0, 900, 14, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 1.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Meteorite Armor runs 10, 12, 11, 8 = 41, one to two points above dark iron in each slot,
        // with weight medium. Every attribute amount matches the dark iron entry for the same
        // slot.
        ret.put("meteorite_silver_chestplate", new ArmorStats(12, 0, 0, 900, 14, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 20F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // MULTIPLY_TOTAL amounts are fractions: 0.05F means a factor of 1.05 on the attribute's
        // final value. The ADDITION amounts here, 10 and 3, are added to the base before any
        // multiplication.
        ret.put("meteorite_silver_leggings", new ArmorStats(11, 0, 0, 900, 14, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The classes list holds two ids, OLD_BLOOD and DWARF, and every material set in
        // getDefaults uses that same pair. The tunics and the helper-built families use other ids.
        ret.put("meteorite_silver_boots", new ArmorStats(8, 0, 0, 900, 14, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 2F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Dimeritium
        ret.put("dimeritium_helmet", new ArmorStats(12, 0, 0, 900, 14, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 1.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Dimeritium is the heavy set of the same tier: Armor 12, 14, 13, 10 = 49, against 35 for
        // light dark iron and 41 for medium meteorite, with identical resistances and boosts.
        ret.put("dimeritium_chestplate", new ArmorStats(14, 0, 0, 900, 14, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 20F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The ints land in ArmorStats by position as Armor, ArmorToughness, KnockbackResistance,
        // Durability, reqLvl and glyphCount, which here gives 13, 0, 0, 900, 14 and 0.
        ret.put("dimeritium_leggings", new ArmorStats(13, 0, 0, 900, 14, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // glyphCount is 0 on every material and tunic entry in getDefaults. The helper-built
        // witcher chestplates start at 1 in their base tier.
        ret.put("dimeritium_boots", new ArmorStats(10, 0, 0, 900, 14, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 2F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Enhanced Dark Iron
        ret.put("enhanced_dark_iron_helmet", new ArmorStats(14, 0, 0, 1000, 23, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The enhanced tier raises MaxUses to 1000, reqLvl to 23 and the attack factor to 0.06F.
        // The chest's monster resistance rises from 20 to 30 and elementa from 5 to 8, making set
        // totals of 5 + 30 + 10 + 5 = 50 and 2 + 8 + 4 + 3 = 17.
        ret.put("enhanced_dark_iron_chestplate", new ArmorStats(15, 0, 0, 1000, 23, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 30F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 8F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // 0.06F widens to 0.05999999865889549 when passed as the double amount, and Gson writes
        // that full value into the file.
        ret.put("enhanced_dark_iron_leggings", new ArmorStats(14, 0, 0, 1000, 23, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor across enhanced dark iron is 14 + 15 + 14 + 12 = 55, which is 20 more than the
        // base dark iron set.
        ret.put("enhanced_dark_iron_boots", new ArmorStats(12, 0, 0, 1000, 23, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Enhanced Meteorite
        ret.put("enhanced_meteorite_silver_helmet", new ArmorStats(15, 0, 0, 1000, 23, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Enhanced meteorite Armor is 15, 17, 16, 13 = 61, and its attributes match enhanced dark
        // iron slot by slot.
        ret.put("enhanced_meteorite_silver_chestplate", new ArmorStats(17, 0, 0, 1000, 23, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 30F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 8F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // With all four 0.06F boosts on one attribute the factor is 1.06^4 ≈ 1.2625, so an attack
        // damage of 10 ends near 12.62.
        ret.put("enhanced_meteorite_silver_leggings", new ArmorStats(16, 0, 0, 1000, 23, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Boots keep monster resistance at 5 from the base tier to the enhanced tier while
        // elementa goes from 2 to 3; the chestplate takes most of the increase.
        ret.put("enhanced_meteorite_silver_boots", new ArmorStats(13, 0, 0, 1000, 23, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Enhanced Dimeritium
        ret.put("enhanced_dimeritium_helmet", new ArmorStats(17, 0, 0, 1000, 23, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Enhanced dimeritium Armor is 17, 19, 18, 15 = 69, the highest of the three enhanced
        // material sets.
        ret.put("enhanced_dimeritium_chestplate", new ArmorStats(19, 0, 0, 1000, 23, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 30F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 8F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // reqLvl 23 and MaxUses 1000 are the same on every enhanced material entry. get returns
        // them as stored, with no scaling in this class.
        ret.put("enhanced_dimeritium_leggings", new ArmorStats(18, 0, 0, 1000, 23, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Enhanced entries from the helpers use other reqLvl values: feline 23, griffin 18, wolf
        // 21, bear 26, and tunic 24. reqLvl is therefore set per family, not derived from the
        // tier.
        ret.put("enhanced_dimeritium_boots", new ArmorStats(15, 0, 0, 1000, 23, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 3F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Superior Dark Iron
        ret.put("superior_dark_iron_helmet", new ArmorStats(15, 0, 0, 1100, 29, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 3.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The superior tier sets MaxUses 1100, reqLvl 29 and attack 0.08F. Chest monster 35 and
        // elementa 11 give set totals of 5 + 35 + 15 + 5 = 60 and 3 + 11 + 5 + 4 = 23.
        ret.put("superior_dark_iron_chestplate", new ArmorStats(17, 0, 0, 1100, 29, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 35F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Leggings monster resistance rises to 15 at this tier, after staying at 10 through the
        // base and enhanced tiers.
        ret.put("superior_dark_iron_leggings", new ArmorStats(16, 0, 0, 1100, 29, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor 15 + 17 + 16 + 13 = 61, the same as the enhanced meteorite set total.
        ret.put("superior_dark_iron_boots", new ArmorStats(13, 0, 0, 1100, 29, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Superior Meteorite
        ret.put("superior_meteorite_silver_helmet", new ArmorStats(16, 0, 0, 1100, 29, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 3.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Superior meteorite Armor is 16, 19, 18, 14 = 67.
        ret.put("superior_meteorite_silver_chestplate", new ArmorStats(19, 0, 0, 1100, 29, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 35F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // If all four 0.08F boosts apply multiplicatively to one attribute, the factor is 1.08^4 ≈
        // 1.3605.
        ret.put("superior_meteorite_silver_leggings", new ArmorStats(18, 0, 0, 1100, 29, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Each attribute list is built by List.of, which rejects null elements. A null
        // AttributeStat here would throw NullPointerException while getDefaults runs, and init
        // does not catch that exception.
        ret.put("superior_meteorite_silver_boots", new ArmorStats(14, 0, 0, 1100, 29, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Superior Dimeritium
        ret.put("superior_dimeritium_helmet", new ArmorStats(18, 0, 0, 1100, 29, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 3.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Superior dimeritium Armor is 18, 21, 20, 16 = 75.
        ret.put("superior_dimeritium_chestplate", new ArmorStats(21, 0, 0, 1100, 29, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 35F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor here falls from chest to legs to helmet to boots: 21, 20, 18, 16.
        ret.put("superior_dimeritium_leggings", new ArmorStats(20, 0, 0, 1100, 29, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Dimeritium boots Armor across tiers so far is 10, 15 and 16 for base, enhanced and
        // superior.
        ret.put("superior_dimeritium_boots", new ArmorStats(16, 0, 0, 1100, 29, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.08F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Mastercrafted Dark Iron
        ret.put("mastercrafted_dark_iron_helmet", new ArmorStats(26, 0, 0, 2000, 34, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 4.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Mastercrafted raises MaxUses to 2000 and sets reqLvl 34 and attack 0.10F. Chest monster
        // 45 and elementa 11 give set totals of 5 + 45 + 15 + 5 = 70 and 4 + 11 + 6 + 5 = 26.
        ret.put("mastercrafted_dark_iron_chestplate", new ArmorStats(27, 0, 0, 2000, 34, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 45F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor jumps at this tier: dark iron leggings go from 16 at superior to 26, and the set
        // totals 26 + 27 + 26 + 24 = 103.
        ret.put("mastercrafted_dark_iron_leggings", new ArmorStats(26, 0, 0, 2000, 34, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // 0.10F becomes 0.10000000149011612 once widened to double, and that is the value the file
        // records.
        ret.put("mastercrafted_dark_iron_boots", new ArmorStats(24, 0, 0, 2000, 34, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Mastercrafted Meteorite
        ret.put("mastercrafted_meteorite_silver_helmet", new ArmorStats(27, 0, 0, 2000, 34, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 4.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Mastercrafted meteorite Armor is 27, 29, 28, 25 = 109.
        ret.put("mastercrafted_meteorite_silver_chestplate", new ArmorStats(29, 0, 0, 2000, 34, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 45F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // If the four 0.10F boosts stack on one attribute, the factor is 1.10^4 = 1.4641.
        ret.put("mastercrafted_meteorite_silver_leggings", new ArmorStats(28, 0, 0, 2000, 34, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Boots elementa 5 matches the mastercrafted dark iron boots, and boots monster resistance
        // has stayed at 5 since the base tier.
        ret.put("mastercrafted_meteorite_silver_boots", new ArmorStats(25, 0, 0, 2000, 34, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Mastercrafted Dimeritium
        ret.put("mastercrafted_dimeritium_helmet", new ArmorStats(29, 0, 0, 2000, 34, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 4.0F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Mastercrafted dimeritium Armor is 29, 31, 30, 27 = 117.
        ret.put("mastercrafted_dimeritium_chestplate", new ArmorStats(31, 0, 0, 2000, 34, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 45F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 11F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Only Armor and weight separate the three mastercrafted materials; MaxUses, reqLvl,
        // attributes and classes are equal.
        ret.put("mastercrafted_dimeritium_leggings", new ArmorStats(30, 0, 0, 2000, 34, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 15F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Boots Armor 27 is the lowest piece in this set, following the same slot order as the
        // other material sets.
        ret.put("mastercrafted_dimeritium_boots", new ArmorStats(27, 0, 0, 2000, 34, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.10F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Grandmaster Dark Iron
        ret.put("grandmaster_dark_iron_helmet", new ArmorStats(26, 0, 0, 3000, 41, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Grandmaster sets MaxUses 3000, reqLvl 41 and attack 0.11F. Set totals are monster 6 + 46
        // + 16 + 6 = 74 and elementa 5 + 17 + 7 + 6 = 35.
        ret.put("grandmaster_dark_iron_chestplate", new ArmorStats(34, 0, 0, 3000, 41, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 46F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 17F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Armor is 26 + 34 + 33 + 30 = 123. The helmet's 26 equals the mastercrafted dark iron
        // helmet, so that slot gains no Armor at this tier.
        ret.put("grandmaster_dark_iron_leggings", new ArmorStats(33, 0, 0, 3000, 41, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 16F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 7F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Helmet and boots monster resistance go from 5 to 6 only at this tier.
        ret.put("grandmaster_dark_iron_boots", new ArmorStats(30, 0, 0, 3000, 41, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Grandmaster Meteorite
        ret.put("grandmaster_meteorite_silver_helmet", new ArmorStats(34, 0, 0, 3000, 41, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Grandmaster meteorite Armor is 34, 36, 35, 32 = 137.
        ret.put("grandmaster_meteorite_silver_chestplate", new ArmorStats(36, 0, 0, 3000, 41, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 46F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 17F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Four stacked 0.11F boosts give a factor of 1.11^4 ≈ 1.5181.
        ret.put("grandmaster_meteorite_silver_leggings", new ArmorStats(35, 0, 0, 3000, 41, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 16F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 7F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Boots Armor 32 is the lowest piece of this set.
        ret.put("grandmaster_meteorite_silver_boots", new ArmorStats(32, 0, 0, 3000, 41, 0, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        // Grandmaster Dimeritium
        ret.put("grandmaster_dimeritium_helmet", new ArmorStats(36, 0, 0, 3000, 41, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 5F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // Grandmaster dimeritium Armor is 36, 38, 37, 34 = 145, the largest total among the
        // material sets.
        ret.put("grandmaster_dimeritium_chestplate", new ArmorStats(38, 0, 0, 3000, 41, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 46F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 17F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // The leggings' monster 16 and elementa 7 are the same across all three grandmaster
        // materials.
        ret.put("grandmaster_dimeritium_leggings", new ArmorStats(37, 0, 0, 3000, 41, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 16F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 7F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));
        // This is the last entry with the OLD_BLOOD and DWARF pair before the tunic entries.
        ret.put("grandmaster_dimeritium_boots", new ArmorStats(34, 0, 0, 3000, 41, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld", "boots_attack_boost"), 0.11F, AttributeModifier.Operation.MULTIPLY_TOTAL)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 6F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ),
                List.of(PlayerClassRegistry.OLD_BLOOD.getId(), PlayerClassRegistry.DWARF.getId())));

        //Basic Tunic Sets
        ret.put("tunic_hood", new ArmorStats(30, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_chaos_regen_boost"), 0.2F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 2.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Tunic pieces are limited to SORCERER and carry no attack boost. The chest gives
        // extra_max_chaos 30 and monster resistance 17, with Armor 100 against 10 for the dark
        // iron chestplate at the same reqLvl 14.
        ret.put("tunic_chestplate", new ArmorStats(100, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_chaos_boost"), 30F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 17F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Base tunic totals: Armor 30 + 100 + 33 + 33 = 196, and extra_max_chaos 30 + 20 = 50 from
        // chest and legs, while extra_chaos_regen comes from hood and boots.
        ret.put("tunic_leggings", new ArmorStats(33, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_chaos_boost"), 20F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 5F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 4F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Chaos regen 0.2F widens to 0.20000000298023224, and hood and boots together add about
        // 0.4 through ADDITION.
        ret.put("tunic_boots", new ArmorStats(33, 0, 0, 900, 14, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "boots_chaos_regen_boost"), 0.2F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 2.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));

        //Enhanced Tunic Sets
        ret.put("enhanced_tunic_hood", new ArmorStats(45, 0, 0, 1000, 24, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_chaos_regen_boost"), 0.33F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 3.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 3.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Enhanced tunic uses reqLvl 24, one above the enhanced material sets, and Armor 120 on
        // the chest.
        ret.put("enhanced_tunic_chestplate", new ArmorStats(120, 0, 0, 1000, 24, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_chaos_boost"), 40F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 20F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Enhanced tunic totals: Armor 45 + 120 + 47 + 47 = 259, extra_max_chaos 40 + 30 = 70, and
        // monster 3 + 20 + 9 + 3 = 35.
        ret.put("enhanced_tunic_leggings", new ArmorStats(47, 0, 0, 1000, 24, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_chaos_boost"), 30F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 9.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 5.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Regen is 0.33F on hood and boots, about 0.66 combined.
        ret.put("enhanced_tunic_boots", new ArmorStats(47, 0, 0, 1000, 24, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "boots_chaos_regen_boost"), 0.33F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 3.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));

        //Superior Tunic Sets
        ret.put("superior_tunic_hood", new ArmorStats(57, 0, 0, 1100, 30, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_chaos_regen_boost"), 0.42F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 4.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 4.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Superior tunic sets reqLvl 30 and MaxUses 1100, with chest Armor 160 and extra_max_chaos
        // 50.
        ret.put("superior_tunic_chestplate", new ArmorStats(160, 0, 0, 1100, 30, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_chaos_boost"), 50F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 28F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Superior tunic totals: Armor 57 × 3 + 160 = 331, max chaos 50 + 40 = 90, and monster 4 +
        // 28 + 11 + 4 = 47.
        ret.put("superior_tunic_leggings", new ArmorStats(57, 0, 0, 1100, 30, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_chaos_boost"), 40F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 11F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 6F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Regen is 0.42F per piece, and leggings and boots share Armor 57 with the hood at this
        // tier.
        ret.put("superior_tunic_boots", new ArmorStats(57, 0, 0, 1100, 30, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "boots_chaos_regen_boost"), 0.42F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 4.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));

        //Mastercrafted Tunic Sets
        ret.put("mastercrafted_tunic_hood", new ArmorStats(63, 0, 0, 2000, 36, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_chaos_regen_boost"), 0.52F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 5.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Mastercrafted tunic sets reqLvl 36 and MaxUses 2000, with chest Armor 185, max chaos 60
        // and monster 35.
        ret.put("mastercrafted_tunic_chestplate", new ArmorStats(185, 0, 0, 2000, 36, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_chaos_boost"), 60F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 35F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Mastercrafted tunic totals: Armor 63 + 185 + 68 + 68 = 384, max chaos 60 + 50 = 110, and
        // elementa 5 + 7 = 12.
        ret.put("mastercrafted_tunic_leggings", new ArmorStats(68, 0, 0, 2000, 36, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_chaos_boost"), 50F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 12F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 7F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Regen is 0.52F per piece, about 1.04 for hood and boots together.
        ret.put("mastercrafted_tunic_boots", new ArmorStats(68, 0, 0, 2000, 36, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "boots_chaos_regen_boost"), 0.52F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 5.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));

        //Grandmaster Tunic Sets
        ret.put("grandmaster_tunic_hood", new ArmorStats(77, 0, 0, 3000, 50, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_chaos_regen_boost"), 0.63F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6.0F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 6.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Grandmaster tunic uses reqLvl 50, against 41 for the grandmaster material sets, with
        // chest Armor 210, max chaos 70 and monster 40.
        ret.put("grandmaster_tunic_chestplate", new ArmorStats(210, 0, 0, 3000, 50, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_chaos_boost"), 70F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 40F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Grandmaster tunic totals: Armor 77 + 210 + 81 + 81 = 449, max chaos 130, and monster 6 +
        // 40 + 13 + 6 = 65.
        ret.put("grandmaster_tunic_leggings", new ArmorStats(81, 0, 0, 3000, 50, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_max_chaos"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_chaos_boost"), 60F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 13F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 8F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));
        // Regen is 0.63F per piece, about 1.26 for hood and boots together.
        ret.put("grandmaster_tunic_boots", new ArmorStats(81, 0, 0, 3000, 50, 0, "light",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:extra_chaos_regen"), new AttributeMod(new ResourceLocation("witcherworld", "boots_chaos_regen_boost"), 0.63F, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 6.0F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.SORCERER.getId())));

        // Each helper call adds four entries for one family and tier. The calls run after the
        // direct puts above, so a helper that reused a key put above would replace that entry.
        addCatBasicArmor(ret);
        addCatEnhancedArmor(ret);
        addCatSuperiorArmor(ret);
        addCatMasterCraftedArmor(ret);
        // Feline entries are keyed feline_* and grandmaster_feline_*; those are the ids get must
        // be given.
        addCatGrandMasterArmor(ret);


        // The griffin helpers add medium-weight WITCHER entries with sign_intensity on every
        // piece.
        addGriffinBasicArmor(ret);
        addGriffinEnhancedArmor(ret);
        addGriffinSuperiorArmor(ret);
        addGriffinMasterCraftedArmor(ret);
        addGriffinGrandMasterArmor(ret);

        // The wolf helpers add medium-weight WITCHER entries whose chestplates carry
        // monster_resistance alone, with attack boosts on legs and boots.
        addWolfBasicArmor(ret);
        addWolfEnhancedArmor(ret);
        addWolfSuperiorArmor(ret);
        addWolfMasterCraftedArmor(ret);
        addWolfGrandMasterArmor(ret);

        // The bear helpers add heavy WITCHER entries with only monster and elementa resistance.
        addBearBasicArmor(ret);
        addBearEnhancedArmor(ret);
        addBearSuperiorArmor(ret);
        addBearMasterCraftedArmor(ret);
        addBearGrandMasterArmor(ret);

        // Put after every helper, so it would replace a helper entry under the same key. It pairs
        // WITCHER with OLD_BLOOD, a combination no other default uses, and its monster_resistance
        // of 52 exceeds the 46 on the grandmaster bear chestplate.
        ret.put("zireael_chestplate", new ArmorStats(38, 0, 0, 3000, 58, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 52F, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId(), PlayerClassRegistry.OLD_BLOOD.getId())));

        // The map goes only to init, which serializes it.
        return ret;
    }


    /**
     * Adds the four base feline entries: WITCHER only, light weight, reqLvl 14 and MaxUses 900,
     * with glyphCount 1 on the chest and 0 elsewhere.
     */
    private static void addCatBasicArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // AttributeMod receives the ints 1 and 3 here, which Java widens to 1.0 and 3.0 for the
        // double parameter. The one-string form of ResourceLocation splits at the colon and names
        // the same location as the two-argument form used elsewhere.
        ret.put("feline_helmet", new ArmorStats(
                10, 0, 0,  900, 14, 0,  "light",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod( new ResourceLocation("witcherworld:helmet_attack_boost"),  0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod( new ResourceLocation("witcherworld:helmet_monster_resistance"), 1, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod( new ResourceLocation("witcherworld:helmet_elementa_resistance"), 3, AttributeModifier.Operation.ADDITION))
                ),List.of(PlayerClassRegistry.WITCHER.getId())));
        // The qualified ArmorStatsJsonReader.AttributeStat and AttributeMod names resolve to the
        // same nested classes as the short names. Base feline totals are monster 1 + 2 + 2 + 1 = 6
        // and elementa 3 + 6 + 5 + 3 = 17.
        ret.put("feline_chestplate", new ArmorStats(
                12, 0, 0, 900, 14,1, "light",
                List.of(new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new ArmorStatsJsonReader.AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new ArmorStatsJsonReader.AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // The literal 00 is an octal zero, so ArmorToughness is 0 as in every other entry.
        ret.put("feline_leggings", new ArmorStats(
                11, 00, 0, 900, 14,0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Armor 10 + 12 + 11 + 8 = 41, the same total as the meteorite set, though feline is
        // light.
        ret.put("feline_boots", new ArmorStats(
                8, 0, 0,  900,14,0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"), 0.05f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 5%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 1, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 3, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
    /**
     * Enhanced feline uses reqLvl 23, MaxUses 1000 and attack 0.06F, and glyphCount 0, 2, 1, 0
     * gives the set three slots in total.
     */
    private static void addCatEnhancedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        ret.put("enhanced_feline_helmet", new ArmorStats(
                15, 0, 0,  1000 ,23, 0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 4, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Enhanced feline totals: Armor 15 + 17 + 16 + 13 = 61, monster 2 + 3 + 3 + 2 = 10, and
        // elementa 4 + 7 + 6 + 4 = 21.
        ret.put("enhanced_feline_chestplate", new ArmorStats(
                17, 0, 0, 1000,23, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 7, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // The leggings get glyphCount 1, second only to the chest in this set.
        ret.put("enhanced_feline_leggings", new ArmorStats(
                16, 0, 0,1000 ,23, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),  0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // The boots match the helmet's monster 2 and elementa 4 but carry Armor 13 against 15.
        ret.put("enhanced_feline_boots", new ArmorStats(
                13, 0, 0, 1000 ,23, 0, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"),0.06f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 6%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 2, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 4, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }
    /**
     * Superior feline uses reqLvl 34, five above the superior material sets' 29, and glyphs 1, 3,
     * 2, 1 = 7.
     */
    private static void addCatSuperiorArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // This helmet's monster resistance of 4 equals the chest's at this tier; the chest's lead
        // comes from elementa instead.
        ret.put("superior_feline_helmet",  new ArmorStats(
                16, 0, 0, 1100,34, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Chest elementa jumps to 15, making the set's elementa 5 + 15 + 7 + 5 = 32.
        ret.put("superior_feline_chestplate", new ArmorStats(
                19, 0, 0,  1100,34, 3, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"),0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 15, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Legs Armor 18 sits one below the chest's 19, the same gap as in the enhanced tier.
        ret.put("superior_feline_leggings", new ArmorStats(
                18, 0, 0, 1100 ,34, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),  0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 7, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Boots monster 3 is the only feline superior piece below 4.
        ret.put("superior_feline_boots",  new ArmorStats(
                14, 0, 0, 1100,34, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"), 0.07f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 7%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 3, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 5, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Mastercrafted feline uses reqLvl 41, MaxUses 2000, attack 0.08F and glyphs 1, 3, 2, 1.
     */
    private static void addCatMasterCraftedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // The helmet adds 5 monster and 6 elementa through ADDITION.
        ret.put("mastercrafted_feline_helmet",  new ArmorStats(
                27, 0, 0, 2000,41, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:helmet_attack_boost"), 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:helmet_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Chest elementa is 30; set totals are Armor 27 + 29 + 28 + 25 = 109 and elementa 6 + 30 +
        // 8 + 6 = 50.
        ret.put("mastercrafted_feline_chestplate", new ArmorStats(
                29, 0, 0, 2000,41, 3, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_attack_boost"), 0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:chestplate_elementa_resistance"), 30, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // The leggings carry elementa 8, the second largest in the set after the chest.
        ret.put("mastercrafted_feline_leggings",  new ArmorStats(
                28, 0, 0,2000,41, 2, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:leggings_attack_boost"),0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_monster_resistance"), 5, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:leggings_elementa_resistance"), 8, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
        // Monster resistance across the set is 5 + 5 + 5 + 4 = 19.
        ret.put("mastercrafted_feline_boots",  new ArmorStats(
                25, 0, 0, 2000,41, 1, "light",
                List.of(new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(new ResourceLocation("witcherworld:boots_attack_boost"),0.08f, AttributeModifier.Operation.MULTIPLY_TOTAL)), // Increases attack damage by 8%
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_monster_resistance"), 4, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld:boots_elementa_resistance"), 6, AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }





    /**
     * Grandmaster feline uses reqLvl 58, MaxUses 3000, attack 0.09F and glyphs 2, 3, 2, 2 = 9.
     * Amounts are written as double literals such as 6.0 where the lower tiers pass ints, with the
     * same stored result.
     */
    private static void addCatGrandMasterArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Gson writes the stored double, so 6.0 here and an int 6 in another entry both appear as
        // 6.0 in the file.
        ret.put("grandmaster_feline_helmet", new ArmorStats(34, 0,0, 3000,58,  2, "light", List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","helmet_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_monster_resistance"),6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Chest elementa 40 is the largest elementa amount on any feline entry; the set total is 7
        // + 40 + 7 + 7 = 61.
        ret.put("grandmaster_feline_chestplate", new ArmorStats(36, 0,0, 3000, 58,  3, "light",  List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","chestplate_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_monster_resistance"),6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"),40.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Leggings and boots drop monster resistance to 5, so the set sums to 6 + 6 + 5 + 5 = 22.
        ret.put("grandmaster_feline_leggings", new ArmorStats(35, 0,0, 3000, 58,  2, "light",  List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","leggings_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"),5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Armor across the set is 34 + 36 + 35 + 32 = 137.
        ret.put("grandmaster_feline_boots", new ArmorStats(32, 0,0, 3000,58,  2, "light", List.of(
                new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"),
                        new AttributeMod(new ResourceLocation("witcherworld","boots_attack_boost"),0.09f,AttributeModifier.Operation.MULTIPLY_TOTAL)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_monster_resistance"),5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"),7.0,AttributeModifier.Operation.ADDITION))), List.of(PlayerClassRegistry.WITCHER.getId())));

    }
    /**
     * Base griffin is medium weight, WITCHER only, with reqLvl 11 against 14 for the other base
     * sets and MaxUses 900. sign_intensity replaces the attack boost on every piece.
     */
    private static void addGriffinBasicArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Every griffin amount uses ADDITION, so all values add straight onto the base.
        ret.put("griffin_helmet", new ArmorStats(11, 0,0, 900, 11, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_monster_resistance"), 1.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 3.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // The chest gets glyphCount 1 and elementa 15, the largest single elementa value in this
        // set.
        ret.put("griffin_chestplate", new ArmorStats(12, 0, 0,900,  11, 1,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_sign_intensity"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 15.0, AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // The leggings carry the set's highest monster resistance at 4.
        ret.put("griffin_leggings", new ArmorStats(12, 0, 0,900, 11, 0,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "leggings_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 4.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Base griffin totals: Armor 11 + 12 + 12 + 9 = 44, sign_intensity 5 × 4 = 20, monster 1 +
        // 2 + 4 + 1 = 8, and elementa 3 + 15 + 4 + 3 = 25.
        ret.put("griffin_boots", new ArmorStats(9, 0, 0,900, 11, 0,"medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "boots_sign_intensity"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 1.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 3.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Enhanced griffin uses reqLvl 18 and MaxUses 1000, with glyphs 0, 2, 1, 0.
     */
    private static void addGriffinEnhancedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Helmet sign_intensity rises from 5 to 6 at this tier.
        ret.put("enhanced_griffin_helmet", new ArmorStats(15,0, 0, 1000,18, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_sign_intensity"), 6.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 5.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // The chest alone gets sign_intensity 10, with the other three pieces at 6.
        ret.put("enhanced_griffin_chestplate", new ArmorStats(17,0, 0, 1000,18, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 3.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 17.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Legs Armor 17 equals the chest's, as in the base tier where both were 12.
        ret.put("enhanced_griffin_leggings", new ArmorStats(17,0, 0, 1000,18, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 3.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 7.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Enhanced griffin totals: Armor 15 + 17 + 17 + 14 = 63, sign 6 + 10 + 6 + 6 = 28, and
        // elementa 5 + 17 + 7 + 5 = 34.
        ret.put("enhanced_griffin_boots", new ArmorStats(14,0, 0, 1000,18, 0, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 6.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 2.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 5.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Superior griffin uses reqLvl 26, MaxUses 1100 and glyphs 1, 3, 2, 1.
     */
    private static void addGriffinSuperiorArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Helmet sign_intensity 8, monster 4 and elementa 6.
        ret.put("superior_griffin_helmet", new ArmorStats(17,0, 0, 1100,26, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 6.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Chest elementa rises to 22 while chest sign_intensity stays at 10 from the enhanced
        // tier.
        ret.put("superior_griffin_chestplate", new ArmorStats(19,0, 0, 1100,26, 3, "medium",  List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 22.0,AttributeModifier.Operation.ADDITION))
                ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Leggings elementa 12 is the largest value outside the chest in this set.
        ret.put("superior_griffin_leggings", new ArmorStats(19,0, 0, 1100,26, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 4.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 12.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Superior griffin totals: Armor 17 + 19 + 19 + 15 = 70, sign 8 + 10 + 8 + 8 = 34, and
        // elementa 6 + 22 + 12 + 6 = 46.
        ret.put("superior_griffin_boots", new ArmorStats(15,0, 0, 1100,26, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 8.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 3.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 6.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }

    /**
     * Mastercrafted griffin uses reqLvl 35, MaxUses 2000 and glyphs 1, 3, 2, 1.
     */
    private static void addGriffinMasterCraftedArmor(Map<String, ArmorStats> ret) throws CommandSyntaxException {
        // Helmet sign_intensity 10 and elementa 8.
        ret.put("mastercrafted_griffin_helmet", new ArmorStats(27,0, 0, 2000,35, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","helmet_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "helmet_monster_resistance"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","helmet_elementa_resistance"), 8.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Chest sign_intensity doubles to 20 and elementa reaches 30.
        ret.put("mastercrafted_griffin_chestplate", new ArmorStats(29,0, 0, 2000,35, 3, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_sign_intensity"), 20.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 5.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","chestplate_elementa_resistance"), 30.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Leggings elementa 22 equals the superior chest's value.
        ret.put("mastercrafted_griffin_leggings", new ArmorStats(29,0, 0, 2000,35, 2, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","leggings_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_monster_resistance"), 5.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","leggings_elementa_resistance"), 22.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));

        // Mastercrafted griffin totals: Armor 27 + 29 + 29 + 26 = 111, sign 10 + 20 + 10 + 10 =
        // 50, and elementa 8 + 30 + 22 + 8 = 68.
        ret.put("mastercrafted_griffin_boots", new ArmorStats(26,0, 0, 2000,35, 1, "medium",  List.of(
                new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(new ResourceLocation("witcherworld","boots_sign_intensity"), 10.0,AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(new ResourceLocation("witcherworld", "boots_monster_resistance"), 4.0, AttributeModifier.Operation.ADDITION)),
                new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(new ResourceLocation("witcherworld","boots_elementa_resistance"), 8.0,AttributeModifier.Operation.ADDITION))
        ), List.of(PlayerClassRegistry.WITCHER.getId())));
    }


   // GRANDMASTER_GRIFFIN ARMOR
   private static void addGriffinGrandMasterArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "grandmaster_griffin_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  35,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 12.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "grandmaster_griffin_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  36,
                  0,
                  0,
                  3000,
                  46,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_sign_intensity"), 22.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_elementa_resistance"), 33.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "grandmaster_griffin_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  35,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 28.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "grandmaster_griffin_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  33,
                  0,
                  0,
                  3000,
                  46,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_sign_intensity"), 11.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_elementa_resistance"), 8.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF BASIC ARMOR
   private static void addWolfBasicArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  11,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 2.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 2.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  12,
                  0,
                  0,
                  900,
                  14,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 9.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  12,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.05F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 5.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 10.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  9,
                  0,
                  0,
                  900,
                  14,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.05F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 2.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF ENHANCED ARMOR
   private static void addWolfEnhancedArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "enhanced_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  16,
                  0,
                  0,
                  1000,
                  21,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 3.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 6.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "enhanced_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  17,
                  0,
                  0,
                  1000,
                  21,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 18.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "enhanced_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  16,
                  0,
                  0,
                  1000,
                  21,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 6.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 7.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 16.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "enhanced_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  14,
                  0,
                  0,
                  1000,
                  21,
                  0,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.06F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 3.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF SUPERIOR ARMOR
   private static void addWolfSuperiorArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "superior_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  17,
                  0,
                  0,
                  1100,
                  34,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 8.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "superior_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  19,
                  0,
                  0,
                  1100,
                  34,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 25.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "superior_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  19,
                  0,
                  0,
                  1100,
                  34,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.08F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 8.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 20.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "superior_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  15,
                  0,
                  0,
                  1100,
                  34,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.08F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 4.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }

   // WOLF MASTER CRAFTED ARMOR
   private static void addWolfMasterCraftedArmor(Map<String, ArmorStatsJsonReader.ArmorStats> ret) throws CommandSyntaxException {

      // Head
      ret.put(
            "mastercrafted_wolf_helmet",
            new ArmorStatsJsonReader.ArmorStats(
                  28,
                  0,
                  0,
                  2000,
                  41,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_sign_intensity"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_monster_resistance"), 9.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "helmet_elementa_resistance"), 10.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Chest
      ret.put(
            "mastercrafted_wolf_chestplate",
            new ArmorStatsJsonReader.ArmorStats(
                  29,
                  0,
                  0,
                  2000,
                  41,
                  3,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 30.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Legs
      ret.put(
            "mastercrafted_wolf_leggings",
            new ArmorStatsJsonReader.ArmorStats(
                  29,
                  0,
                  0,
                  2000,
                  41,
                  2,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.1F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "sign_intensity"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_sign_intensity"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_monster_resistance"), 10.0, Operation.ADDITION
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "elementa_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "leggings_elementa_resistance"), 30.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );

      // Feet
      ret.put(
            "mastercrafted_wolf_boots",
            new ArmorStatsJsonReader.ArmorStats(
                  26,
                  0,
                  0,
                  2000,
                  41,
                  1,
                  "medium",
                  List.of(
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("minecraft", "generic.attack_damage"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_attack_boost"), 0.1F, Operation.MULTIPLY_TOTAL
                              )
                        ),
                        new ArmorStatsJsonReader.AttributeStat(
                              new ResourceLocation("witcherworld", "monster_resistance"),
                              new ArmorStatsJsonReader.AttributeMod(
                                    new ResourceLocation("witcherworld", "boots_monster_resistance"), 5.0, Operation.ADDITION
                              )
                        )
                  ),
                  List.of(PlayerClassRegistry.WITCHER.getId())
            )
      );
   }


    // BEAR ARMOR
    private static void addBearBasicArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //BASIC BEAR ARMOR
        ret.put("bear_helmet", new ArmorStats(13,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 2, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        // Base bear is heavy with reqLvl 15 and has no attack_damage or sign_intensity stats. The
        // chest carries monster_resistance 10 alone, with glyphCount 1. ADDITION is the static
        // import, the same constant as Operation.ADDITION.
        ret.put("bear_chestplate", new ArmorStats(18,0, 0, 900, 15, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 10, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // The leggings add monster 8 and elementa 2.
        ret.put("bear_leggings", new ArmorStats(16,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 8, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Base bear totals: Armor 13 + 18 + 16 + 11 = 58, monster 2 + 10 + 8 + 2 = 22, and
        // elementa 2 + 2 = 4.
        ret.put("bear_boots", new ArmorStats(11,0, 0, 900, 15, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 2, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

    }

    /**
     * Enhanced bear uses reqLvl 26 and MaxUses 1000, with glyphs 0, 2, 1, 0.
     */
    private static void addBearEnhancedArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //ENHANCED BEAR ARMOR
        ret.put("enhanced_bear_helmet", new ArmorStats(18,0, 0, 1000, 26, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 3, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 3, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Chest monster resistance doubles from 10 to 20.
        ret.put("enhanced_bear_chestplate", new ArmorStats(23,0, 0, 1000, 26, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 20, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // The leggings carry equal monster and elementa of 10.
        ret.put("enhanced_bear_leggings", new ArmorStats(21,0, 0, 1000, 26, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 10, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 10, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Enhanced bear totals: Armor 18 + 23 + 21 + 16 = 78, monster 3 + 20 + 10 + 3 = 36, and
        // elementa 3 + 10 = 13.
        ret.put("enhanced_bear_boots", new ArmorStats(16,0, 0, 1000, 26, 0, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 3, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }
    /**
     * Superior bear uses reqLvl 34, MaxUses 1100 and glyphs 1, 3, 2, 1.
     */
    private static void addBearSuperiorArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //SUPERIOR BEAR ARMOR
        ret.put("superior_bear_helmet", new ArmorStats(19,0, 0, 1100, 34, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 4, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 4, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Chest monster resistance is 30.
        ret.put("superior_bear_chestplate", new ArmorStats(25,0, 0, 1100, 34, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"), 30, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        // The leggings give 15 to both resistances.
        ret.put("superior_bear_leggings", new ArmorStats(23,0, 0, 1100, 34, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 15, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 15, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        // Superior bear totals: Armor 19 + 25 + 23 + 17 = 84, monster 4 + 30 + 15 + 4 = 53, and
        // elementa 4 + 15 = 19.
        ret.put("superior_bear_boots", new ArmorStats(17,0, 0, 1100, 34, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 4, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }
    /**
     * Mastercrafted bear uses reqLvl 41, MaxUses 2000 and glyphs 1, 3, 2, 1.
     */
    private static void addBearMasterCraftedArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //MASTER CRAFTED BEAR ARMOR
        ret.put("mastercrafted_bear_helmet", new ArmorStats(30,0, 0, 2000, 41, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 5, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 5, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Chest monster resistance is 40.
        ret.put("mastercrafted_bear_chestplate", new ArmorStats(35,0, 0, 2000, 41, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 40, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Leggings monster stays at 15 while elementa rises to 20.
        ret.put("mastercrafted_bear_leggings", new ArmorStats(33,0, 0, 2000, 41, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 15, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 20, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Mastercrafted bear totals: Armor 30 + 35 + 33 + 28 = 126, monster 5 + 40 + 15 + 5 = 65,
        // and elementa 5 + 20 = 25.
        ret.put("mastercrafted_bear_boots", new ArmorStats(28,0, 0, 2000, 41, 1, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 5, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));


    }
    /**
     * Grandmaster bear uses reqLvl 58, MaxUses 3000 and glyphs 2, 3, 2, 2.
     */
    private static void addBearGrandMasterArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException{
        //GRANDMASTER BEAR ARMOR
        ret.put("grandmaster_bear_helmet", new ArmorStats(37,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"),  6, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Chest monster resistance is 46, the same as the grandmaster material chestplates.
        ret.put("grandmaster_bear_chestplate", new ArmorStats(42,0, 0, 3000, 58, 3, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld", "chestplate_monster_resistance"), 46, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

        // The leggings give monster 17 and elementa 25.
        ret.put("grandmaster_bear_leggings", new ArmorStats(40,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"),17, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 25, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Grandmaster bear totals: Armor 37 + 42 + 40 + 35 = 154, monster 6 + 46 + 17 + 6 = 75,
        // and elementa 6 + 25 = 31.
        ret.put("grandmaster_bear_boots", new ArmorStats(35,0, 0, 3000, 58, 2, "heavy",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));

    }


    /**
     * getDefaults calls this right after addWolfMasterCraftedArmor, even though it is defined
     * after the bear helpers; where a method is defined has no effect on the call order. The set
     * uses reqLvl 58, MaxUses 3000, medium weight and glyphs 2, 3, 2, 2.
     */
    private static void addWolfGrandMasterArmor(Map<String, ArmorStats>ret) throws CommandSyntaxException {
        //GRANDMASTER WOLF ARMOR
        ret.put("grandmaster_wolf_helmet",  new ArmorStats(35,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_sign_intensity"), 11, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"),  new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_monster_resistance"), 10, ADDITION)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","helmet_elementa_resistance"), 12, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // The chest keeps the wolf pattern of a single monster_resistance stat, here 32.
        ret.put("grandmaster_wolf_chestplate",  new ArmorStats(36,0, 0, 3000, 58, 3, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","chestplate_monster_resistance"),32, ADDITION)
                        )

                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // MULTIPLY_TOTAL is the static import, the same constant as Operation.MULTIPLY_TOTAL. Only
        // legs and boots carry the 0.11f boost, so together they give a factor of 1.11^2 = 1.2321.
        ret.put("grandmaster_wolf_leggings",  new ArmorStats(36,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(
                                new ResourceLocation("witcherworld", "leggings_attack_boost"), 0.11f, MULTIPLY_TOTAL)
                        ),
                        new AttributeStat(new ResourceLocation("witcherworld:sign_intensity"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_sign_intensity"), 11, ADDITION)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_monster_resistance"), 11, ADDITION)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:elementa_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","leggings_elementa_resistance"), 33, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
        // Grandmaster wolf totals: Armor 35 + 36 + 36 + 33 = 140, monster 10 + 32 + 11 + 6 = 59,
        // elementa 12 + 33 = 45, and sign_intensity 11 + 11 = 22.
        ret.put("grandmaster_wolf_boots",  new ArmorStats(33,0, 0, 3000, 58, 2, "medium",
                List.of(
                        new AttributeStat(new ResourceLocation("minecraft:generic.attack_damage"), new AttributeMod(
                                new ResourceLocation("witcherworld", "boots_attack_boost"), 0.11f, MULTIPLY_TOTAL)
                        ),
                        new AttributeStat( new ResourceLocation("witcherworld:monster_resistance"), new AttributeMod(
                                new ResourceLocation("witcherworld","boots_monster_resistance"), 6, ADDITION)
                        )
                ), List.of(PlayerClassRegistry.WITCHER.getId())
        ));
    }
}
