// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.MutableComponent;

// A team; a change to it is reported to its scoreboard.
public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Component displayName;
    private Component playerPrefix = Component.m_237119_();
    private Component playerSuffix = Component.m_237119_();
    private boolean allowFriendlyFire = true;
    private boolean seeFriendlyInvisibles = true;
    private Visibility nameTagVisibility = Visibility.ALWAYS;
    private Visibility deathMessageVisibility = Visibility.ALWAYS;
    private ChatFormatting color = ChatFormatting.RESET;
    private CollisionRule collisionRule = CollisionRule.ALWAYS;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = Component.m_237113_(name);
    }

    @Override public String m_5758_() { return name; }
    public Component m_83364_() { return displayName; }

    // "[display name]" in the team colour.
    public MutableComponent m_83367_() {
        // The stub only brackets a copy of the display name and colours it. Minecraft also gives
        // that text the team's name as a chat insertion and as a hover tooltip.
        MutableComponent text = ComponentUtils.m_130748_(displayName.m_6879_());
        return color == ChatFormatting.RESET ? text : text.m_130940_(color);
    }

    public void m_83353_(Component displayName) {
        if (displayName == null) throw new IllegalArgumentException("Name cannot be null");
        this.displayName = displayName;
        scoreboard.onTeamChanged(this);
    }

    public void m_83360_(Component prefix) {
        this.playerPrefix = prefix == null ? Component.m_237119_() : prefix;
        scoreboard.onTeamChanged(this);
    }

    public void m_83365_(Component suffix) {
        this.playerSuffix = suffix == null ? Component.m_237119_() : suffix;
        scoreboard.onTeamChanged(this);
    }

    @Override public Collection<String> m_6809_() { return players; }
    @Override public boolean m_6260_() { return allowFriendlyFire; }
    public void m_83355_(boolean allow) { this.allowFriendlyFire = allow; scoreboard.onTeamChanged(this); }
    @Override public boolean m_6259_() { return seeFriendlyInvisibles; }
    public void m_83362_(boolean see) { this.seeFriendlyInvisibles = see; scoreboard.onTeamChanged(this); }
    @Override public Visibility m_7470_() { return nameTagVisibility; }
    public void m_83346_(Visibility visibility) { this.nameTagVisibility = visibility; scoreboard.onTeamChanged(this); }
    @Override public Visibility m_7468_() { return deathMessageVisibility; }
    public void m_83358_(Visibility visibility) { this.deathMessageVisibility = visibility; scoreboard.onTeamChanged(this); }
    @Override public CollisionRule m_7156_() { return collisionRule; }
    public void m_83344_(CollisionRule rule) { this.collisionRule = rule; scoreboard.onTeamChanged(this); }
    @Override public ChatFormatting m_7414_() { return color; }
    public void m_83351_(ChatFormatting color) { this.color = color; scoreboard.onTeamChanged(this); }

    // This team's parameters onto another (a client's copy of it), as the host's team packet carries them.
    public void copyParametersTo(PlayerTeam copy) {
        copy.displayName = displayName;
        copy.playerPrefix = playerPrefix;
        copy.playerSuffix = playerSuffix;
        copy.allowFriendlyFire = allowFriendlyFire;
        copy.seeFriendlyInvisibles = seeFriendlyInvisibles;
        copy.nameTagVisibility = nameTagVisibility;
        copy.deathMessageVisibility = deathMessageVisibility;
        copy.color = color;
        copy.collisionRule = collisionRule;
    }
}
