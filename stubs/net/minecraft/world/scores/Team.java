// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.scores;

import java.util.Collection;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public abstract class Team {

    public abstract String m_5758_();

    public abstract boolean m_6260_();

    public abstract boolean m_6259_();

    public abstract Visibility m_7470_();

    public abstract Visibility m_7468_();

    public abstract ChatFormatting m_7414_();

    public abstract Collection<String> m_6809_();

    public abstract CollisionRule m_7156_();

    public enum Visibility {
        ALWAYS("always"), NEVER("never"), HIDE_FOR_OTHER_TEAMS("hideForOtherTeams"), HIDE_FOR_OWN_TEAM("hideForOwnTeam");

        private final String serializedName;

        Visibility(String name) {
            this.serializedName = name;
        }

        public Component m_83581_() {
            return Component.m_237115_("team.visibility." + serializedName);
        }
    }

    public enum CollisionRule {
        ALWAYS("always"), NEVER("never"), PUSH_OTHER_TEAMS("pushOtherTeams"), PUSH_OWN_TEAM("pushOwnTeam");

        private final String serializedName;

        CollisionRule(String name) {
            this.serializedName = name;
        }

        public Component m_83557_() {
            return Component.m_237115_("team.collision." + serializedName);
        }
    }
}
