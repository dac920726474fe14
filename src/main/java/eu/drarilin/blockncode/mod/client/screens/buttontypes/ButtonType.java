package eu.drarilin.blockncode.mod.client.screens.buttontypes;

import net.minecraft.network.chat.Component;

/**
 * The type Button type.
 */
public interface ButtonType {
    /**
     * Gets display name.
     *
     * @return the display name
     */
    Component getDisplayName();

}
