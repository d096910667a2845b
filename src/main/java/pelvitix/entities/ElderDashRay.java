package pelvitix.entities;

import pelvitix.init.ModParticles;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A ray of Penitence, left where the dashing Old Blood passed a mob. It links to its target for
 * half a second (the client draws the link from the synced target id) and then deals its damage
 * to it as magic. It is gone once it struck or when the target is gone.
 */
public class ElderDashRay extends Entity {
    private static final EntityDataAccessor<Integer> DATA_ID_ATTACK_TARGET = SynchedEntityData.m_135353_(ElderDashRay.class, EntityDataSerializers.f_135028_);
    private static final int CHARGE_TIME = 10;
    public float damage;
    @Nullable
    private LivingEntity target;

    public ElderDashRay(EntityType<? extends ElderDashRay> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ID_ATTACK_TARGET, 0);
    }

    public void setActiveAttackTarget(int id) {
        this.f_19804_.m_135381_(DATA_ID_ATTACK_TARGET, id);
    }

    @Nullable
    public Entity getActiveAttackTarget() {
        return this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_ID_ATTACK_TARGET));
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (this.getActiveAttackTarget() instanceof LivingEntity linked) {
                // Sparks at random points along the link
                Vec3 to = new Vec3(linked.m_20185_(), linked.m_20227_(0.5D), linked.m_20189_()).m_82546_(this.m_20182_());
                for (int i = 0; i < 3; i++) {
                    Vec3 at = this.m_20182_().m_82549_(to.m_82490_(this.f_19796_.m_188500_()));
                    this.m_9236_().m_7106_(ModParticles.PENITENCE_PARTICLE.get(), at.f_82479_, at.f_82480_, at.f_82481_, 0.0D, 0.0D, 0.0D);
                }
            }
            return;
        }
        if (this.target == null || !this.target.m_6084_()) {
            this.m_146870_();
        } else if (this.f_19797_ >= CHARGE_TIME) {
            this.target.m_6469_(this.m_269291_().m_269425_(), this.damage);
            this.m_146870_();
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
