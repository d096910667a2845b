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

/**
 * Item bound to one runestone; secondary-clicked onto a witcher weapon it is set into it.
 */
public class RunestoneItem extends Item {
    private final WitcherRunestones.Runestones rune;

    public RunestoneItem(Properties properties, WitcherRunestones.Runestones rune) {
        super(properties);
        this.rune = rune;
    }

    public WitcherRunestones.Runestones getRune() {
        return this.rune;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Shown as the glyph tooltip does: attack damage flat, the chances as percent.
        AttributeModifier modifier = this.rune.getModifier();
        String unit = this.rune.getAttribute() == Attributes.f_22281_ ? " " : "% ";
        tooltipComponents.add(Component.m_237113_("+" + modifier.m_22218_() + unit + Component.m_237115_(this.rune.getAttribute().m_22087_()).getString()).m_130940_(ChatFormatting.BLUE));
        super.m_7373_(stack, level, tooltipComponents, tooltipFlag);
    }
}
