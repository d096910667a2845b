/*
 * Changes Player behaviour in three places. The particle count argument in attack's sendParticles
 * call is fixed at 3. Players whose capability race is DwarfRace get lower eye heights. When game
 * rule f_46133_ is off, the equipment drop on death is replaced so that WitcherArmor and
 * WitcherWeapon items stay in the inventory.
 */
package pelvitix.mixin;

import com.google.common.collect.ImmutableList;

import pelvitix.capability.PlayerClass.IPlayerClass;
import pelvitix.capability.PlayerClass.PlayerClassCapability;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.races.DwarfRace;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends Entity {

    @Shadow abstract void m_36345_();

    public PlayerMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow @Final private Inventory f_36093_;

    /**
     * index = 4 picks the int count argument of sendParticles; the vanilla value passed in is
     * ignored.
     */
    @ModifyArg(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/core/particles/ParticleOptions;DDDIDDDD)I"), index = 4)
    public int attackMixin(int x){
        return 3;
    }

    @Inject(at = @At("HEAD"), method = "getStandingEyeHeight", cancellable = true)
    public void getStandingEyeHeightMixin(Pose pose, EntityDimensions dimensions, CallbackInfoReturnable<Float> cir){
        // Both null checks make the method fall back to vanilla when the inventory or its f_35978_
        // is not set.
        if(this.f_36093_ != null && this.f_36093_.f_35978_ != null) {
            IPlayerClass race = PlayerClassCapability.getPlayerClass(this.f_36093_.f_35978_).orElse(null);
            if (race != null) {
                // For any race other than DwarfRace, no value is set and the vanilla eye height is
                // used.
                if (race.getSelectedRace() instanceof DwarfRace){
                    switch(pose) {
                        case SWIMMING:
                        case FALL_FLYING:
                        case SPIN_ATTACK:
                            cir.setReturnValue(0.4F);
                            break;
                        case CROUCHING:
                            cir.setReturnValue(1.17F);
                            break;
                        default:
                            cir.setReturnValue(1.52F);
                            break;
                    }
                }
            }
        }
    }

    @Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
    private void dropEquipment(CallbackInfo info){
        // When the game rule is on, this branch is skipped and the vanilla dropEquipment runs
        // unchanged.
        if (!this.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            // m_36345_ runs before the custom drop so that its work happens ahead of the stacks
            // being dropped.
            this.m_36345_();
            this.dropNoWitcher(((Player)(Object)this).m_150109_());
            // Cancelling stops vanilla from dropping the remaining items, including the Witcher
            // items kept in place above.
            info.cancel();
        }
    }

    private void dropNoWitcher(Inventory inventory) {
        // Only these three inventory lists are walked; the order fixes the order in which items
        // are dropped.
        List<NonNullList<ItemStack>> compartments = ImmutableList.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_);

        for(List<ItemStack> list : compartments) {
            for(int i = 0; i < list.size(); ++i) {
                ItemStack itemstack = list.get(i);
                // Empty stacks and Witcher armor or weapons are skipped, so they remain in their
                // slots.
                if (!itemstack.m_41619_() && !(itemstack.m_41720_() instanceof WitcherArmor || itemstack.m_41720_() instanceof WitcherWeapon)) {
                    ((Player)(Object) this).m_7197_(itemstack, true, false);
                    // Replaces the slot's contents after dropping, so the dropped stack no longer
                    // sits in the inventory.
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }


}
