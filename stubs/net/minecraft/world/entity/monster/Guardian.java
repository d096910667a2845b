// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Guardian extends Monster {
    public Guardian(EntityType<? extends Guardian> type, Level level) { super(type, level); }

    // hurt: on the server its spikes hurt a living attacker that struck it directly for 2 (thorns never answer thorns)
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_9236_().f_46443_ && !"thorns".equals(source.m_19385_()) && source.m_7640_() instanceof LivingEntity attacker) {
            attacker.m_6469_(m_269291_().m_269374_(this), 2.0F);
        }
        return super.m_6469_(source, amount);
    }
}
