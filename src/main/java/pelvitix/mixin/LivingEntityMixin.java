/*
 * Adds a burning effect to every LivingEntity by hooking the start of its tick. While m_6060_ is
 * true, each tick emits two vanilla particles of type f_123762_. When the level's f_46443_ flag is
 * set, it also emits five flame particles built with bjornlib's ParticleBuilder, all at the same
 * kind of position around the entity.
 */
package pelvitix.mixin;

import com.pelvitix.bjornlib.misc.client.particle.ParticleBuilder;
import com.pelvitix.bjornlib.registry.ParticleRegistry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.FastColor;
import net.minecraft.world.entity.Attackable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeLivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity implements Attackable, IForgeLivingEntity {

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tick(CallbackInfo ci){
        // Nothing is spawned unless m_6060_ reports true, so entities for which it is false pay
        // only this one check per tick.
        if(this.m_6060_()){
            for(int j = 0; j < 2; ++j) {
                // All particles have zero velocity arguments and are placed using m_20208_(0.5D),
                // m_20187_ and m_20262_(0.5D) of this entity.
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
            for(int i = 0; i < 5; i++) {
                // The ParticleBuilder particles are spawned only when the level's f_46443_ flag is
                // true; otherwise just the two vanilla particles appear.
                if(this.m_9236_().f_46443_) {
                    // setColor gets two colours, each taken from a hex literal split into three
                    // channels by FastColor.ARGB32 and divided by 255 to fall between 0 and 1.
                    ParticleBuilder.create(ParticleRegistry.FLAME_PARTICLE)
                            .setScale(0.15f)
                            .setLifetime(15)
                            .setVelocity(0, 0.03, 0)
                            .setColor(FastColor.ARGB32.m_13665_(0xFF3B36) / 255f, FastColor.ARGB32.m_13667_(0xFF3B36) / 255f, FastColor.ARGB32.m_13669_(0xFF3B36) / 255f,
                                    FastColor.ARGB32.m_13665_(0xFFB163) / 255f, FastColor.ARGB32.m_13667_(0xFFB163) / 255f, FastColor.ARGB32.m_13669_(0xFFB163) / 255f)
                            .spawn(this.m_9236_(), this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D));
                }
            }
        }
    }
}
