/*
 * Changes two parts of Mob behaviour. Sun burning can be switched off through CommonConfig. An
 * attack in doHurtTarget can miss, with a chance taken from the DODGE_CHANCE attribute value of
 * the entity passed in.
 */
package pelvitix.mixin;

import pelvitix.CommonConfig;
import pelvitix.init.ModAttributes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity{

    protected MobMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "isSunBurnTick", at = @At("RETURN"), cancellable = true)
    private void injected(CallbackInfoReturnable<Boolean> cir){
        // Injected at RETURN, so vanilla computes its answer first and it is replaced with false
        // only when the config disables daytime burning.
        if(!CommonConfig.MobsBurnDuringDay.get()) cir.setReturnValue(false);
    }

    @Inject(at = @At(value = "HEAD"), method = "doHurtTarget", cancellable = true)
    public void doHurtMixin(Entity source, CallbackInfoReturnable<Boolean> cir){
        // The attribute value is read as a percentage; for example, 25 makes the check pass about
        // one time in four.
        if(probably(((LivingEntity)source).m_21051_(ModAttributes.DODGE_CHANCE.get()).m_22135_())){
            if(source instanceof Player){
                ((Player) source).m_5661_(Component.m_237113_("Attack Dodged").m_130940_(ChatFormatting.AQUA), true);
                this.m_9236_().m_6263_((Player) null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0F, 1.8F);
            }
            // Returning false at HEAD cancels the vanilla attack, so no damage or hit effects are
            // applied.
            cir.setReturnValue(false);
        }
    }

    /**
     * Math.random() is in [0, 1), so it is scaled to [0, 100) and compared with the percentage: 0
     * or below never passes, and 100 or more always passes.
     */
    private static boolean probably(double percentage) {
        double zeroToOne = Math.random();
        double multiple = (zeroToOne * 100.0);
        return multiple < percentage;
    }

}
