package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Expression parse string type.
 */
public enum ExpressionParseStringType implements ButtonType{
    parseString("String to number");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        return List.of(values());
    }
    ExpressionParseStringType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
