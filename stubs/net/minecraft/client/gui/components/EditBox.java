// Stand-in for Minecraft's EditBox (stubs/, see README): a text field typed into char by char, with a filter.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean focused;
    private boolean editable = true;
    private boolean visible = true;
    private int cursorPos;
    private int highlightPos;
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public String m_94155_() {
        return this.value;
    }

    public void m_94144_(String text) {
        if (this.filter.test(text)) {
            this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
            this.cursorPos = this.highlightPos = this.value.length();
        }
    }

    public void m_94164_(String text) {
        int start = Math.min(this.cursorPos, this.highlightPos);
        int end = Math.max(this.cursorPos, this.highlightPos);
        int room = this.maxLength - this.value.length() + end - start;
        // Unlike the game, characters that are not allowed are not stripped from the text before
        // it is inserted.
        this.replace(start, end, text.length() > room ? text.substring(0, room) : text);
    }

    private void replace(int start, int end, String text) {
        String next = new StringBuilder(this.value).replace(start, end, text).toString();
        if (this.filter.test(next)) {
            this.value = next;
            this.cursorPos = this.highlightPos = start + text.length();
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only select-all and backspace are handled here, where the game's box also moves the
        // cursor, deletes forward, and copies, cuts and pastes.
        if (!this.m_94204_()) {
            return false;
        } else if (keyCode == 65 && (modifiers & 2) != 0) {
            this.cursorPos = this.value.length();
            this.highlightPos = 0;
            return true;
        } else if (keyCode == 259) {
            if (this.cursorPos != this.highlightPos) {
                this.m_94164_("");
            } else if (this.cursorPos > 0) {
                this.replace(this.cursorPos - 1, this.cursorPos, "");
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.m_94204_() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') {
            return false;
        }
        this.m_94164_(Character.toString(codePoint));
        return true;
    }

    public boolean m_94204_() {
        return this.visible && this.focused && this.editable;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (this.value.length() > maxLength) {
            this.value = this.value.substring(0, maxLength);
            this.cursorPos = this.highlightPos = maxLength;
        }
    }

    public void m_94178_(boolean focused) {
        this.focused = focused;
    }

    /**
     * The flag is ignored here, unlike the game, which keeps it for its focus handling.
     */
    public void m_94190_(boolean canLoseFocus) {
    }

    public void m_94186_(boolean editable) {
        this.editable = editable;
    }

    public void m_94194_(boolean visible) {
        this.visible = visible;
    }

    /**
     * Nothing happens here, where the game advances the cursor blink.
     */
    public void m_94120_() {
    }
}
