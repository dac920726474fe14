/*
 * Lists the six comparison choices with literal labels. Their names match the types that
 * MathCondition switches on.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Condition math boolean type.
 */
public enum ConditionMathBooleanType implements ButtonType{
    equal("Equal"),
    different("Different"),
    /**
     * The label says "or equal" because MathCondition tests inferior with <= and superior with >=.
     */
    inferior("Inferior or equal"),
    superior("Superior or equal"),
    strictInferior("Strictly inferior"),
    strictSuperior("Strictly superior");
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
    ConditionMathBooleanType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
