/*
 * Declares the client-side Forge config: a "Main" section with a main-menu toggle, and a "Hud"
 * section with a HUD toggle, screen coordinates for several HUD elements and one chaos scale. The
 * static initializer runs the Forge builder once, and the builder calls the constructor. The
 * constructor fills the static value fields as a side effect, so they are set as soon as the class
 * is initialized. SPEC holds the built spec, and INSTANCE holds the object whose constructor
 * defined it.
 */
package pelvitix;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ClientConfig {

    /**
     * The value handles are static, so callers read them as ClientConfig.x without going through
     * INSTANCE; each is assigned once, inside the constructor.
     */
    public static ForgeConfigSpec.BooleanValue customMainMenu;
    public static ForgeConfigSpec.BooleanValue playerHealthArmorHudEnabled;

    public static ForgeConfigSpec.IntValue playerLevelIconX;
    public static ForgeConfigSpec.IntValue playerLevelIconY;

    public static ForgeConfigSpec.IntValue playerLevelX;
    public static ForgeConfigSpec.IntValue playerLevelY;

    public static ForgeConfigSpec.IntValue playerXpPouchX;
    public static ForgeConfigSpec.IntValue playerXpPouchY;

    public static ForgeConfigSpec.IntValue playerXpX;
    public static ForgeConfigSpec.IntValue playerXpY;

    public static ForgeConfigSpec.IntValue playerSpellsX;
    public static ForgeConfigSpec.IntValue playerSpellsY;

    public static ForgeConfigSpec.IntValue toxicityX;
    public static ForgeConfigSpec.IntValue toxicityY;

    public static ForgeConfigSpec.IntValue playerUncontrolX;
    public static ForgeConfigSpec.IntValue playerUncontrolY;

    public static ForgeConfigSpec.IntValue playerChaosX;
    public static ForgeConfigSpec.IntValue playerChaosY;
    public static ForgeConfigSpec.DoubleValue playerChaosScale;

    public static final ClientConfig INSTANCE;
    public static final ForgeConfigSpec SPEC;

    static
    {
        // configure hands the builder to ClientConfig::new, builds the spec after the constructor
        // returns, and returns both in a Pair; the casts only restate the Pair's type arguments.
        Pair<ClientConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        SPEC = (ForgeConfigSpec)specPair.getRight();
        INSTANCE = (ClientConfig)specPair.getLeft();
    }

    public ClientConfig(ForgeConfigSpec.Builder builder)
    {
        // push and pop bracket the key paths: customMainMenu sits under Main and every later key
        // under Hud. A missing pop would nest the following keys one level deeper.
        builder.push("Main");
        customMainMenu = builder.comment("Render the custom main menu.").define("customMainMenu", true);
        builder.pop();

        builder.push("Hud");
        playerHealthArmorHudEnabled = builder.comment("Render the player's health and armor hud.").define("playerHealthArmorHudEnabled", true);

        // Every coordinate is limited to 0 through 999999999 with the default shown. For example,
        // the level icon defaults to (3, 3) and the level text to (38, 9).
        playerLevelIconX = builder.comment("Define Player Icon X.").defineInRange("playerLevelIconX", 3, 0, 999999999);
        playerLevelIconY = builder.comment("Define Player Icon Y.").defineInRange("playerLevelIconY", 3, 0, 999999999);

        playerLevelX = builder.comment("Define Player Level X.").defineInRange("playerLevelX", 38, 0, 999999999);
        playerLevelY = builder.comment("Define Player Level Y.").defineInRange("playerLevelY", 9, 0, 999999999);

        playerXpPouchX = builder.comment("Define Player Xp Pouch X.").defineInRange("playerXpPouchX", 90, 0, 999999999);
        playerXpPouchY = builder.comment("Define Player Xp Pouch Y.").defineInRange("playerXpPouchY", 32, 0, 999999999);

        playerXpX = builder.comment("Define Player Xp X.").defineInRange("playerXpX", 38, 0, 999999999);
        playerXpY = builder.comment("Define Player Xp Y.").defineInRange("playerXpY", 22, 0, 999999999);

        playerSpellsX = builder.comment("Define Player Spells X.").defineInRange("playerSpellsX", 11, 0, 999999999);
        playerSpellsY = builder.comment("Define Player Spells Y.").defineInRange("playerSpellsY", 40, 0, 999999999);

        toxicityX = builder.comment("Define Player Toxicity X.").defineInRange("toxicityX", 25, 0, 999999999);
        toxicityY = builder.comment("Define Player Toxicity Y.").defineInRange("toxicityY", 30, 0, 999999999);

        playerChaosX = builder.comment("Define Player Chaos X.").defineInRange("playerChaosX", 40, 0, 999999999);
        playerChaosY = builder.comment("Define Player Chaos Y.").defineInRange("playerChaosY", 30, 0, 999999999);
        // The int bounds 0 and 999999999 widen to double next to 0.45, so this resolves to the
        // double overload and yields a DoubleValue.
        playerChaosScale = builder.comment("Define Player Chaos Scale.").defineInRange("playerChaosScale", 0.45,0, 999999999);

        // Uncontrol is defined after chaos, so its keys come last in Hud even though its fields
        // are declared earlier.
        playerUncontrolX = builder.comment("Define Player Uncontrol X.").defineInRange("playerUncontrolX", 234, 0, 999999999);
        playerUncontrolY = builder.comment("Define Player Uncontrol Y.").defineInRange("playerUncontrolY", 218, 0, 999999999);

        builder.pop();
    }
}
