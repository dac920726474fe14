/*
 * Lists the five robot actions as choices with literal, untranslated labels. Constant names differ
 * from their labels, for example moving is shown as Move.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Robot action type.
 */
public enum RobotActionType implements ButtonType{
    moving("Move"),
    placing("Place"),
    breaking("Break"),
    waiting("Wait"),
    disassemble("Disassemble");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // List.of keeps declaration order and gives an immutable list.
        return List.of(values());
    }
    RobotActionType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
