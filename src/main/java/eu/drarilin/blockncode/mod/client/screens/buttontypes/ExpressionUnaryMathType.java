/*
 * Defines the unary math operations offered as selector buttons. Each constant carries an English
 * label that getDisplayName shows as literal text, and getEnumConstants returns every constant as
 * a ButtonType list.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Expression unary math type.
 */
public enum ExpressionUnaryMathType implements ButtonType{
    sqrt("Square root"),
    absolute("Absolute"),
    read("Read"),
    getImaginary("Get imaginary part"),
    getReal("Get real part"),
    sin("Sinus"),
    cos("Cosinus"),
    tan("Tangent");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // List.of wraps values() into an unmodifiable list in declaration order, so sqrt comes
        // first and tan last.
        return List.of(values());
    }
    ExpressionUnaryMathType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        // The stored label is shown verbatim as a TextComponent rather than looked up as a
        // translation key, despite the field name.
        return new TextComponent(key);
    }

}
