/*
 * Defines the three string modifications (regex, remove, append) offered as selector buttons, each
 * showing its English label through getDisplayName and listed together, in declaration order, by
 * getEnumConstants.
 */
package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * The enum Modification string type.
 */
public enum ModificationStringType implements ButtonType{
    regex("Apply regex"),
    remove("Remove"),
    append("Append");
    private final String key;
    /**
     * Gets enum constants.
     *
     * @return the enum constants
     */
    public static List<ButtonType> getEnumConstants() {
        // Returns an unmodifiable list; callers cannot add or reorder constants through it.
        return List.of(values());
    }
    ModificationStringType(String key) {
        this.key=key;
    }

    @Override
    public Component getDisplayName() {
        return new TextComponent(key);
    }

}
