/*
 * Builds crafting-screen tab buttons with a fluent builder. Categorybuilder takes the label and
 * press action, then bounds, list and tooltip fill in the rest. build hands the builder to the
 * protected constructor, which copies each value into final fields. Any value never set keeps the
 * builder's default: a 150 by 20 box at 0, 0, a crafting tab, no classes and no tooltip.
 */
package pelvitix.gui.crafting;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/**
 * A crafting screen tab. Besides the button it carries the category it opens: its index in the
 * side bar, its recipe list, whether it is a crafting or a trading tab, and the classes allowed to
 * use it (empty means everyone).
 */
public class CategoryButton extends Button {
    public final int index;
    public final CustomCategoryList list;
    public final boolean isCraft;
    public final List<String> classes;

    protected CategoryButton(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message, builder.onPress, f_252438_);
        this.index = builder.index;
        this.list = builder.list;
        this.isCraft = builder.isCraft;
        this.classes = builder.classes;
        // m_257544_ receives builder.tooltip even when tooltip() was never called, in which case
        // it is null.
        this.m_257544_(builder.tooltip);
    }

    public static Builder Categorybuilder(Component message, Button.OnPress onPress) {
        return new Builder(message, onPress);
    }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        private Tooltip tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private int index;
        private CustomCategoryList list;
        private boolean isCraft = true;
        /**
         * The default is an immutable empty list rather than null, so a tab built without list()
         * still has a classes value to read.
         */
        private List<String> classes = List.of();

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Sets all four category values at once. A builder that never calls this keeps index 0, a
         * null list and isCraft true.
         */
        public Builder list(int index, CustomCategoryList list, boolean isCraft, List<String> classes) {
            this.index = index;
            this.list = list;
            this.isCraft = isCraft;
            this.classes = classes;
            return this;
        }

        public Builder tooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CategoryButton build() {
            return new CategoryButton(this);
        }
    }
}
