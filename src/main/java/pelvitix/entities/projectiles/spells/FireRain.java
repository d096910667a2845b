package pelvitix.entities.projectiles.spells;

import pelvitix.WitcherWorld;
import pelvitix.init.ModEntities;
import pelvitix.init.ModParticles;
import pelvitix.network.Networking;
import pelvitix.network.RainApplyDamagePacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The sorcerer's fire rain: for 5 seconds fire drops fall on the 3-block circle around where it
 * was cast. The drops are client particles; the caster's own client reports each living entity
 * under the rain to the server every half second (RainApplyDamagePacket), and the server hurts it,
 * when its own copy of the caster's rain falls on it, by the caster's SorcererFireRain level. The caster is known to the clients by the synced id.
 */
public class FireRain extends Entity {
    private static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(FireRain.class, EntityDataSerializers.f_135028_);
    private static final int LIFETIME = 100;
    private static final double RADIUS = 3.0D;
    private static final double HEIGHT = 6.0D;

    public FireRain(EntityType<? extends FireRain> type, Level level) {
        super(type, level);
    }

    public FireRain(Level level, Player player) {
        this(ModEntities.FIRE_RAIN.get(), level);
        this.f_19804_.m_135381_(DATA_OWNER_ID, player.m_19879_());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_OWNER_ID, 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            if (this.f_19797_ >= LIFETIME) {
                this.m_146870_();
            }
            return;
        }
        for (int i = 0; i < 4; i++) {
            double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
            double distance = Math.sqrt(this.f_19796_.m_188500_()) * RADIUS;
            this.m_9236_().m_7106_(ModParticles.RAIN_PARTICLE.get(), this.m_20185_() + Math.cos(angle) * distance, this.m_20186_() + HEIGHT, this.m_20189_() + Math.sin(angle) * distance, 0.0D, -0.6D, 0.0D);
        }
        Player player = WitcherWorld.getProxy().getPlayer();
        if (this.f_19797_ % 10 == 0 && player != null && player.m_19879_() == this.f_19804_.m_135370_(DATA_OWNER_ID)) {
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.area())) {
                if (target != player) {
                    Networking.INSTANCE.sendToServer(new RainApplyDamagePacket(target.m_20148_()));
                }
            }
        }
    }

    private AABB area() {
        return new AABB(this.m_20185_() - RADIUS, this.m_20186_() - 1.0D, this.m_20189_() - RADIUS, this.m_20185_() + RADIUS, this.m_20186_() + HEIGHT, this.m_20189_() + RADIUS);
    }

    /**
     * Whether a rain the caster cast is falling on the target, as the caster's client reports it:
     * the server's check on each RainApplyDamagePacket.
     */
    public static boolean isRainingOn(Player caster, Entity target) {
        return !target.m_9236_().m_6443_(FireRain.class, target.m_20191_().m_82377_(RADIUS, HEIGHT + 1.0D, RADIUS),
                rain -> rain.f_19804_.m_135370_(DATA_OWNER_ID) == caster.m_19879_() && rain.area().m_82381_(target.m_20191_())).isEmpty();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
