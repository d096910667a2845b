/*
 * Renders sword items through AzItemRenderer. The model and texture are chosen for each stack by
 * casting the stack's m_41720_() to WitcherSword.
 */
package pelvitix.items.render;

import pelvitix.items.weapons.swords.WitcherSword;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

public class WitcherSwordItemRenderer extends AzItemRenderer {

    public WitcherSwordItemRenderer() {
        super(AzItemRendererConfig
                .builder(itemStack -> ((WitcherSword) itemStack.m_41720_()).getSwordModel(),
                        itemStack -> ((WitcherSword) itemStack.m_41720_()).getSwordTexture(itemStack))
                .useNewOffset(false)
                .build());
    }
}
