// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.server;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.network.NetworkRegistry;

// The server's scoreboard: each team change is sent to the players, as the host's team packets are. The client of this
// process (its player NetworkRegistry.localPlayer, when on this server) keeps its copy of the teams in its level's scoreboard.
public class ServerScoreboard extends Scoreboard {
    private final MinecraftServer server;

    public ServerScoreboard(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean m_6546_(String player, PlayerTeam team) {
        if (!super.m_6546_(player, team)) return false;
        send(client -> {
            PlayerTeam copy = client.m_83489_(team.m_5758_());
            if (copy != null) client.m_6546_(player, copy);
        });
        return true;
    }

    @Override
    public void m_6519_(String player, PlayerTeam team) {
        super.m_6519_(player, team);
        send(client -> {
            PlayerTeam copy = client.m_83489_(team.m_5758_());
            if (copy != null && client.m_83500_(player) == copy) client.m_6519_(player, copy);
        });
    }

    @Override
    protected void onTeamAdded(PlayerTeam team) {
        send(client -> addCopy(team, client));
    }

    @Override
    protected void onTeamChanged(PlayerTeam team) {
        send(client -> {
            PlayerTeam copy = client.m_83489_(team.m_5758_());
            if (copy != null) team.copyParametersTo(copy);
        });
    }

    @Override
    protected void onTeamRemoved(PlayerTeam team) {
        send(client -> {
            PlayerTeam copy = client.m_83489_(team.m_5758_());
            if (copy != null) client.m_83475_(copy);
        });
    }

    // A player joining is sent every team.
    public void sendAll(Scoreboard client) {
        for (PlayerTeam team : m_83491_()) addCopy(team, client);
    }

    // A team as the client first gets it: name, parameters and members.
    private static void addCopy(PlayerTeam team, Scoreboard client) {
        if (client.m_83489_(team.m_5758_()) != null) return;
        PlayerTeam copy = client.m_83492_(team.m_5758_());
        team.copyParametersTo(copy);
        for (String player : team.m_6809_()) client.m_6546_(player, copy);
    }

    private void send(Consumer<Scoreboard> packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null && server.m_6846_().m_11314_().contains(NetworkRegistry.localPlayer.get())) packet.accept(level.m_6188_());
    }
}
