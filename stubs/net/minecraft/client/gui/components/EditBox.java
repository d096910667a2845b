// Stand-in for Minecraft 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// A one-line text field: typing, deleting and cursor keys edit the value as in the game.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private int frame;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94120_() {
        frame++;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
            onValueChange(value);
        }
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursorPos = value.length();
        onValueChange(value);
    }

    private void onValueChange(String newValue) {
        if (responder != null) responder.accept(newValue);
    }

    private void insertText(String text) {
        String allowed = text.chars().filter(c -> c >= ' ' && c != 127 && c != '\u00a7')
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        int room = maxLength - value.length();
        if (allowed.length() > room) allowed = allowed.substring(0, Math.max(0, room));
        value = value.substring(0, cursorPos) + allowed + value.substring(cursorPos);
        cursorPos += allowed.length();
        onValueChange(value);
    }

    private void deleteChars(int count) {
        int from = Math.max(0, Math.min(cursorPos, cursorPos + count));
        int to = Math.min(value.length(), Math.max(cursorPos, cursorPos + count));
        if (from == to) return;
        value = value.substring(0, from) + value.substring(to);
        cursorPos = from;
        onValueChange(value);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // This stub has no editable flag, unlike the game's EditBox, so a visible, focused box
        // always accepts the character.
        if (!f_93624_ || !m_93696_() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') return false;
        insertText(Character.toString(codePoint));
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!f_93624_ || !m_93696_()) return false;
        // Only these six GLFW keys are handled and modifiers are ignored. In the game, Ctrl moves
        // or deletes by word, Shift selects, and Ctrl+A/C/V/X work; this stub has no selection.
        switch (keyCode) {
            case 259 -> deleteChars(-1);
            case 261 -> deleteChars(1);
            case 262 -> cursorPos = Math.min(value.length(), cursorPos + 1);
            case 263 -> cursorPos = Math.max(0, cursorPos - 1);
            case 268 -> cursorPos = 0;
            case 269 -> cursorPos = value.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93624_) return false;
        boolean inside = mouseX >= m_252754_() && mouseX < m_252754_() + f_93618_ && mouseY >= m_252907_() && mouseY < m_252907_() + f_93619_;
        m_93692_(inside);
        if (inside && button == 0) {
            // The column assumes every character is as wide as "a", whereas the game measures the
            // visible text.
            int offset = (int) (mouseX - m_252754_() - 4) / Math.max(1, font.m_92895_("a"));
            cursorPos = Math.max(0, Math.min(value.length(), offset));
            return true;
        }
        return false;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }
}
