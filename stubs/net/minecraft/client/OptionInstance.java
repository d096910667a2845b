// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client;

import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OptionInstance<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(OptionInstance.class);
    private final String caption;
    private final T initialValue;
    private final Predicate<T> valid;
    private T value;

    public OptionInstance(String caption, T initialValue, Predicate<T> valid) {
        this.caption = caption;
        this.initialValue = initialValue;
        this.valid = valid;
        this.value = initialValue;
    }

    public T m_231551_() {
        return value;
    }

    // As in the game: a value outside the option's range is refused and the initial value is set.
    public void m_231514_(T newValue) {
        if (newValue != null && valid.test(newValue)) {
            value = newValue;
        } else {
            LOGGER.error("Illegal option value " + newValue + " for " + caption);
            value = initialValue;
        }
    }
}
