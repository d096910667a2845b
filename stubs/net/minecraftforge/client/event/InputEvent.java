// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key;
        private final int action;
        private final int modifiers;

        /**
         * The scanCode argument is ignored in this stub; Forge keeps it for getScanCode.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }
    }
}
