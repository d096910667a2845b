/*
 * An item holding one WitcherGlyphs.Glyphs value. Its tooltip lists each modifier in that glyph's
 * attribute map as a blue "+amount" line followed by the translated attribute name.
 */
package pelvitix.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GlyphItem extends Item {
    private WitcherGlyphs.Glyphs glyph;

    public GlyphItem(Properties properties, WitcherGlyphs.Glyphs glyph) {
        super(properties);
        this.glyph = glyph;
    }

    public WitcherGlyphs.Glyphs getGlyph() {
        return glyph;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        // Index i reads keySet and values of the same map, which iterate in matching order, so the
        // i-th key and the i-th modifier belong together.
        for (int i = 0; i < glyph.attribute.keySet().size(); i++) {

            if (glyph.attribute.values().stream().toList().get(i).m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                // MULTIPLY_TOTAL amounts are scaled to percent: 0.5 shows as "+50.0% " before the
                // name.
                tooltipComponents.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() * 100 + "% " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
            }
            if (glyph.attribute.values().stream().toList().get(i).m_22217_() == AttributeModifier.Operation.ADDITION) {
                // Additive modifiers on Attributes.f_22281_ show the raw amount with no percent
                // sign. Other additive ones print the raw amount followed by "%". Any other
                // operation adds no line.
                if (glyph.attribute.keySet().stream().toList().get(i) == Attributes.f_22281_) {
                    tooltipComponents.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() + " " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                } else {
                    tooltipComponents.add(Component.m_237113_("+" + glyph.attribute.values().stream().toList().get(i).m_22218_() + "% " + Component.m_237115_(glyph.attribute.keySet().stream().toList().get(i).m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
                }
            }

        }


        super.m_7373_(stack, level, tooltipComponents, tooltipFlag);
    }
}
