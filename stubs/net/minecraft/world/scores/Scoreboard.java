// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Teams by name, and each member's (score holder name's) team. A team added, changed or removed is reported to the
// hooks below, which the server's scoreboard overrides to send the change to the players.
public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByName = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public PlayerTeam m_83489_(String name) {
        return teamsByName.get(name);
    }

    public PlayerTeam m_83492_(String name) {
        if (teamsByName.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teamsByName.put(name, team);
        onTeamAdded(team);
        return team;
    }

    public void m_83475_(PlayerTeam team) {
        teamsByName.remove(team.m_5758_());
        for (String player : team.m_6809_()) teamsByPlayer.remove(player);
        onTeamRemoved(team);
    }

    protected void onTeamAdded(PlayerTeam team) {
    }

    protected void onTeamChanged(PlayerTeam team) {
    }

    protected void onTeamRemoved(PlayerTeam team) {
    }

    public Collection<PlayerTeam> m_83491_() {
        return teamsByName.values();
    }

    // The names this scoreboard knows: here, the members of its teams.
    public Collection<String> m_83482_() {
        return List.copyOf(teamsByPlayer.keySet());
    }

    public PlayerTeam m_83500_(String player) {
        return teamsByPlayer.get(player);
    }

    // Moves the player out of any team it is in and into this one.
    public boolean m_6546_(String player, PlayerTeam team) {
        if (m_83500_(player) != null) m_83495_(player);
        teamsByPlayer.put(player, team);
        return team.m_6809_().add(player);
    }

    public boolean m_83495_(String player) {
        PlayerTeam team = m_83500_(player);
        if (team == null) return false;
        m_6519_(player, team);
        return true;
    }

    public void m_6519_(String player, PlayerTeam team) {
        if (m_83500_(player) != team) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.m_5758_() + "'.");
        teamsByPlayer.remove(player);
        team.m_6809_().remove(player);
    }
}
