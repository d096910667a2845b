/*
 * Each tick, on both sides, the meteorite computes its own step towards the target (or straight
 * down) and sets motion and position from it; the client only adds a trail particle, while the
 * server explodes once the target is reached or the fall time runs out. The explosion sends sound
 * and particles, then damages entities in a sphere, using the caster resolved from a saved UUID.
 * Owner and target position are saved, so a reloaded meteorite still knows where to fall and whom
 * to credit.
 */
package pelvitix.entities.projectiles.spells;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.events.PlayerEvents;
import pelvitix.init.DamageTypeRegistry;
import pelvitix.init.ModParticles;
import pelvitix.init.ModSounds;
import pelvitix.skills.sorcerer.fire.SorcererMagmaMeteorite;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The sorcerer's magma meteorite: falls from where it was made straight onto its target position
 * and explodes there. Every living entity within 4 blocks, except the caster and its allies,
 * takes the caster's attack damage raised by the SorcererMagmaMeteorite percent of its level and
 * burns for 5 seconds. Clients learn the target from UpdateMagmaMeteoriteTargerPacket; without
 * one the meteorite falls straight down.
 */
public class MagmaMeteoriteEntity extends Entity {
    /**
     * Blocks moved per tick, both on the way to the target and when falling straight down.
     */
    private static final double SPEED = 0.8D;
    /**
     * Radius of the damage sphere, also used, halved to 2, for the particle spread.
     */
    private static final double RADIUS = 4.0D;
    /**
     * Fall ticks after which the server explodes it anyway; falling straight down at 0.8 that is
     * about 160 blocks.
     */
    private static final int MAX_FALL_TIME = 200;
    @Nullable
    private BlockPos targetPosition;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Player owner;

    public MagmaMeteoriteEntity(EntityType<? extends MagmaMeteoriteEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Unlike the other sorcerer spells this takes no ability level here; the level is read in
     * explode, when the damage is computed.
     */
    public void setOwner(Player owner) {
        this.owner = owner;
        this.ownerUUID = owner.m_20148_();
    }

    @Nullable
    public Player getOwner() {
        // The caster is looked up from its UUID only while none is cached; if none is found,
        // explode skips the damage.
        if (this.owner == null && this.ownerUUID != null) {
            this.owner = this.m_9236_().m_46003_(this.ownerUUID);
        }
        return this.owner;
    }

    public void setTargetPosition(BlockPos targetPosition) {
        this.targetPosition = targetPosition.m_7949_();
    }

    @Nullable
    public BlockPos getTargetPosition() {
        return this.targetPosition;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion;
        boolean arrived = false;
        // With no target the step is always 0.8 straight down, and arrived stays false, so only
        // MAX_FALL_TIME ends the fall.
        if (this.targetPosition == null) {
            motion = new Vec3(0.0D, -SPEED, 0.0D);
        } else {
            Vec3 toTarget = Vec3.m_82512_(this.targetPosition).m_82546_(this.m_20182_());
            // Squared lengths are compared: a target 0.5 away gives 0.25 ≤ 0.64, so the last step
            // lands exactly on it. A target 10 away is reached after twelve steps of 0.8 (9.6) and
            // a final step of 0.4.
            arrived = toTarget.m_82557_(Vec3.f_82478_) <= SPEED * SPEED;
            motion = arrived ? toTarget : toTarget.m_82541_().m_82490_(SPEED);
        }
        this.m_20256_(motion);
        // Both motion and position are set from the same step, so position moves by exactly that
        // step each tick.
        this.m_146884_(this.m_20182_().m_82549_(motion));

        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ModParticles.IGNI_PARTICLE.get(), this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.05D, 0.0D);
        } else if (arrived || this.f_19797_ > MAX_FALL_TIME) {
            this.explode();
            this.m_146870_();
        }
    }

    private void explode() {
        // Sound and particles come before the caster check, so a meteorite whose caster is unknown
        // still explodes visibly without hurting anyone.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.BIG_EXPLOSION.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        ParticleBuilder.create(ModParticles.FIRE_EXPLOOSION_PARTICLE)
                .randomOffset(RADIUS / 2.0D)
                .spawnServer((ServerLevel) this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 20);

        Player caster = this.getOwner();
        if (caster == null) {
            return;
        }
        // Damage is worked out once from the caster's attack damage, boosted by the
        // SorcererMagmaMeteorite level when present, and is the same for every target.
        float damage = (float) caster.m_21051_(Attributes.f_22281_).m_22135_();
        IPlayerClass playerClass = PlayerClassCapability.getPlayerClass(caster).orElse(null);
        if (playerClass != null && !playerClass.getAbility(SorcererMagmaMeteorite.INSTANCE).isEmpty()) {
            damage = (float) PlayerEvents.boostPercentDamage(SorcererMagmaMeteorite.getPercentPerLevel(playerClass.getAbility(SorcererMagmaMeteorite.INSTANCE).get().level), damage, damage);
        }
        for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(RADIUS))) {
            // The box search is a cube, so the squared-distance test trims it to a sphere: an
            // entity 3 blocks off on two axes is about 4.24 away (18 > 16) and is skipped.
            if (target == caster || !PlayerEvents.areNotPremade(caster, target) || target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) > RADIUS * RADIUS) {
                continue;
            }
            // "LastAttacker" and the attacker record are set before the damage.
            target.getPersistentData().m_128362_("LastAttacker", caster.m_20148_());
            PlayerEvents.addEntityAttacker(target, caster);
            target.m_6469_(DamageTypeRegistry.causePlayerSpellDamage(this.m_9236_().m_9598_(), caster), damage);
            // Five seconds of fire are set after each target's damage.
            target.m_20254_(5);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }
        // Target is stored as one long from m_121878_ and read back with m_122022_; without it the
        // position stays null and the meteorite falls straight down.
        if (tag.m_128441_("Target")) {
            this.targetPosition = BlockPos.m_122022_(tag.m_128454_("Target"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Owner and target are each written only when set, matching the checks on load.
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }
        if (this.targetPosition != null) {
            tag.m_128356_("Target", this.targetPosition.m_121878_());
        }
    }
}
