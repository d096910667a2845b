// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    // Alive, attackable in combat (not creative or spectator), and within range when one is set.
    public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.m_6084_() || target.m_5833_()) return false;
        if (isCombat && target instanceof Player player && player.m_7500_()) return false;
        return source == null || range < 0 || source.m_20280_(target) <= range * range;
    }
}
