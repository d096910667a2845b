/*
 * Adds injections to ItemStack that keep custom combat stats in the stack's CompoundTag and turn
 * them into attribute modifiers. Using a SwordItem stack on one specific block writes a crit bonus
 * into that tag. Each later getAttributeModifiers call reads critChance, bleedChance, poisonChance
 * and dodgeChance back from the tag and adds matching modifiers to the vanilla result. The same
 * hook writes the Unbreakable flag from CommonConfig and, for armor, an armorWeight string that
 * picks an extra f_22279_ modifier. Because the tag is both where stats are stored and where
 * modifiers come from, a value written by useOn shows up on the next modifier query.
 */
package pelvitix.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import pelvitix.CommonConfig;
import pelvitix.init.ModAttributes;
import pelvitix.items.WitcherArmor;
import pelvitix.items.WitcherWeapon;
import pelvitix.json.ArmorStatsJsonReader;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * Bound by Mixin to ItemStack's own method of this name; its CompoundTag result is where every
     * key read or written below lives.
     */
    @Shadow
    public abstract CompoundTag m_41784_();

    @Shadow public abstract Item m_41720_();


    /**
     * remap = false keeps the target name exactly as written, since forgeInit is matched by that
     * literal name and not through the remapped vanilla names.
     */
    @Inject(method = "forgeInit", at = @At("HEAD"), remap = false)
    private void forgeInit(CallbackInfo info){
        // The result is discarded; the call is made only for its effect on the stack, before the
        // rest of forgeInit runs.
        m_41784_();
    }

    /**
     * Runs before vanilla useOn and never cancels, so the normal use behaviour still follows.
     */
    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void useOnMixin(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        if(context.m_43725_().m_8055_(context.m_8083_()).m_60713_(Blocks.f_50623_)){
            ItemStack itm = context.m_43722_();
            if(itm.m_41720_() instanceof SwordItem){
                // Each use resets the counter to 30, even when a boost is already active.
                itm.m_41784_().m_128405_("grindCritUses", 30);
                // The guard stops repeated uses from stacking: the bonus is added only while
                // critBoost is zero or below.
                if(itm.m_41784_().m_128459_("critBoost") <= 0){
                    itm.m_41784_().m_128347_("critBoost", 15);
                    // With critChance 5 and no active boost, critBoost becomes 15 and critChance
                    // becomes 5 + 15 = 20.
                    itm.m_41784_().m_128347_("critChance", itm.m_41784_().m_128459_("critChance") + itm.m_41784_().m_128459_("critBoost"));
                }
            }
        }
    }


    /**
     * Fixed UUIDs give each custom modifier the same identity on every query, rather than a new
     * one per call.
     */
    private static final UUID BASE_CRIT_CHANCE_UUID = UUID.fromString("8db13b3c-ae7f-4f91-85b4-bcef6daaac58");

    private static final UUID BASE_BLEED_CHANCE_UUID = UUID.fromString("ff22ff6f-09ce-4550-9fa8-c6a309cf29b6");

    private static final UUID BASE_POISON_CHANCE_UUID = UUID.fromString("81bf0902-6400-40b0-a599-a07585df1c80");

    /**
     * One UUID per armor slot, so four worn pieces each carry their own dodge modifier instead of
     * sharing one identity.
     */
    private static final UUID HELMET_DODGE_CHANCE_UUID = UUID.fromString("56b3997f-b1ff-43b3-ac51-c455d71b116a");
    private static final UUID CHEST_DODGE_CHANCE_UUID = UUID.fromString("651a33ac-8032-4fe9-851c-c027beb8f5d6");
    private static final UUID LEG_DODGE_CHANCE_UUID = UUID.fromString("3e46aacc-80d9-438c-8c92-5c76e488566c");
    private static final UUID BOOTS_DODGE_CHANCE_UUID = UUID.fromString("b260cdbc-0c4d-4b24-bf19-d3b86d163cf7");


    /**
     * Injected at RETURN, so the vanilla multimap is already built and is read through
     * cir.getReturnValue before being replaced.
     */
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true)
    private void getAttributeModifiersMixin(EquipmentSlot slot, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir){

        // Called for its effect on the stack before any key is read or written; the result is not
        // kept.
        m_41784_();

        //set items to unbreakable
        if(this.m_41720_() instanceof SwordItem){
            if(this.m_41720_() instanceof WitcherWeapon){
                // This write happens on every query for every slot, not only the main hand, so a
                // config change reaches existing stacks the next time they are queried.
                m_41784_().m_128379_("Unbreakable", CommonConfig.witcherUnbreakableWeapons.get());
            }else{
                m_41784_().m_128379_("Unbreakable", CommonConfig.unbreakableWeapons.get());
            }

            //add modifiers

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            // Missing keys are seeded with 0.0 so that a new sword contributes zero-valued
            // modifiers rather than an absent stat.
            if(!m_41784_().m_128441_("critChance")){
                m_41784_().m_128347_("critChance", 0.0D);
            }
            if(!m_41784_().m_128441_("bleedChance")){
                m_41784_().m_128347_("bleedChance", 0.0D);
            }
            if(!m_41784_().m_128441_("poisonChance")){
                m_41784_().m_128347_("poisonChance", 0.0D);
            }

            // For any other slot the vanilla result is returned untouched, so these stats count
            // only while the sword is held in the main hand.
            if (slot == EquipmentSlot.MAINHAND) {
                builder.put(ModAttributes.CRITICAL_CHANCE.get(), new AttributeModifier(BASE_CRIT_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("critChance"), AttributeModifier.Operation.ADDITION));
                builder.put(ModAttributes.BLEED_CHANCE.get(), new AttributeModifier(BASE_BLEED_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("bleedChance"), AttributeModifier.Operation.ADDITION));
                builder.put(ModAttributes.POISON_CHANCE.get(), new AttributeModifier(BASE_POISON_CHANCE_UUID, "Weapon modifier", m_41784_().m_128459_("poisonChance"), AttributeModifier.Operation.ADDITION));
                // The custom entries go in first and the vanilla ones after; the new immutable
                // multimap then replaces the original return value.
                builder.putAll(cir.getReturnValue());
                cir.setReturnValue(builder.build());
            }
        }

        if(this.m_41720_() instanceof ArmorItem){
            if(this.m_41720_() instanceof WitcherArmor){
                m_41784_().m_128379_("Unbreakable", CommonConfig.witcherUnbreakableArmors.get());
            }else{
                m_41784_().m_128379_("Unbreakable", CommonConfig.unbreakableArmors.get());
            }

            //add modifiers
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            if(!m_41784_().m_128441_("dodgeChance")){
                m_41784_().m_128347_("dodgeChance", 0.0D);
            }

            // Modifiers are added only when the queried slot matches the armor's own slot from
            // m_40402_; in any other slot the vanilla result is kept.
            if (((ArmorItem)this.m_41720_()).m_40402_() == slot) {
                builder.putAll(cir.getReturnValue());
                if(slot == EquipmentSlot.HEAD){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(HELMET_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else if(slot == EquipmentSlot.CHEST){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(CHEST_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else if(slot == EquipmentSlot.LEGS){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(LEG_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }else if(slot == EquipmentSlot.FEET){
                    builder.put(ModAttributes.DODGE_CHANCE.get(), new AttributeModifier(BOOTS_DODGE_CHANCE_UUID, "Armor modifier", m_41784_().m_128459_("dodgeChance"), AttributeModifier.Operation.ADDITION));
                }
                //armor weight of vanilla materials
                if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.LEATHER){
                    // The vanilla-material mapping is rewritten on every query: leather and chain
                    // give light, iron gives medium, gold, diamond and netherite give heavy.
                    m_41784_().m_128359_("armorWeight", "light");
                }else if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.CHAIN){
                    m_41784_().m_128359_("armorWeight", "light");
                }else if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.IRON){
                    m_41784_().m_128359_("armorWeight", "medium");
                }else if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.GOLD){
                    m_41784_().m_128359_("armorWeight", "heavy");
                }else if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.DIAMOND){
                    m_41784_().m_128359_("armorWeight", "heavy");
                }else if(((ArmorItem)this.m_41720_()).m_40401_() == ArmorMaterials.NETHERITE){
                    m_41784_().m_128359_("armorWeight", "heavy");
                }

                //setting armor weight
                if(ArmorStatsJsonReader.registeredArmorStats.containsKey(BuiltInRegistries.f_257033_.m_7981_(this.m_41720_()).m_135815_())){
                    // An entry in ArmorStatsJsonReader, looked up by the path string of the item's
                    // id from BuiltInRegistries.f_257033_, overrides the material mapping because
                    // it runs afterwards.
                    m_41784_().m_128359_("armorWeight", ArmorStatsJsonReader.registeredArmorStats.get(BuiltInRegistries.f_257033_.m_7981_(this.m_41720_()).m_135815_()).armorWeight);
                }

                //set a default armor weight
                if(!m_41784_().m_128441_("armorWeight")){
                    // A default is written only when the key is absent, so a value already stored
                    // on a non-vanilla item with no JSON entry is kept.
                    m_41784_().m_128359_("armorWeight", "medium");
                }

                //actually assigning the movement speed penalty
                if(m_41784_().m_128441_("armorWeight")){
                    // Each medium piece adds -0.0025, so a full set of four totals -0.01; each
                    // heavy piece adds -0.00455, so four total -0.0182; light adds nothing.
                    if(m_41784_().m_128461_("armorWeight").equals("medium")){
                        if(slot == EquipmentSlot.HEAD){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.HELMET_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.CHEST){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.CHEST_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.LEGS){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.LEG_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.FEET){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.BOOTS_MEDIUM_UUID, "Armor modifier", -0.0025, AttributeModifier.Operation.ADDITION));
                        }
                    }else if(m_41784_().m_128461_("armorWeight").equals("heavy")){
                        if(slot == EquipmentSlot.HEAD){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.HELMET_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.CHEST){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.CHEST_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.LEGS){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.LEG_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        }else if(slot == EquipmentSlot.FEET){
                            builder.put(Attributes.f_22279_, new AttributeModifier(WitcherArmor.BOOTS_HEAVY_UUID, "Armor modifier", -0.00455, AttributeModifier.Operation.ADDITION));
                        }
                    }
                }

                // Replaces the return value only inside the matching-slot branch, which ensures
                // the vanilla armor modifiers copied in at the start are kept.
                cir.setReturnValue(builder.build());
            }
        }
    }



}
