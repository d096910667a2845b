// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

// Contents are gathered by Forge's BuildCreativeModeTabContentsEvent
public class CreativeModeTab {
    /**
     * Name and icon are stored but never returned, unlike vanilla, which hands them out through
     * getDisplayName and getIconItem.
     */
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;

    private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

        public Builder m_257941_(Component name) {
            this.displayName = name;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayName, iconGenerator); }
    }
}
