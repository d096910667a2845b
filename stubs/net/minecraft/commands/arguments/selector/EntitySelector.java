// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// A player name, or a selector @p @a @r @s @e with the options name= and limit= only.
public class EntitySelector {
    private static final SimpleCommandExceptionType ERROR_NOT_ALLOWED = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.selector.not_allowed"));
    private static final SimpleCommandExceptionType ERROR_INVALID_NAME = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.invalid"));
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(s -> Component.m_237110_("argument.entity.selector.unknown", s));
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_OPTION = new DynamicCommandExceptionType(s -> Component.m_237110_("argument.entity.options.unknown", s));
    private static final AABB EVERYWHERE = new AABB(-3.0E7, -2048.0, -3.0E7, 3.0E7, 2048.0, 3.0E7);

    private final char kind;
    private String name;
    private int limit = Integer.MAX_VALUE;

    private EntitySelector(char kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    /**
     * Unlike vanilla, a UUID is not accepted in place of a player name, and only the options name
     * and limit exist. Every other option throws here, and name= does not take vanilla's negated
     * form.
     */
    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != '@') {
            int start = reader.getCursor();
            String name = reader.readString();
            if (name.isEmpty() || name.length() > 16) {
                reader.setCursor(start);
                throw ERROR_INVALID_NAME.createWithContext(reader);
            }
            return new EntitySelector('\0', name);
        }
        reader.skip();
        int start = reader.getCursor();
        char kind = reader.canRead() ? reader.read() : ' ';
        if ("parse".indexOf(kind) < 0) {
            reader.setCursor(start);
            throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@" + kind);
        }
        EntitySelector selector = new EntitySelector(kind, null);
        if (kind == 'p' || kind == 'r') selector.limit = 1;
        if (reader.canRead() && reader.peek() == '[') {
            reader.skip();
            while (reader.canRead() && reader.peek() != ']') {
                reader.skipWhitespace();
                int optionStart = reader.getCursor();
                String option = reader.readUnquotedString();
                reader.skipWhitespace();
                reader.expect('=');
                reader.skipWhitespace();
                if (option.equals("name")) selector.name = reader.readString();
                else if (option.equals("limit")) selector.limit = reader.readInt();
                else {
                    reader.setCursor(optionStart);
                    throw ERROR_UNKNOWN_OPTION.createWithContext(reader, option);
                }
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') reader.skip();
            }
            reader.expect(']');
        }
        return selector;
    }

    public boolean usesSelector() { return kind != '\0'; }
    public boolean includesEntities() { return kind == 'e'; }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : findEntities(source)) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    public List<Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
        if (usesSelector() && !source.m_6761_(2)) throw ERROR_NOT_ALLOWED.create();
        List<Entity> found = new ArrayList<>();
        if (kind == 's') {
            if (source.m_81373_() != null) found.add(source.m_81373_());
        } else if (kind == 'e') {
            // @e finds only entities inside the fixed box, with y limited to ±2048. Vanilla has no
            // such bound.
            for (ServerLevel level : source.m_81377_().m_129785_()) found.addAll(level.m_45976_(Entity.class, EVERYWHERE));
        } else {
            found.addAll(source.m_81377_().m_6846_().m_11314_());
        }
        // For name=, this stub compares the scoreboard name without case. Vanilla matches the
        // display name exactly.
        if (name != null) found.removeIf(e -> !e.m_6302_().equalsIgnoreCase(name));
        Vec3 at = source.m_81371_();
        if (kind == 'p') found.sort(Comparator.comparingDouble(e -> sq(e.m_20185_() - at.f_82479_) + sq(e.m_20186_() - at.f_82480_) + sq(e.m_20189_() - at.f_82481_)));
        if (kind == 'r') Collections.shuffle(found);
        return found.size() > limit ? new ArrayList<>(found.subList(0, Math.max(limit, 0))) : found;
    }

    private static double sq(double d) {
        return d * d;
    }
}
