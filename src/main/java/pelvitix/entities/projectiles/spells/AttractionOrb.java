package pelvitix.entities.projectiles.spells;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.skills.sorcerer.air.SorcererAttractionOrb;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The sorcerer's attraction orb: drifts forward without gravity, slowing down, and for its 3
 * seconds draws every living entity around it (not the caster or its allies) towards itself,
 * from 4 to 8 blocks by the caster's SorcererAttractionOrb level. It stops where it meets a
 * block and passes through entities.
 */
public class AttractionOrb extends ThrowableProjectile {
    private static final int LIFETIME = 60;
    private int radius = 4;

    public AttractionOrb(EntityType<? extends AttractionOrb> type, Level level) {
        super(type, level);
    }

    /**
     * Sets the caster and takes the pull radius of its SorcererAttractionOrb level.
     */
    public void setOwner(Player player) {
        this.m_5602_(player);
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (playerClass != null && !playerClass.getAbility(SorcererAttractionOrb.INSTANCE).isEmpty()) {
            this.radius = SorcererAttractionOrb.getRadiusPerLevel(playerClass.getAbility(SorcererAttractionOrb.INSTANCE).get().level);
        }
    }

    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20256_(this.m_20184_().m_82490_(0.9D));
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity owner = this.m_19749_();
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_((double) this.radius))) {
            if (target != owner && PlayerEvents.areNotPremade(owner, target)) {
                Vec3 pull = this.m_20182_().m_82546_(target.m_20182_());
                if (pull.m_82557_(Vec3.f_82478_) > 1.0D) {
                    target.m_20256_(target.m_20184_().m_82549_(pull.m_82541_().m_82490_(0.12D)));
                    target.f_19864_ = true;
                }
            }
        }
        if (this.f_19797_ > LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            this.m_20256_(Vec3.f_82478_);
        }
    }
}
