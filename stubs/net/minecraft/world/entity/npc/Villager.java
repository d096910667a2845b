// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_);
    @Nullable private Player tradingPlayer;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return villagerData; }
    public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }
}
