/*
 * The shield lives only through its server-side tick: each tick it finds its caster, moves onto
 * the caster's position and removes foreign projectiles inside its own box. The caster is held as
 * a saved UUID plus a Player looked up from it, and lifetime and age are saved, so a reloaded
 * shield keeps both its caster and its remaining time.
 */
package pelvitix.entities.projectiles.spells;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.skills.sorcerer.barrier.SorcererMagicBarrier;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * The sorcerer's magic barrier: a dome around its caster that moves with them and stops every
 * projectile of someone else that enters it. It lasts 5 to 15 seconds by the caster's
 * SorcererMagicBarrier level. Gone early when the caster is.
 */
public class MagicShieldEntity extends Entity {
    /**
     * Ticks the shield lasts; 100 is the 5-second value kept when setOwner finds no
     * SorcererMagicBarrier ability.
     */
    private int lifetime = 100;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Player owner;

    public MagicShieldEntity(EntityType<? extends MagicShieldEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Sets the caster and takes the lifetime of its SorcererMagicBarrier level.
     */
    public void setOwner(Player player) {
        this.owner = player;
        this.ownerUUID = player.m_20148_();
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (playerClass != null && !playerClass.getAbility(SorcererMagicBarrier.INSTANCE).isEmpty()) {
            this.lifetime = SorcererMagicBarrier.getDurationPerLevel(playerClass.getAbility(SorcererMagicBarrier.INSTANCE).get().level);
        }
    }

    @Nullable
    public Player getOwner() {
        // Resolved from the UUID only while nothing is cached; when the caster is not in the level
        // this gives null and the shield removes itself.
        if (this.owner == null && this.ownerUUID != null) {
            this.owner = this.m_9236_().m_46003_(this.ownerUUID);
        }
        return this.owner;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        Player caster = this.getOwner();
        // Three cases end the shield: no caster found, caster dead, or age past lifetime. With the
        // default 100 it is removed on the first tick past age 100.
        if (caster == null || !caster.m_6084_() || this.f_19797_ > this.lifetime) {
            this.m_146870_();
            return;
        }
        // The shield is moved before the sweep, so the box checked is the one around the caster's
        // current position.
        this.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        // The sweep uses the shield's own bounding box, so the size set for this entity type
        // decides the protected space.
        for (Projectile projectile : this.m_9236_().m_45976_(Projectile.class, this.m_20191_())) {
            // Any projectile whose owner is not the caster is removed, including ones with no
            // owner at all; the caster's own projectiles pass.
            if (projectile.m_19749_() != caster) {
                projectile.m_146870_();
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
        this.lifetime = tag.m_128451_("Lifetime");
        // Age comes back with the lifetime, so a reload does not restart the countdown.
        this.f_19797_ = tag.m_128451_("Age");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        tag.m_128405_("Lifetime", this.lifetime);
        tag.m_128405_("Age", this.f_19797_);
    }
}
