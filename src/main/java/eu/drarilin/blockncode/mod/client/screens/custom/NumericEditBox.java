package eu.drarilin.blockncode.mod.client.screens.custom;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * An edit box that only takes a number (a whole one when decimals are not allowed), or its start while it is typed.
 */
public class NumericEditBox extends EditBox {

    public NumericEditBox(Font font, int x, int y, int width, int height, Component message, boolean allowDecimals) {
        super(font, x, y, width, height, message);
        this.m_94153_(text -> text.matches(allowDecimals ? "-?\\d*(\\.\\d*)?(E-?\\d*)?" : "-?\\d*"));
    }
}
