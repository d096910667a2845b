// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

public class Options {
    /**
     * The game's array holds every key mapping; here it stays empty.
     */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5, v -> v >= 0.0 && v <= 1.0);
    private final OptionInstance<Double> notificationDisplayTime = new OptionInstance<>("options.notifications.display_time", 1.0, v -> v >= 0.5 && v <= 10.0);

    public OptionInstance<Double> m_231927_() {
        return gamma;
    }

    public OptionInstance<Double> m_264038_() {
        return notificationDisplayTime;
    }
}
