package pelvitix.entities.projectiles.spells;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.sorcerer.air.SorcererPush;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The sorcerer's push: a gust flying straight without gravity. The first living entity it meets
 * (not an ally of the caster) is thrown back along its flight, the harder the higher the
 * caster's SorcererPush level. Gone on any hit or after one second.
 */
public class Push extends ThrowableProjectile {
    private static final int LIFETIME = 20;
    private float strength = 1.0F;

    public Push(EntityType<? extends Push> type, Level level) {
        super(type, level);
    }

    /**
     * Sets the caster and takes the throw strength of its SorcererPush level.
     */
    public void setOwner(Player player) {
        this.m_5602_(player);
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (playerClass != null && !playerClass.getAbility(SorcererPush.INSTANCE).isEmpty()) {
            this.strength = SorcererPush.getStrengthPerLevel(playerClass.getAbility(SorcererPush.INSTANCE).get().level);
        }
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.f_19797_ > LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target && PlayerEvents.areNotPremade(this.m_19749_(), target)) {
            Vec3 direction = this.m_20184_().m_82541_();
            target.m_147240_((double) this.strength, -direction.f_82479_, -direction.f_82481_);
            // So the new motion of a player reaches its client
            target.f_19864_ = true;
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
