/*
 * Offers the six directions as choices, each shown by a literal, untranslated label.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Direction type.
 */
public enum DirectionType implements ButtonType{
    north("North"),
    south("South"),
    east("East"),
    west("West"),
    up("Up"),
    down("Down");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // List.of gives an immutable list in declaration order: north, south, east, west, up,
        // down.
        return List.of(values());
    }
    DirectionType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
