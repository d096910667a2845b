// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

// There are no language files: a key is shown as itself, followed by its arguments in brackets,
// except the few vanilla error keys that the stand-ins themselves raise.
public record TranslatableContents(String key, Object[] args) implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static final Map<String, String> BUILT_IN = Map.ofEntries(
        Map.entry("argument.entity.notfound.player", "No player was found"),
        Map.entry("argument.entity.selector.not_allowed", "Selector not allowed"),
        Map.entry("argument.entity.selector.unknown", "Unknown selector type '%s'"),
        Map.entry("argument.entity.invalid", "Invalid name or UUID"),
        Map.entry("argument.player.entities", "Only players may be affected by this command, but the provided selector includes entities"),
        Map.entry("argument.entity.options.unknown", "Unknown option '%s'"),
        Map.entry("team.notFound", "Unknown team '%s'"),
        Map.entry("argument.color.invalid", "Unknown color '%s'"),
        Map.entry("argument.component.invalid", "Invalid chat component: %s"),
        Map.entry("argument.scoreHolder.empty", "No relevant score holders could be found"),
        Map.entry("permissions.requires.entity", "An entity is required to run this command here"));

    public TranslatableContents(String key) {
        this(key, new Object[0]);
    }

    private static String text(Object arg) {
        return arg instanceof Component c ? c.getString() : String.valueOf(arg);
    }

    @Override
    public String getString() {
        String format = BUILT_IN.get(key);
        if (format == null) {
            // Minecraft, lacking a translation, shows just the key and leaves the arguments out.
            return args.length == 0 ? key : key + Arrays.stream(args).map(TranslatableContents::text).toList();
        }
        StringBuilder sb = new StringBuilder();
        Matcher m = FORMAT.matcher(format);
        int next = 0, last = 0;
        while (m.find()) {
            sb.append(format, last, m.start());
            if (m.group(2).equals("%")) {
                sb.append('%');
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                sb.append(index < args.length ? text(args[index]) : "");
            }
            last = m.end();
        }
        return sb.append(format.substring(last)).toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && key.equals(t.key) && Arrays.equals(args, t.args);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
