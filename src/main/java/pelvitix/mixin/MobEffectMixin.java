/*
 * Declares Mixin accessors for MobEffect's attributeModifiers field, so other code can cast a
 * MobEffect to this interface and read or replace its modifier map.
 */
package pelvitix.mixin;

import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(MobEffect.class)
public interface MobEffectMixin {

    @Accessor("attributeModifiers")
    @Mutable
    void setModifier(Map<Attribute, AttributeModifier> map);

    @Accessor("attributeModifiers")
    @Mutable
    Map<Attribute, AttributeModifier> getModifierMap();

}
