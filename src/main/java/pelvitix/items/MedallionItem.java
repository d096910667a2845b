/*
 * A medallion whose whole stack tag encodes a map from attribute registry ids to attribute
 * modifiers. getMedallionWithAttributes writes that map with CODEC, and getMedallionAttributes,
 * m_7626_ and m_7373_ read it back. The name adds the first attribute in brackets, and the tooltip
 * prints one line per modifier.
 */
package pelvitix.items;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import pelvitix.WitcherWorld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class MedallionItem extends Item {

    /**
     * Operations are stored as integers, converted with m_22236_ when read and m_22235_ when
     * written.
     */
    public static final Codec<AttributeModifier.Operation> OPERATION_CODEC = Codec.INT.xmap(AttributeModifier.Operation::m_22236_, AttributeModifier.Operation::m_22235_);
    /**
     * Each modifier is stored as four fields, "id", "name", "amount" and "operation", and rebuilt
     * through the four-argument AttributeModifier constructor.
     */
    public static final MapCodec<AttributeModifier> ATTRIBUTE_MODIFIER_CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(UUIDUtil.f_235867_.fieldOf("id").forGetter(AttributeModifier::m_22209_), Codec.STRING.fieldOf("name").forGetter(AttributeModifier::m_22214_), Codec.DOUBLE.fieldOf("amount").forGetter(AttributeModifier::m_22218_), OPERATION_CODEC.fieldOf("operation").forGetter(AttributeModifier::m_22217_)).apply(instance, AttributeModifier::new));
    /**
     * The map is stored flat in the tag: each key is an attribute id string and each value is a
     * modifier record.
     */
    public static final Codec<Map<ResourceLocation, AttributeModifier>> CODEC = Codec.unboundedMap(ResourceLocation.f_135803_, ATTRIBUTE_MODIFIER_CODEC.codec());


    /**
     * Fixed modifier ids, one per stat, so the same constant always gives the same UUID.
     */
    public static final UUID DAMAGE_UUID = UUID.fromString("489164a8-56e1-4f83-b9db-79b6484f8ed5");
    public static final UUID YRDEN_UUID = UUID.fromString("a0450e37-2e45-4fe9-87bf-8867ca5d9c65");
    public static final UUID AARD_UUID = UUID.fromString("5e435d71-8ec4-42fd-85a3-910353f87646");
    public static final UUID AXII_UUID = UUID.fromString("29b36192-7d78-475c-8552-385ab636ff5e");
    public static final UUID QUEN_UUID = UUID.fromString("e2f4ab2b-6e0e-4894-a8d5-1cba08514987");
    public static final UUID IGNI_UUID = UUID.fromString("881a5334-99ae-454c-88ad-872d22b79738");
    public static final UUID SIGN_INTENSITY_UUID = UUID.fromString("d00f7306-2b31-47b0-9243-74d8f8afa3ff");
    public static final UUID STAMINA_UUID = UUID.fromString("cc6c20bc-a2c8-4d65-9b41-6637ac2710ac");
    public static final UUID BLEED_UUID = UUID.fromString("95caeeef-088f-4398-aa6a-8a72dac62c8d");
    public static final UUID POISON_UUID = UUID.fromString("ee9849f9-6974-4ddb-8c6c-0c8b3aad3f9b");
    public static final UUID DODGE_UUID = UUID.fromString("45034ca3-017b-4426-b239-852ddcd3e28d");
    public static final UUID CRIT_UUID = UUID.fromString("d5581abe-7a9d-46e1-9e5d-92d091e047d6");


    public MedallionItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component m_7626_(ItemStack itemStack) {
        // Tag entries that fail to decode are skipped. With none left, the plain name is used.
        Optional<Map<ResourceLocation, AttributeModifier>> map = CODEC.parse(NbtOps.f_128958_, itemStack.m_41784_()).resultOrPartial(error -> {});
        if (map.isPresent() && !map.get().isEmpty()) {
            // Only the first entry the decoded map yields names the item. An id with no registered
            // attribute falls back to the plain name.
            Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(map.get().keySet().stream().findFirst().get());
            if (attribute != null)
                return super.m_7626_(itemStack).m_6881_().m_130946_(" (").m_130946_(Component.m_237115_(attribute.m_22087_()).getString()).m_130946_(")");
        }
        return super.m_7626_(itemStack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {

        // Decoding errors are ignored, and a tag that holds no valid entries adds no lines.
        Optional<Map<ResourceLocation, AttributeModifier>> map = CODEC.parse(NbtOps.f_128958_, itemStack.m_41784_()).resultOrPartial(error -> {});

        if (map.isPresent()) {
            for (Map.Entry<ResourceLocation, AttributeModifier> modifierEntry : map.get().entrySet()) {
                Attribute attribute = BuiltInRegistries.f_256951_.m_7745_(modifierEntry.getKey());

                // Entries whose id is not a registered attribute are skipped rather than shown.
                if (attribute == null)
                    continue;

                if (modifierEntry.getValue().m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                    // Same format as the glyph tooltip: a MULTIPLY_TOTAL of 0.5 shows as "+50.0%
                    // ".
                    components.add(Component.m_237113_("+" + modifierEntry.getValue().m_22218_() * 100 + "% " + Component.m_237115_(attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                }
                if (modifierEntry.getValue().m_22217_() == AttributeModifier.Operation.ADDITION) {
                    // Only Attributes.f_22281_ drops the percent sign for additive amounts.
                    if (attribute == Attributes.f_22281_) {
                        components.add(Component.m_237113_("+" + modifierEntry.getValue().m_22218_() + " " + Component.m_237115_(attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                    } else {
                        components.add(Component.m_237113_("+" + modifierEntry.getValue().m_22218_() + "% " + Component.m_237115_(attribute.m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                    }
                }
            }
        }

        super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    public static ItemStack getMedallionWithAttributes(ItemLike itemLike, Map<ResourceLocation, AttributeModifier> attributeModifierMap) {


        // The stack is created with a count of 1.
        ItemStack itemStack = new ItemStack(itemLike, 1);

        // The encoded map replaces the stack's tag outright. If encoding gives no result, the
        // error is logged and the stack keeps no tag.
        CODEC.encodeStart(NbtOps.f_128958_, attributeModifierMap).
                resultOrPartial(WitcherWorld.LOGGER::error).ifPresent(tag -> itemStack.m_41751_((CompoundTag) tag));

        return itemStack;
    }

    public static Map<ResourceLocation, AttributeModifier> getMedallionAttributes(ItemStack itemStack) {
        Optional<Map<ResourceLocation, AttributeModifier>> map = CODEC.parse(NbtOps.f_128958_, itemStack.m_41784_()).resultOrPartial(error -> {});

        // When nothing decodes, callers get a new empty HashMap instead of an empty Optional.
        return map.orElseGet(HashMap::new);
    }

}
