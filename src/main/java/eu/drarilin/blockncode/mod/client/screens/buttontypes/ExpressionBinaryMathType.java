/*
 * Lists the ten two-operand number operations as choices with literal labels. The constant names
 * repeat the matching OperationType constants.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Expression binary math type.
 */
public enum ExpressionBinaryMathType implements ButtonType{
    add("Add"),
    subtract("Subtract"),
    multiply("Multiply"),
    divide("Divide"),
    /**
     * The constant name pow matches OperationType, while its label reads Power.
     */
    pow("Power"),
    intRandom("Random integer"),
    doubleRandom("Random decimal"),
    modulo("Modulo"),
    min("Minimum"),
    max("Maximum");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // Returns an immutable list in declaration order.
        return List.of(values());
    }
    ExpressionBinaryMathType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
