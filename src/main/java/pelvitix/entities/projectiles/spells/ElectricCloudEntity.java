/*
 * The cloud stays put and acts only on the server: each tick it checks age against LIFETIME, and
 * on a 20-tick cycle it strikes, then clears the synced target 10 ticks later. The caster is kept
 * as a UUID that is saved, plus a Player found from it on demand, so a reloaded cloud finds its
 * caster again. Percent and age are saved too, so a reload neither resets the damage nor restarts
 * the 10 seconds.
 */
package pelvitix.entities.projectiles.spells;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.skills.sorcerer.lighting.SorcererElectricCloud;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The sorcerer's electric cloud: hangs where it was made for 10 seconds and once a second strikes
 * one living entity below it (within 6 blocks across and 8 down, not the caster or its allies)
 * for a percent of the caster's attack damage set by its SorcererElectricCloud level. The
 * struck entity's id is synced for half a second so the client draws the lightning ray to it.
 */
public class ElectricCloudEntity extends Entity {
    /**
     * Entity id of the last struck target, synced to clients; 0 from m_8097_ until the first
     * strike and again after each reset.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(ElectricCloudEntity.class, EntityDataSerializers.f_135028_);
    private static final int LIFETIME = 200;
    /**
     * Damage percent used when setOwner finds no SorcererElectricCloud ability.
     */
    private int percent = 5;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Player owner;

    public ElectricCloudEntity(EntityType<? extends ElectricCloudEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Sets the caster and takes the damage percent of its SorcererElectricCloud level.
     */
    public void setOwner(Player player) {
        this.owner = player;
        this.ownerUUID = player.m_20148_();
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(player).orElse(null);
        if (playerClass != null && !playerClass.getAbility(SorcererElectricCloud.INSTANCE).isEmpty()) {
            this.percent = SorcererElectricCloud.getPercentPerLevel(playerClass.getAbility(SorcererElectricCloud.INSTANCE).get().level);
        }
    }

    @Nullable
    public Player getOwner() {
        // The lookup runs only while no Player is cached; if the caster is not in the level it
        // yields null, and the cloud then skips its strikes.
        if (this.owner == null && this.ownerUUID != null) {
            this.owner = this.m_9236_().m_46003_(this.ownerUUID);
        }
        return this.owner;
    }

    /**
     * The entity struck last, while its ray shows.
     */
    @Nullable
    public Entity getTarget() {
        // The synced id is resolved in the local level, so it works on the client; after a reset
        // to 0 it yields whatever the level returns for id 0.
        return this.m_9236_().m_6815_(this.f_19804_.m_135370_(DATA_TARGET_ID));
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_TARGET_ID, 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Past LIFETIME the cloud is removed before any strike, so a strike never lands on the
        // tick it leaves.
        if (this.f_19797_ > LIFETIME) {
            this.m_146870_();
            return;
        }
        // Ticks with remainder 10 clear the ray, those with remainder 0 strike, and all other
        // ticks do nothing; the ray therefore shows for the 10 ticks after each strike.
        if (this.f_19797_ % 20 == 10) {
            this.f_19804_.m_135381_(DATA_TARGET_ID, 0);
        } else if (this.f_19797_ % 20 == 0) {
            // With no caster no target is chosen, so the ray id stays 0 until the caster can be
            // found again.
            Player caster = this.getOwner();
            if (caster == null) {
                return;
            }
            // The box spans 6 blocks each way across and reaches 8 blocks below the cloud, with
            // its top at the cloud's own height, so nothing above it is struck.
            AABB area = new AABB(this.m_20185_() - 6.0D, this.m_20186_() - 8.0D, this.m_20189_() - 6.0D, this.m_20185_() + 6.0D, this.m_20186_(), this.m_20189_() + 6.0D);
            // The filter drops the caster, dead entities and those PlayerEvents.areNotPremade
            // rejects.
            List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, area, target -> target != caster && target.m_6084_() && PlayerEvents.areNotPremade(caster, target));
            if (targets.isEmpty()) {
                return;
            }
            // One target is drawn at random from the list, so with three in range each has a
            // one-in-three chance per strike.
            LivingEntity target = targets.get(this.f_19796_.m_188503_(targets.size()));
            // The id is set before the damage, so the ray shows even if the damage is refused.
            this.f_19804_.m_135381_(DATA_TARGET_ID, target.m_19879_());
            target.getPersistentData().m_128362_("LastAttacker", caster.m_20148_());
            PlayerEvents.addEntityAttacker(target, caster);
            // PlayerEvents.percentDamage turns the percent and the caster's attack damage value
            // into the hit; at the default the percent is 5.
            target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), caster), (float) PlayerEvents.percentDamage(this.percent, (float) caster.m_21051_(Attributes.f_22281_).m_22135_()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Owner is only read when present; a cloud saved without an owner keeps a null UUID and
        // never strikes.
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
        this.percent = tag.m_128451_("Percent");
        // Restoring age keeps the remaining lifetime and the 20-tick cycle where they were at save
        // time.
        this.f_19797_ = tag.m_128451_("Age");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        tag.m_128405_("Percent", this.percent);
        tag.m_128405_("Age", this.f_19797_);
    }
}
