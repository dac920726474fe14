/*
 * Gives the and, or, nor and xor choices each a literal, untranslated label. Their names match the
 * cases that BinaryBooleanCondition switches on.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Condition binary boolean type.
 */
public enum ConditionBinaryBooleanType implements ButtonType{
    and("And"),
    or("Or"),
    nor("Nor"),
    xor("Xor");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // List.of keeps declaration order and gives a list that cannot be modified.
        return List.of(values());
    }
    ConditionBinaryBooleanType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
