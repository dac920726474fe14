/*
 * Defines a single number-to-string choice, exposed through the ButtonType interface for display.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Modification parse number type.
 */
public enum ModificationParseNumberType implements ButtonType{
    parseNumber("Number to String");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // The returned list is unmodifiable, in declaration order, and holds only parseNumber,
        // typed as ButtonType.
        return List.of(values());
    }
    ModificationParseNumberType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        // The label is used verbatim, with no translation lookup.
        return new TextComponent(key);
    }

}
